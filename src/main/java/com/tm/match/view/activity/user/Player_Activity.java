/*
 * Plays the video whose URL comes in the intent extra "url", and uses the same URL as the source
 * of the controller's thumbnail image, loaded with Glide. initData builds the controller and
 * player config, hands them to the bound IjkVideoView and starts playback. onDestroy stops and
 * releases the player, and the close icon finishes the activity.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;

public class Player_Activity extends BaseActivity {
    private PlayerConfig playerConfig;

    private String url;
    private StandardVideoController controller;

    @BindView(R.id.play_player)
    IjkVideoView playPlayer;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    @Override
    public int addContentView() {
        return R.layout.activity_player;
    }

    @Override
    public void initData() {
        // This one string is both the thumbnail source for Glide and the player's playback source.
        url = getIntent().getStringExtra("url");
        controller = new StandardVideoController(this);
        playerConfig = new PlayerConfig.Builder().addToPlayerManager().build();
        // The white placeholder and error colours keep the thumbnail area plain white while the
        // image loads or if loading fails.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white).error(android.R.color.white))
                .load(url)
                .into(controller.getThumb());
        playPlayer.setPlayerConfig(playerConfig);
        playPlayer.setUrl(url);
        playPlayer.setTitle("");
        playPlayer.setVideoController(controller);
        // Playback starts right away once the config, URL, empty title and controller are set.
        playPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, and the player is torn down after it.
        super.onDestroy();
        if (playPlayer != null) {
            // Playback is stopped if it is still running, and the player is always released.
            if (playPlayer.isPlaying()) {
                playPlayer.stopPlayback();
            }
            playPlayer.release();
        }
    }

    @OnClick({R.id.close_iv})
    public void onViewClicked(View view) {
        // close_iv is the only ID handled, so a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.close_iv:
                finish();
                break;
        }
    }
}

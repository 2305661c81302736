/*
 * Plays one video with a standard controller. initData reads the "video" bundle, loads the cover
 * into the controller's thumbnail, and then configures and starts the player. onDestroy stops the
 * player and releases it.
 */
package com.tm.match.view.activity.home;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.tm.match.R;
import com.tm.match.common.base.BaseActivity;

/**
 * 播放一个视频：extra "video" 为 Bundle，内含 "video"（地址）和 "video_img"（封面）。
 */
public class VideoPlay_Activity extends BaseActivity {
    IjkVideoView play_player;
    ImageView close_iv;

    @Override
    public int addContentView() {
        return R.layout.activity_player;
    }

    @Override
    public void initData() {
        play_player = findViewById(R.id.play_player);
        close_iv = findViewById(R.id.close_iv);
        Bundle bundle = getIntent().getBundleExtra("video");
        StandardVideoController controller = new StandardVideoController(this);
        // The cover shows plain white while it loads and if loading fails, so no broken image
        // appears behind the controls.
        Glide.with(this)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(android.R.color.white).error(android.R.color.white))
                .load(bundle.getString("video_img"))
                .into(controller.getThumb());
        // addToPlayerManager registers this player with the library's player manager before it is
        // used.
        play_player.setPlayerConfig(new PlayerConfig.Builder().addToPlayerManager().build());
        play_player.setUrl(bundle.getString("video"));
        // An empty title leaves the controller's title text blank.
        play_player.setTitle("");
        play_player.setVideoController(controller);
        play_player.start();
        close_iv.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the player released here so it does not keep playing or hold its
        // resources after the screen closes.
        play_player.stopPlayback();
        play_player.release();
    }
}

/*
 * STAND-IN for com.dueeeke.videoplayer.player.IjkVideoView (DKVideoPlayer library, not served by any
 * registry here). Written from the project's callers only; it is not the library's code.
 *
 * No video can be decoded here: this plain view keeps what it is given (config, url, title, controller),
 * shows the controller and a line telling the video's address and state, and answers isPlaying() as
 * start()/stopPlayback()/release() leave it.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IjkVideoView extends FrameLayout {
    private final TextView stateView;
    private PlayerConfig playerConfig;
    private String url;
    private String title;
    private View controller;
    private boolean playing;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setBackgroundColor(Color.parseColor("#80000000"));
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.playerConfig = config;
    }

    public void setUrl(String url) {
        this.url = url;
        showState();
    }

    public void setTitle(String title) {
        this.title = title;
        showState();
    }

    /** Shows the controller (e.g. a StandardVideoController) over the video. */
    public void setVideoController(View controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void start() {
        playing = true;
        showState();
    }

    public void pause() {
        playing = false;
        showState();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopPlayback() {
        playing = false;
        showState();
    }

    public void release() {
        playing = false;
        showState();
    }

    private void showState() {
        String name = title != null && !title.isEmpty() ? title : (url == null ? "" : url);
        stateView.setText((playing ? "播放中 " : "已暂停 ") + name);
    }
}

/*
 * STAND-IN for com.dueeeke.videocontroller.StandardVideoController (DKVideoPlayer library, not served by
 * any registry here). Written from the project's callers only; it is not the library's code.
 *
 * The controls over an IjkVideoView: the thumbnail (getThumb) and a play/pause button that starts or
 * pauses the player it is shown in.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;

public class StandardVideoController extends FrameLayout {
    private final ImageView thumb;

    public StandardVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView playButton = new TextView(context);
        playButton.setText("播放/暂停");
        playButton.setTextColor(Color.WHITE);
        playButton.setBackgroundColor(Color.parseColor("#80000000"));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        playButton.setPadding(pad, pad, pad, pad);
        playButton.setOnClickListener(v -> {
            if (getParent() instanceof IjkVideoView) {
                IjkVideoView player = (IjkVideoView) getParent();
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The image shown before the video plays; callers load the thumbnail into it. */
    public ImageView getThumb() {
        return thumb;
    }
}

/*
 * Redraws itself about every 40 ms, because each onDraw posts the next invalidate, so the frame
 * loop runs as long as the view keeps drawing. The planes are rebuilt on every size change. Each
 * frame, any plane that is not alive is placed at the top-left again before it is drawn.
 */
package com.tm.match.view.activity.newActivity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 纸飞机游戏的画面：按自身大小放出三种纸飞机（OnePlane、FourPlane、FivePlane 各两架），每帧画出并移动它们，
 * 飞出画面的重新从上方放出；按下时若点中一架（isCollide），播放音效并回调 PlaneListener.onclick()。
 */
public class PlaneView extends View {
    /**
     * Delay between frames in milliseconds, about 25 frames per second.
     */
    private static final int FRAME_MS = 40;
    private final List<Plane> planes = new ArrayList<>();
    private final GameSoundPool soundPool;
    private PlaneListener planeListener;

    public PlaneView(Context context) {
        super(context);
        soundPool = new GameSoundPool(context);
        soundPool.initGameSound();
    }

    public void setPlaneListener(PlaneListener planeListener) {
        this.planeListener = planeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // release() is called on each previous plane before the list is rebuilt for the new size.
        for (Plane plane : planes) {
            plane.release();
        }
        planes.clear();
        for (int i = 0; i < 2; i++) {
            planes.add(new OnePlane(getResources()));
            planes.add(new FourPlane(getResources()));
            planes.add(new FivePlane(getResources()));
        }
        for (Plane plane : planes) {
            plane.setScreenWH(w, h);
            // 画面比飞机还窄时放不下，不放出
            if (w > plane.object_width) {
                plane.initial(w, 0, 0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Plane plane : planes) {
            // The respawn check runs every frame. A plane wider than the view is never placed but
            // is still drawn.
            if (!plane.isAlive && getWidth() > plane.object_width) {
                plane.initial(getWidth(), 0, 0);
            }
            plane.drawSelf(canvas);
        }
        // Schedules the next frame.
        postInvalidateDelayed(FRAME_MS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is tested. The first live plane that is hit wins, and the rest are not
        // checked.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (Plane plane : planes) {
                if (plane.isAlive && plane.isCollide(event.getX(), event.getY())) {
                    soundPool.playSound(3, 0);
                    if (planeListener != null) {
                        planeListener.onclick();
                    }
                    return true;
                }
            }
        }
        // Every touch event is consumed, so the view keeps getting the rest of the gesture even on
        // a miss.
        return true;
    }

    public interface PlaneListener {
        void onclick();
    }
}

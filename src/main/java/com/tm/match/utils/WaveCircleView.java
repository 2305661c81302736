/*
 * A speaking indicator that draws two fading rings growing outward from 60% to 100% of the view's
 * half size. While running, each onDraw advances a shared phase and schedules the next frame 40 ms
 * later. stop clears the flag, so the next draw returns early and the loop ends.
 */
package com.tm.match.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 说话时头像外的声波圈：start() 后圆圈由内向外扩散，stop() 停下并清空。
 */
public class WaveCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private float phase;

    public WaveCircleView(Context context) {
        super(context);
    }

    public WaveCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 颜色资源 id，如 R.color.login_bc_tv。 */
    public void setColor(int colorRes) {
        // setColor sets the alpha too, but onDraw overrides alpha every frame.
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning without posting another frame is what ends the animation.
        if (!running) {
            return;
        }
        float max = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        for (int i = 0; i < 2; i++) {
            // The two rings are half a cycle apart. Example: at phase 0.2, ring 0 has f 0.2 and
            // ring 1 has f 0.7.
            float f = (phase + i / 2f) % 1f;
            paint.setAlpha((int) (255 * (1 - f)));
            // Example: f 0.2 gives radius 0.68 of max at alpha 204, and f 0.7 gives 0.88 at alpha
            // 76.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * (0.6f + 0.4f * f), paint);
        }
        // A step of 0.03 every 40 ms takes about 33 frames, roughly 1.33 s, per cycle.
        phase = (phase + 0.03f) % 1f;
        postInvalidateDelayed(40);
    }
}

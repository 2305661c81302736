/*
 * An image view that zooms between 1x and 4x by pinch. It starts as FIT_CENTER and switches to a
 * matrix copied from that fit on the first pinch. It returns to FIT_CENTER when a gesture ends at
 * 1x, and it keeps the parent from stealing touches while zoomed.
 */
package com.tm.match.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放（1～4 倍）的大图。
 */
public class ZoomImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    /**
     * The current zoom relative to the fitted image, from 1 to 4.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Example: scale 3.5 with factor 1.5 would be 5.25 and is clamped to 4.
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                if (getScaleType() != ScaleType.MATRIX) {
                    // The fitted matrix is copied before switching, so zoom starts from what is on
                    // screen and not from the raw image.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Scales by the ratio of new to old zoom about the pinch focus, so the matrix
                // total matches scale.
                matrix.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (scale <= 1f && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Back at 1x, FIT_CENTER recentres the image, and the next pinch copies the fit again.
            setScaleType(ScaleType.FIT_CENTER);
        }
        // Only while zoomed does the parent lose the right to intercept, so a pager can still
        // swipe at 1x.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Every touch is consumed so the detector sees the whole gesture.
        return true;
    }
}

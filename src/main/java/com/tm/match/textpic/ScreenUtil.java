/*
 * Reads the current display width in pixels from a context's resources.
 */
package com.tm.match.textpic;

import android.content.Context;

/**
 * 屏幕尺寸。
 */
public class ScreenUtil {

    /**
     * 屏幕宽度（像素）。
     */
    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

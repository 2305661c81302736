/*
 * Keeps a content view above the soft keyboard by raising its bottom padding whenever the keyboard
 * covers the window, and restoring it when the keyboard closes.
 */
package com.tm.match.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出时给页面底部留出键盘的高度，收起后还原，使输入框不被遮住。
 */
public class MyAndroidKeyboardHeight {

    public static void assistActivity(Activity activity, View content) {
        View root = activity.getWindow().getDecorView();
        // The padding at call time is the baseline that every later adjustment adds to.
        int bottom = content.getPaddingBottom();
        // The listener stays attached for the life of the view tree and runs on every layout pass.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Example: decor height 2000 with visible bottom 1200 gives 800 covered, which is over
            // 500, so the padding grows by 800. A 100 px navigation bar stays under the threshold
            // and adds 0.
            int covered = root.getHeight() - visible.bottom;
            // 被遮住超过屏幕的 1/4 才算键盘弹出
            int keyboard = covered > root.getHeight() / 4 ? covered : 0;
            // Padding is set only on a change, because setPadding triggers another layout and
            // would otherwise loop through this listener.
            if (content.getPaddingBottom() != bottom + keyboard) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom + keyboard);
            }
        });
    }
}

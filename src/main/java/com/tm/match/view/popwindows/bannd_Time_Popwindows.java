/*
 * Builds and at once shows a full-screen duration picker with four choices: 10, 30 and 60 minutes,
 * and one day (1440 minutes). Tapping a choice hands its minute count to the TimeListListener and
 * closes the window; the cancel button or the background layout only close it. The duration
 * handlers call the listener directly, so it must be set before the user can tap a duration.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.tm.match.R;

/**
 * 禁言时长选择，创建即显示。选中一项把分钟数交给 TimeListListener 后关闭；“取消”或点背景只关闭。
 */
public class bannd_Time_Popwindows extends PopupWindow {
    TimeListListener timeListListener;

    public bannd_Time_Popwindows(Activity context, View parent) {
        super(context);
        View popView = View.inflate(context, R.layout.bannd_time_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        popView.findViewById(R.id.pop_layout).setOnClickListener(v -> dismiss());
        popView.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismiss());
        int[] ids = {R.id.time_10_tv, R.id.time_30_tv, R.id.time_60_tv, R.id.time_day_tv};
        // These values are paired index by index with ids, so both arrays must keep the same
        // length and order.
        int[] minutes = {10, 30, 60, 24 * 60};
        for (int i = 0; i < ids.length; i++) {
            // Copying the value into a final local gives each lambda its own minute count rather
            // than the changing loop index.
            final int time = minutes[i];
            popView.findViewById(ids[i]).setOnClickListener(v -> {
                timeListListener.onclick(time);
                dismiss();
            });
        }
    }

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public interface TimeListListener {
        void onclick(int time);
    }
}

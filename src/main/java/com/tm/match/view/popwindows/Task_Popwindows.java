/*
 * Shows a full-screen reward notice from its constructor through init, displays the amount with a
 * yuan sign, and closes when 知道了 is tapped.
 */
package com.tm.match.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 领取任务奖励后的提示框：显示领到的金额，点“知道了”关闭。构造时即显示。
 */
public class Task_Popwindows extends PopupWindow {

    public Task_Popwindows(Activity context, View parent, String amount) {
        super(context);
        init(context, parent, amount);
    }

    void init(Activity context, View parent, String amount) {
        View view = View.inflate(context, R.layout.task_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView price_tv = view.findViewById(R.id.price_tv);
        TextView know_tv = view.findViewById(R.id.know_tv);
        // The string is prefixed as it is, with no formatting, so amount "5.00" shows as ¥5.00.
        price_tv.setText("¥" + amount);
        // 知道了 is the only view given a click listener here.
        know_tv.setOnClickListener(v -> dismiss());
    }
}

/*
 * Shows a full-screen red-packet result from its constructor through init. amount decides between
 * the message for a packet already taken and the received amount. A tap on the result layout
 * closes it.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 红包结果弹窗，创建即显示。amount 为 "-1" 表示红包已被领完，否则显示领到的金额。点任意处关闭。
 */
public class RedState_Popwindows extends PopupWindow {
    LinearLayout red_state_layout;
    TextView red_state_tv, red_amount_tv;

    public RedState_Popwindows(Context context, View parent, String amount) {
        super(context);
        // Setup and display all happen in init, so the result is visible once the constructor
        // returns.
        init(context, parent, amount);
    }

    void init(Context context, View parent, String amount) {
        View popView = View.inflate(context, R.layout.redstate_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        red_state_layout = popView.findViewById(R.id.red_state_layout);
        red_state_tv = popView.findViewById(R.id.red_state_tv);
        red_amount_tv = popView.findViewById(R.id.red_amount_tv);
        // amount must be non-null because equals is called on it. Only the exact string "-1" hides
        // the amount row. Any other string, for example "0.88", is shown as given.
        if (amount.equals("-1")) {
            red_state_tv.setText("手慢了，红包已被领完");
            red_amount_tv.setVisibility(View.GONE);
        } else {
            red_state_tv.setText("恭喜你领到红包");
            red_amount_tv.setText(amount);
        }
        // Closing depends on tapping this layout.
        red_state_layout.setOnClickListener(v -> dismiss());
    }
}

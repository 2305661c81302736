/*
 * Shows a full-screen purchase-success notice on the startimoopwiondow layout, anchored at the
 * bottom of a given view, as soon as it is constructed. init overwrites the layout's message and
 * button texts with fixed success wording. Each of the three clickable views only dismisses the
 * window, and nothing is reported back to the caller.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;

/**
 * @"购买成功"
 */

public class NSuccessMoneyWiondow extends PopupWindow {
    /**
     * These views are assigned in init only after showAtLocation, and they are used only inside
     * init.
     */
    RelativeLayout pop_layout;
    TextView add_friend_tv;
    TextView create_chat_tv;
    TextView confirm_tv;
    public NSuccessMoneyWiondow(Context context, View view) {
        super(context);
        init(context,view);
    }
    void init(Context context, View view) {
        View v = View.inflate(context, R.layout.startimoopwiondow, null);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

         pop_layout=v.findViewById(R.id.pop_layout);
        add_friend_tv=v.findViewById(R.id.add_friend_tv);
        create_chat_tv=v.findViewById(R.id.create_chat_tv);
        confirm_tv=v.findViewById(R.id.confirm_tv);

        // NoMoneyWiondow uses the same layout, so both texts are replaced here to make that layout
        // read as a success notice.
        create_chat_tv.setText("购买成功！");
        add_friend_tv.setText("确定");
        // The root layout fills the window, so a tap anywhere outside the inner views closes it.
        pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        add_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });
    }
}

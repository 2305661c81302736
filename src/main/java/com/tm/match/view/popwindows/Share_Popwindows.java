/*
 * Shows a full-screen popup that displays a price twice and forwards a tap on go_tv to a
 * PopOnclick callback. The constructor runs init, which inflates, configures and shows the window,
 * fills both price views, and wires a close button and the go button. The callback is set later
 * through setPopOnclick, so it must be in place before go_tv can be tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

public class Share_Popwindows extends PopupWindow {
    ImageView close_iv;
    TextView price_tv, price_tv1;
    TextView go_tv;
    LinearLayout tg_p_layout;
    PopOnclick popOnclick;

    public Share_Popwindows(Context context, View parent, String price) {
        super(context);
        init(context, parent, price);
    }


    void init(Context context, View parent, String price) {
        View view = View.inflate(context, R.layout.share_popwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        tg_p_layout = view.findViewById(R.id.tg_p_layout);
        close_iv = view.findViewById(R.id.close_iv);
        price_tv = view.findViewById(R.id.price_tv);
        go_tv = view.findViewById(R.id.go_tv);
        price_tv1 = view.findViewById(R.id.price_tv1);
        // Concatenating with "" leaves a string unchanged and turns a null price into the text
        // "null", so neither view is given a null value.
        price_tv1.setText("" + price);
        price_tv.setText("" + price);


        close_iv.setOnClickListener(view1 -> {
            dismiss();
        });
        // Unlike close_iv, this does not dismiss the window; the callback decides whether the
        // popup closes.
        go_tv.setOnClickListener(view12 -> {
            popOnclick.onclick();
        });


    }

    public interface PopOnclick {
        void onclick();
    }

    public void setPopOnclick(PopOnclick popOnclick) {
        this.popOnclick = popOnclick;
    }
}

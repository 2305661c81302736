/*
 * Shows a full-screen confirmation popup at the bottom of the given view as soon as it is
 * constructed, so callers attach the listener afterwards. init inflates the layout, starts a
 * fade-in animation, sets size, focus and outside-touch behaviour, and shows the window before
 * looking up its two clickable views. Tapping time_layout only closes the window, while tapping
 * confirm_tv first calls TimeListListener.onclick and then closes it.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.match.R;

public class Canbannd_Music_Popwindows extends PopupWindow {
    RelativeLayout time_layout;
    TextView confirm_tv;
    /**
     * Must be set through setTimeListListener before the user taps confirm_tv, because the click
     * handler calls it without a null check.
     */
    TimeListListener timeListListener;

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public Canbannd_Music_Popwindows(Context context, View v) {
        super(context);
        init(context, v);
    }

    void init(Context context, View v) {
        View popView = View.inflate(context, R.layout.canbannd_musicpopwindows, null);
        ButterKnife.bind(this, popView);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        popView.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);  //设置控件是否获取焦点
        this.setOutsideTouchable(true);
        this.setContentView(popView);
        // The window is displayed here, before the view lookups below, so it is already on screen
        // when the constructor returns.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        confirm_tv = popView.findViewById(R.id.confirm_tv);
        time_layout = popView.findViewById(R.id.time_layout);
        time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeListListener.onclick();
                dismiss();
            }
        });

    }

    public interface TimeListListener {
        void onclick();
    }

}

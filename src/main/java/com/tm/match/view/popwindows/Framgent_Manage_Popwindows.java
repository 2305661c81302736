/*
 * Shows a full-screen confirmation for removing an administrator as soon as it is constructed. The
 * background and 取消 only close it. 确定 first notifies cancleManngerListener and then closes, so the
 * caller does not need to dismiss it.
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
 * 取消管理员确认框，创建即显示。“确定”先交给 CancleManngerListener 再关闭，“取消”或点背景关闭。
 */
public class Framgent_Manage_Popwindows extends PopupWindow {
    View pop_layout;
    TextView cancel_tv, sure_tv;
    CancleManngerListener cancleManngerListener;

    public Framgent_Manage_Popwindows(Activity context, View parent) {
        super(context);
        View popView = View.inflate(context, R.layout.framgent_manage_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        // The window is already visible before its listeners are attached; all of this happens
        // inside the constructor.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pop_layout = popView.findViewById(R.id.pop_layout);
        cancel_tv = popView.findViewById(R.id.cancel_tv);
        sure_tv = popView.findViewById(R.id.sure_tv);
        pop_layout.setOnClickListener(v -> dismiss());
        cancel_tv.setOnClickListener(v -> dismiss());
        sure_tv.setOnClickListener(v -> {
            // The listener runs while the window is still showing and must be set through
            // setCancleManngerListener before 确定 is tapped.
            cancleManngerListener.Onclick();
            dismiss();
        });
    }

    public void setCancleManngerListener(CancleManngerListener cancleManngerListener) {
        this.cancleManngerListener = cancleManngerListener;
    }

    public interface CancleManngerListener {
        void Onclick();
    }
}

/*
 * Shows a full-screen confirmation from its constructor through init. type picks the message. 取消
 * only closes the window. 确定 closes it and then calls tg_listener, which must already be set.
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
 * Confirmation of User_Setting_Activity's account cancellation, shown on construction. type says
 * what is confirmed: 0 (the only value passed) is cancelling the account. 确定 closes it and calls
 * the listener; 取消 only closes it.
 */
public class LogOutPopWiondow extends PopupWindow {
    TextView logout_content_tv, logout_cancel_tv, logout_ok_tv;
    Tg_Listener tg_listener;

    public LogOutPopWiondow(Activity activity, View anchor, int type) {
        super(activity);
        // All setup, including showing the window, happens in init, so the window is already
        // visible when the constructor returns.
        init(activity, anchor, type);
    }

    void init(Activity activity, View anchor, int type) {
        View popView = View.inflate(activity, R.layout.logoutpopwiondow, null);
        popView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        logout_content_tv = popView.findViewById(R.id.logout_content_tv);
        logout_cancel_tv = popView.findViewById(R.id.logout_cancel_tv);
        logout_ok_tv = popView.findViewById(R.id.logout_ok_tv);
        // Only type 0 replaces the message; any other type keeps the text defined in the layout.
        if (type == 0) {
            logout_content_tv.setText("注销后账号信息将被清除且无法恢复，确定注销账号吗？");
        }
        logout_cancel_tv.setOnClickListener(v -> dismiss());
        logout_ok_tv.setOnClickListener(v -> {
            // The window is dismissed before the listener runs, so the listener's work happens
            // after the dialog is gone.
            dismiss();
            tg_listener.Onclick();
        });
    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        void Onclick();
    }
}

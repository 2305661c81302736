/*
 * Shows a full-screen room-password prompt from its constructor through init, using a Context
 * rather than an Activity. 确定 passes the typed text to passwordListener and leaves the window
 * open. 取消 is the only button that closes it.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 房间密码输入框：点“确定”把输入的密码交给 PasswordListener，由调用方比对后关闭；点“取消”关闭。
 */
public class Micriopone_Password_Popwindows extends PopupWindow {
    EditText password_edt;
    TextView cancel_tv, sure_tv;
    PasswordListener passwordListener;

    public Micriopone_Password_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    void init(Context context, View parent) {
        View popView = View.inflate(context, R.layout.micriopone_password_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        // The window is shown before the input and buttons are looked up, all inside init.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        password_edt = popView.findViewById(R.id.password_edt);
        cancel_tv = popView.findViewById(R.id.cancel_tv);
        sure_tv = popView.findViewById(R.id.sure_tv);
        cancel_tv.setOnClickListener(v -> dismiss());
        sure_tv.setOnClickListener(v -> {
            // Without a listener, 确定 does nothing at all.
            if (passwordListener != null) {
                // The raw text is passed on, possibly empty or with spaces. Because the window
                // stays open, a wrong password can be entered again until the caller dismisses it.
                passwordListener.Onclick(password_edt.getText().toString());
            }
        });
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void Onclick(String password);
    }
}

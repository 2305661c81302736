/*
 * An in-app banner that appears at the top of the window as soon as it is constructed. It forwards
 * taps to an optional listener and closes itself after 3 seconds. The delayed close and a manual
 * setdismiss share one Runnable, so whichever runs first cancels the other. Constructing it needs
 * an activity whose window is attached, because showAtLocation runs inside the constructor.
 */
package com.tm.match.utils;

import android.app.Activity;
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
 * 应用内消息提示条：显示在界面顶部，点击时回调 Onclik，3 秒后自动收起。
 * inRoom 为 true（语音房内）时提示条不抢焦点，房间的按键与输入照常。
 */
public class PopUtil {
    private final PopupWindow popupWindow;
    private final View popView;
    private PopOnclickListener popOnclickListener;
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly this scheduled close.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setdismiss();
        }
    };

    public PopUtil(Activity activity, String content, boolean inRoom) {
        popView = View.inflate(activity, R.layout.pop_util, null);
        popView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_anim_fade_ins));
        LinearLayout pop_msg_layout = popView.findViewById(R.id.pop_msg_layout);
        TextView pop_msg_tv = popView.findViewById(R.id.pop_msg_tv);
        pop_msg_tv.setText(content);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // With focus, the banner takes key input while it shows. inRoom turns that off so the room
        // screen keeps receiving it.
        popupWindow.setFocusable(!inRoom);
        popupWindow.setOutsideTouchable(false);
        pop_msg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction still receives
                // taps.
                if (popOnclickListener != null) {
                    popOnclickListener.Onclik();
                }
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // The close is posted on popView's own queue, which is where setdismiss removes it.
        popView.postDelayed(hide, 3000);
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void setdismiss() {
        // Cancels the pending auto-close so it does not run after a manual dismiss.
        popView.removeCallbacks(hide);
        // The showing check lets setdismiss be called more than once.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setPopOnclickListener(PopOnclickListener popOnclickListener) {
        this.popOnclickListener = popOnclickListener;
    }

    public interface PopOnclickListener {
        void Onclik();
    }
}

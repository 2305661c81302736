/*
 * Builds and shows a one-line gift notice at the top of the activity's decor view when
 * constructed, then posts hide on popView to run after 3000 ms. A tap on the notice runs hide at
 * once and then calls the optional listener. The tap and the timer share hide, so whichever runs
 * first closes the notice and the later run finds nothing showing.
 */
package com.tm.match.view.popwindows;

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
import com.tm.match.bean.Gift_PushBean;

/**
 * 礼物通知条：显示在界面顶部“某某 送给 某某 礼物 ×数量”，点击时回调 Onclik，3 秒后自动收起。
 * inRoom 为 true（语音房内）时通知条不抢焦点，房间的按键与输入照常。
 */
public class GiftPopUtil {
    private final PopupWindow popupWindow;
    private final View popView;
    private PopOnclickListener popOnclickListener;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            // Removing its own pending post lets a tap cancel the timed run. The isShowing check
            // keeps a second run from dismissing a window that is already closed.
            popView.removeCallbacks(this);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };

    public GiftPopUtil(Activity activity, Gift_PushBean giftPushBean, boolean inRoom) {
        popView = View.inflate(activity, R.layout.gift_pop_util, null);
        popView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.pop_anim_fade_ins));
        LinearLayout gift_pop_layout = popView.findViewById(R.id.gift_pop_layout);
        TextView gift_pop_tv = popView.findViewById(R.id.gift_pop_tv);
        gift_pop_tv.setText(giftPushBean.getNick_name() + " 送给 " + giftPushBean.getTo_nick_name() + " "
                + giftPushBean.getGift_name() + " ×" + giftPushBean.getNum());
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // When inRoom is true the notice is not focusable, so key events and text input stay with
        // the room screen underneath.
        popupWindow.setFocusable(!inRoom);
        popupWindow.setOutsideTouchable(false);
        gift_pop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice closes first; the callback then runs only if a listener was set.
                hide.run();
                if (popOnclickListener != null) {
                    popOnclickListener.Onclik();
                }
            }
        });
        // The notice is anchored to the activity's decor view, so the caller does not have to
        // supply a view.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        // Posted on popView, so the delay runs on the UI thread and hide can remove its own
        // callback from the same view.
        popView.postDelayed(hide, 3000);
    }

    public void setPopOnclickListener(PopOnclickListener popOnclickListener) {
        this.popOnclickListener = popOnclickListener;
    }

    public interface PopOnclickListener {
        void Onclik();
    }
}

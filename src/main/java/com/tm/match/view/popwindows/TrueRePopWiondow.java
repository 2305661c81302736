/*
 * Builds and at once shows a full-screen, focusable prompt asking for real-person verification.
 * The message comes from the optional action label and the button wording from is_real. The
 * constructor does all the work through init, so the caller gets a window that is already visible.
 * setTg_listener can still be called afterwards, because the go button's handler reads the field
 * only when it is tapped. The go button reports is_real to any listener and then closes the
 * window; cancel only closes it.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.match.R;

/**
 * 真人认证提示，创建即显示。is_real 为 1 时按钮为“重新认证”，否则为“去认证”；
 * actionLabel 非空时提示“完成真人认证后才能”+actionLabel。点按钮回调 goTruePersion 后关闭，点“取消”关闭。
 */
public class TrueRePopWiondow extends PopupWindow {
    TextView true_content_tv, true_cancel_tv, true_go_tv;
    TrueRePopWiondowListener tg_listener;

    public TrueRePopWiondow(Context context, View anchor, int is_real, String actionLabel) {
        super(context);
        init(context, anchor, is_real, actionLabel);
    }

    void init(Context context, View anchor, int is_real, String actionLabel) {
        View popView = View.inflate(context, R.layout.truerepopwiondow, null);
        popView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(popView);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        true_content_tv = popView.findViewById(R.id.true_content_tv);
        true_cancel_tv = popView.findViewById(R.id.true_cancel_tv);
        true_go_tv = popView.findViewById(R.id.true_go_tv);
        // A null label and an empty label both fall back to the generic message; a label of 报名,
        // for example, yields 完成真人认证后才能报名.
        if (actionLabel == null || actionLabel.length() == 0) {
            true_content_tv.setText("请先完成真人认证");
        } else {
            true_content_tv.setText("完成真人认证后才能" + actionLabel);
        }
        true_go_tv.setText(is_real == 1 ? "重新认证" : "去认证");
        true_cancel_tv.setOnClickListener(v -> dismiss());
        true_go_tv.setOnClickListener(v -> {
            if (tg_listener != null) {
                // The callback receives the constructor's is_real value, not a list position,
                // whatever the interface parameter is called.
                tg_listener.goTruePersion(is_real);
            }
            dismiss();
        });
    }

    public void setTg_listener(TrueRePopWiondowListener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface TrueRePopWiondowListener {
        void goTruePersion(int position);
    }
}

/*
 * Builds a full-screen popup, shows it at the bottom of the given parent view, and displays the
 * passed text in domain_tv. All setup runs in the constructor, so the window is already visible
 * when construction returns. The confirm control closes the window and then calls MainListerner,
 * so setMainListerner must be called before the user can tap it.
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
 * 主页底部弹出框
 */
public class MainPopWindows extends PopupWindow {
    LinearLayout qq_layout;
    TextView qq_tv;
    TextView domain_tv;
    TextView commit_tv;
    MainListerner mainListerner;


    public MainPopWindows(Context context, View parent, String num, int flag) {
        super(context);
        init(context, parent, num, flag);

    }


    void init(Context mContext, View parent, String num, int flag) {

        View popView = View.inflate(mContext, R.layout.mainpopwindows, null);
        // The fade-in animation starts on the content view before it is attached, so it plays when
        // the window first appears.
        popView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        popView.setFocusable(true);
        popView.setFocusableInTouchMode(true);
        // The window itself takes no focus and ignores outside touches, while its content view is
        // made focusable separately.
        setFocusable(false);
        setOutsideTouchable(false);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        qq_layout = popView.findViewById(R.id.qq_layout);
        qq_tv = popView.findViewById(R.id.qq_tv);
        domain_tv = popView.findViewById(R.id.domain_tv);
        commit_tv = popView.findViewById(R.id.commit_tv);
        // num is shown exactly as passed, with no formatting.
        domain_tv.setText(num);
        // With flag 1 the qq_layout gets no click handler. With any other value, tapping it only
        // closes the window and makes no listener call.
        if (flag != 1) {
            qq_layout.setOnClickListener(v -> {
                dismiss();
            });
        }
        commit_tv.setOnClickListener(v -> {
            // The window is dismissed before the listener runs, so the callback sees it already
            // closed.
            dismiss();
            mainListerner.Onclick();
        });
    }

    public void setMainListerner(MainListerner m) {
        this.mainListerner = m;
    }

    public interface MainListerner {
        void Onclick();
    }
}

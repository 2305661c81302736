/*
 * Shows a full-screen sign-in result popup whose message depends on coin_nums, and reports its
 * closing to a SignIn callback. init inflates, configures and shows the window, then sets the
 * message and wires the close button, which calls inData before dismissing. setSignIn must run
 * before the close button is tapped.
 */
package com.tm.match.view.popwindows;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.match.R;

public class SignInSuccessPopwindows extends PopupWindow {

    SignIn signIn;

    public SignInSuccessPopwindows(Context context, View parent, String coin_nums) {
        super(context);
        init(context, parent, coin_nums);
    }

    @SuppressLint("WrongViewCast")
    void init(Context context, View parent, String coin_nums) {
        View view = View.inflate(context, R.layout.signinsuccesspop, null);
        ButterKnife.bind(SignInSuccessPopwindows.this, view);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);


        ImageView close_iv = view.findViewById(R.id.close_iv);
        TextView price_tv = view.findViewById(R.id.price_tv);
        //<签到未获得奖品,-1>  <签到获得了聊天次和免费机会,其他>
        close_iv.setOnClickListener(view1 -> {
            // The callback runs before dismiss, while the window is still showing.
            signIn.inData();
            dismiss();
        });
        // Only the exact string "-1" gives the plain success message; any other value, including
        // "0", shows the fixed reward text, and the number itself is not displayed. coin_nums must
        // be non-null, since equals is called on it.
        if (coin_nums.equals("-1")) {
            price_tv.setText("今日签到成功！");
        } else {
            price_tv.setText("获得10次聊天及报名机会");
        }
    }

    public interface SignIn {
        void inData();
    }

    public void setSignIn(SignIn signIn) {
        this.signIn = signIn;
    }
}

/*
 * Shows a full-screen popup that displays a count and collects a phone number, passing a non-empty
 * entry to a PhoneListener. init inflates, configures and shows the window, writes coin followed
 * by "次" into coin_tv, and wires the submit button. setPhoneListener must be called before submit
 * is tapped. The popup does not close itself, so dismissing it is left to the listener's owner.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.match.R;
import com.tm.match.utils.Tools;

public class SignInPhonePopwindows extends PopupWindow {
    PhoneListener phoneListener;

    public SignInPhonePopwindows(Context context, View parent, String coin) {
        super(context);
        init(context, parent, coin);
    }


    void init(Context context, View parent, String coin) {
        View view = View.inflate(context, R.layout.signinphonepop, null);
        ButterKnife.bind(SignInPhonePopwindows.this, view);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        TextView sig_in_tv = view.findViewById(R.id.sig_in_tv);
        TextView coin_tv = view.findViewById(R.id.coin_tv);
        // For example, coin "5" is shown as "5次".
        coin_tv.setText(coin + "次");
        EditText phone_edt = view.findViewById(R.id.phone_edt);

        sig_in_tv.setOnClickListener(view1 -> {
            // Spaces at either end are trimmed before the check, so input made only of spaces
            // counts as empty and shows the toast instead of calling back.
            String phone = phone_edt.getText().toString().trim();
            if (Tools.isEmpty(phone)) {
                Toast.makeText(context, "请输入充值手机号", Toast.LENGTH_SHORT).show();
            } else {
                phoneListener.Onclick(phone);
            }

        });
    }

    public interface PhoneListener {
        void Onclick(String phone);
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }
}

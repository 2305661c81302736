/*
 * Full-screen payment-method picker in which two check boxes act as a mutually exclusive pair. The
 * confirm control reports the choice to Pay_SignListener as a numeric code. The WeChat row is
 * hidden unless the "has_wechat" preference equals "1". Tapping the tg_layout area closes the
 * window, but confirm never closes it, so closing after a choice is up to the listener's owner.
 * The listener must be set before confirm is tapped.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;

/**
 * 会员充值框
 */
public class Member_Pay_Popwindows extends PopupWindow {
    View tg_p_layout;
    TextView cancel_tv;
    Pay_SignListener pay_signListener;
    /**
     * At most one of these is checked at a time, while both may be clear.
     */
    CheckBox weichatCheckBox, alipayCheckBox;
    RelativeLayout chat_layout;

    public Member_Pay_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }


    void init(Context mContext, View parent) {

        View popView = View.inflate(mContext, R.layout.member_pay_popwindows, null);
        popView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(popView);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        tg_p_layout = popView.findViewById(R.id.tg_layout);
        cancel_tv = popView.findViewById(R.id.cancel_tv);
        weichatCheckBox = popView.findViewById(R.id.weichat_checkBox);
        alipayCheckBox = popView.findViewById(R.id.alipay_checkBox);
        chat_layout = popView.findViewById(R.id.chat_layout);
        // Any stored value other than "1" hides the WeChat row. That leaves only Alipay selectable
        // unless the WeChat box was already checked.
        if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat").equals("1"))
            chat_layout.setVisibility(View.GONE);
        // Checking one box unchecks the other. The resulting change event arrives with isChecked
        // false and does nothing, so the two listeners cannot bounce back and forth.
        weichatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayCheckBox.setChecked(false);
                }
            }
        });
        alipayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weichatCheckBox.setChecked(false);
                }
            }
        });
        // Closing from here makes no listener call, so the caller learns nothing of the cancel.
        tg_p_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });


        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat is tested first and maps to 2, and Alipay maps to 1. With neither box
                // checked, a toast asks for a method and the listener is not called.
                if (weichatCheckBox.isChecked()) {
                    pay_signListener.getSign(2);
                } else if (alipayCheckBox.isChecked()) {

                    pay_signListener.getSign(1);
                } else {
                    Toast.makeText(mContext, "请选择充值方式", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    public void setPay_signListener(Pay_SignListener pay_signListener) {
        this.pay_signListener = pay_signListener;
    }


    public interface Pay_SignListener {
        void getSign(int i);
    }


}

/*
 * Shows a full-screen payment picker at the bottom of the root view straight from the constructor,
 * with the price and two checkboxes that act as one choice. The WeChat row is hidden unless the
 * preference "has_wechat" equals "1". Pay reports 2 for WeChat or 1 for Alipay through the
 * listener and then closes. With nothing checked it shows a toast and stays open, so
 * setTg_listener must be called before the user taps pay.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;

public class Login_Pay_Popwindows extends PopupWindow {

    RelativeLayout pop_layout;
    ImageView close_tv;
    CheckBox weichatCheck, alipayCheck;
    TextView price_tv;
    TextView pay_tv;
    RelativeLayout weichat_layout;

    Tg_Listener tg_listener;

    public Login_Pay_Popwindows(Context context, View rootview, String price) {
        super(context);
        init(context, rootview, price);
    }

    void init(final Context mContext, View rootview, String price) {

        View outerView = View.inflate(mContext, R.layout.login_pay_popwindows, null);
        outerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(outerView);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        pop_layout = outerView.findViewById(R.id.pop_layout);
        close_tv = outerView.findViewById(R.id.close_tv);
        price_tv = outerView.findViewById(R.id.price_tv);
        weichatCheck = outerView.findViewById(R.id.weichat_check);
        pay_tv = outerView.findViewById(R.id.pay_tv);
        alipayCheck = outerView.findViewById(R.id.alipay_check);
        weichat_layout = outerView.findViewById(R.id.weichat_layout);

        // String concatenation turns a null price into the text "¥ null".
        price_tv.setText("¥ " + price);

        // WeChat pay is only offered when the "has_wechat" flag is "1"
        if (Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat")) ||
                !Tools.getSharedPreferencesValues(AppContext.applicationContext, "has_wechat").equals("1")) {
            // A missing or empty value, or anything other than "1", hides the row.
            weichat_layout.setVisibility(View.GONE);
        }

        weichatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during the user's own touch, so the setChecked calls here
                // and in the Alipay listener do not re-enter this swap. Tapping the box that is
                // already checked unchecks it, then this line checks it again, so the user cannot
                // clear the choice.
                if (buttonView.isPressed()) {
                    weichatCheck.setChecked(true);
                    alipayCheck.setChecked(false);
                }
            }
        });

        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the WeChat listener, so at most one box is checked once the user has
                // touched either one.
                if (buttonView.isPressed()) {
                    alipayCheck.setChecked(true);
                    weichatCheck.setChecked(false);
                }
            }
        });

        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weichatCheck.isChecked()) {
                    tg_listener.Onclick(2);
                    dismiss();
                } else if (alipayCheck.isChecked()) {
                    tg_listener.Onclick(1);
                    dismiss();
                } else {
                    // The toast asks the user to pick a payment method, and the window stays open.
                    Toast.makeText(mContext, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    public void setTg_listener(Tg_Listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_Listener {
        /**
         * Receives 2 for WeChat or 1 for Alipay, just before the popup dismisses.
         */
        void Onclick(int a);
    }

}

/*
 * Shows a full-screen popup for unlocking a WeChat or QQ contact, anchored at the bottom of a
 * given view, as soon as it is constructed. init chooses texts from couponsCount: above 10000
 * shows an unlimited count and hides the pay button, 1 to 10000 shows the count, and 0 or less
 * shows a price label built from showType and money. The current balance from userMoney is always
 * shown. A tap on qq_tv reports type 1 through Tg_Listener, so setTg_listener must be called
 * before that tap. pay_tv opens HeartBRechargeActivity and close_iv dismisses.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;

import java.util.Objects;

public class NoMoneyQQPopWiondow extends PopupWindow {
    RelativeLayout pop_layout;
    ImageView close_iv;
    TextView qq_tv;
    TextView pay_tv;
    TextView tishi_tv;
    LinearLayout num_layout;
    TextView num_tv;
    TextView tishi1_tv;
    /**
     * This is null until setTg_listener is called after construction. Only the qq_tv tap reads it.
     */
    Tg_Listener tg_listener;
    LinearLayout price_layout;
    LinearLayout sy_layout;
    TextView title_tv;
    public void setTg_listener(Tg_Listener tg_listener){
        this.tg_listener=tg_listener;
    }
    /**
     * The unlock tap in this class sends the value 1.
     */
    public interface Tg_Listener{
        void Onclick(int type);
    }
    public NoMoneyQQPopWiondow(Context context, View view, String showType, String money, int couponsCount, String userMoney) {
        super(context);
        init(context,view,showType,money,couponsCount,userMoney);
    }


    void init(Context context, View view, String showType, String money, int couponsCount, String userMoney) {
        View v = View.inflate(context, R.layout.nomoneyqqpopwiondow, null);
        v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(v);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        pop_layout=v.findViewById(R.id.pop_layout);
        qq_tv=v.findViewById(R.id.qq_tv);
        pay_tv=v.findViewById(R.id.pay_tv);
        num_tv=v.findViewById(R.id.num_tv);
        close_iv=v.findViewById(R.id.close_iv);
        tishi1_tv=v.findViewById(R.id.tishi1_tv);
        title_tv=v.findViewById(R.id.title_tv);
        if(Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")){

                    title_tv.setText("解锁微信、QQ需消耗");

               }else{
                    title_tv.setText("解锁微信、QQ需消耗");
                    }



        // Examples: couponsCount 20000 shows the unlimited text and hides pay_tv, 3 shows "3" with
        // the membership offer, and 0 falls through to the priced label.
        if(couponsCount>0){
            if(couponsCount>10000){
                num_tv.setText("无限");
                pay_tv.setVisibility(View.GONE);
            }else{
                num_tv.setText(couponsCount+"");
                pay_tv.setText("开通神豪会员,无限解锁微信.QQ");
            }

        }else{
            // showType must be non-null because equals is called on it. Only the exact value "wx"
            // picks the WeChat label, and every other value picks QQ. For example, "wx" with money
            // "50" gives a WeChat label with 50 diamonds.
            if(showType.equals("wx")){
                qq_tv.setText("解锁微信（"+money+"钻）");
            }else{
                qq_tv.setText("解锁QQ（"+money+"钻）");
            }
            pay_tv.setText("开通神豪会员,无限解锁微信.QQ");

            }
            // This runs in every couponsCount case, so the balance line is always made visible.
            tishi_tv=v.findViewById(R.id.tishi_tv);
            tishi_tv.setText("（当前余额："+userMoney+"）");
            tishi_tv.setVisibility(View.VISIBLE);

        pay_tv.setOnClickListener(view1 -> {
            // The button's current text chooses the extra. A label containing 神豪 sends that word
            // as "type", and any other label sends the literal "type".
            if(pay_tv.getText().toString().contains("神豪")){
                context.startActivity(new Intent(context, HeartBRechargeActivity.class).putExtra("type","神豪"));

            }else{
                context.startActivity(new Intent(context, HeartBRechargeActivity.class).putExtra("type","type"));

            }
             dismiss();

        });
        close_iv.setOnClickListener(view1 -> {
            dismiss();
        });
        qq_tv.setOnClickListener(v1 -> {
            // The window is not dismissed here. The caller decides what happens after the unlock
            // request.
            tg_listener.Onclick(1);
        });
    }
}

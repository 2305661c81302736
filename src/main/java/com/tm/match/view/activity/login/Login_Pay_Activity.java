/*
 * Loads the unlock offer from the recharge endpoint when the screen starts and keeps the parsed
 * response in payBean, which both click handlers read. The explanation and pay buttons do nothing
 * until that response has arrived and reported success, so a pending or refused load leaves them
 * inert. Choosing a payment method in the popup calls pay with that type. pay posts a second
 * signed request to the same endpoint and, on success, stores the paid flag and opens the
 * follow-up popup.
 */
package com.tm.match.view.activity.login;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.match.R;
import com.tm.match.bean.activity.Login_Pay_Bean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.adapter.PayXMarqueeViewAdapter;
import com.tm.match.view.popwindows.Login_Pay_Popwindows;
import com.tm.match.view.popwindows.Login_Pay_Show_Popwindows;
import com.tm.match.view.popwindows.MainChangeThreePopwindows;

import java.lang.reflect.Type;

/**
 * 解锁（is_pay）页：显示价格、价格说明和最近开通的用户，选择微信或支付宝后向 RECHARGE 下单（type "join"）。
 * 服务器只有在已付款时才回答成功，这时记下 is_pay 并显示解锁后得到的（MainChangeThreePopwindows，之后去首页）。
 */
public class Login_Pay_Activity extends BaseActivity {
    LinearLayout login_pay_layout;
    TextView activityTitleIncludeCenterTv;
    TextView price_tv;
    TextView price_line_tv;
    TextView explain_tv;
    TextView pay_tv;
    XMarqueeView pay_marquee;
    /**
     * Last offer response. It is null until getPayView's request returns, and it gates both
     * buttons.
     */
    BaseBean<Login_Pay_Bean> payBean;

    @Override
    public int addContentView() {
        return R.layout.activity_login_pay;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        login_pay_layout = findViewById(R.id.login_pay_layout);
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        price_tv = findViewById(R.id.price_tv);
        price_line_tv = findViewById(R.id.price_line_tv);
        explain_tv = findViewById(R.id.explain_tv);
        pay_tv = findViewById(R.id.pay_tv);
        pay_marquee = findViewById(R.id.pay_marquee);
        activityTitleIncludeCenterTv.setText("解锁全部功能");
        // Draws the original price struck through with anti-aliasing. setFlags replaces the
        // paint's existing flags rather than adding to them.
        price_line_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        explain_tv.setOnClickListener(v -> {
            // Skips taps that come before the offer has loaded or after the server refused it,
            // when there is no data to show.
            if (payBean != null && payBean.isSuccess()) {
                new Login_Pay_Show_Popwindows(this, login_pay_layout, pay_tv, payBean.getData().getExplain());
            }
        });
        pay_tv.setOnClickListener(v -> {
            if (payBean != null && payBean.isSuccess()) {
                // The popup gets the price to display, and pay is passed as its listener, so the
                // number of the chosen method goes straight into the order request.
                new Login_Pay_Popwindows(this, login_pay_layout, payBean.getData().getPrice())
                        .setTg_listener(this::pay);
            }
        });
        getPayView();
    }

    /**
     * 价格、说明和最近开通的用户。
     */
    private void getPayView() {
        HttpParams params = new HttpParams();
        // The same "join" type is sent here and in pay. This request only fetches the offer, while
        // pay adds pay_type to place the order.
        params.put("type", "join");
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Login_Pay_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Login_Pay_Bean>>() {
                }.getType();
                // The TypeToken keeps the generic argument, so Gson builds getData as a
                // Login_Pay_Bean instead of a map.
                payBean = GsonHelper.gson.fromJson(response.body(), type);
                if (payBean.isSuccess()) {
                    price_tv.setText("¥" + payBean.getData().getPrice());
                    price_line_tv.setText("原价¥" + payBean.getData().getPrice_line());
                    // The marquee gets an adapter only when the list has at least one user. A
                    // missing or empty list leaves it without an adapter.
                    if (payBean.getData().getLast_user() != null && payBean.getData().getLast_user().size() > 0) {
                        pay_marquee.setAdapter(new PayXMarqueeViewAdapter(payBean.getData().getLast_user(), Login_Pay_Activity.this, pay_marquee));
                    }
                } else {
                    UIhelper.ToastMessage(payBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure only the dialog closes. payBean keeps its earlier value,
                // which is null on the first load, so the buttons stay inactive.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 下单：pay_type 1 支付宝，2 微信。
     */
    private void pay(int payType) {
        HttpParams params = new HttpParams();
        params.put("type", "join");
        params.put("pay_type", payType);
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as a raw BaseBean because only the message and the success flag are read.
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    // Stores 1 under is_pay in shared preferences before the follow-up popup
                    // opens.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                    new MainChangeThreePopwindows(Login_Pay_Activity.this, login_pay_layout);
                }
            }
        });
    }
}

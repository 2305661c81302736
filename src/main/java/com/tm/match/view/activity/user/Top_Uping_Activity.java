/*
 * Loads the diamond recharge tiers, shows one radio button per tier, and on the pay button opens a
 * payment popup for the checked tier. A chosen pay type in that popup places an order through pay.
 * The tier list from getCoins is shared state: pay_tv finds the tier by the checked button's
 * position, so the button order in coin_rg must match the order of list.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.usercenter.HeartBRechBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.popwindows.Login_Pay_Popwindows;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 钻石充值（余额不足时打开）：RECHARGE（type "coin"）给出钻石档位，选一档、选微信或支付宝后下单。
 */
public class Top_Uping_Activity extends BaseActivity {
    LinearLayout top_up_layout;
    RadioGroup coin_rg;
    TextView pay_tv;
    /**
     * Null until getCoins succeeds; entry i belongs to the i-th radio button in coin_rg.
     */
    List<HeartBRechBean.ListBean> list;

    @Override
    public int addContentView() {
        return R.layout.activity_top_uping;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        top_up_layout = findViewById(R.id.top_up_layout);
        coin_rg = findViewById(R.id.coin_rg);
        pay_tv = findViewById(R.id.pay_tv);
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("钻石充值");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        pay_tv.setOnClickListener(v -> {
            // Does nothing before the tiers have loaded or while no button is checked (NO_ID).
            if (list == null || coin_rg.getCheckedRadioButtonId() == View.NO_ID) {
                return;
            }
            // Button ids are generated at runtime, so the tier is found by child index; with the
            // third button checked, indexOfChild gives 2 and list.get(2) is used.
            HeartBRechBean.ListBean bean = list.get(coin_rg.indexOfChild(findViewById(coin_rg.getCheckedRadioButtonId())));
            new Login_Pay_Popwindows(this, top_up_layout, bean.getPrice())
                    .setTg_listener(payType -> pay(bean.getId(), payType));
        });
        getCoins();
    }

    private void getCoins() {
        HttpParams params = new HttpParams();
        params.put("type", "coin");
        // Called after every parameter has been put, the same order every request in this file
        // keeps.
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Top_Uping_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<HeartBRechBean>>() {
                }.getType();
                BaseBean<HeartBRechBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    list = bean.getData().getList();
                    // Clears earlier buttons so a repeated load does not append a second set.
                    coin_rg.removeAllViews();
                    for (int i = 0; i < list.size(); i++) {
                        RadioButton button = new RadioButton(Top_Uping_Activity.this);
                        // generateViewId gives each button its own id, which RadioGroup needs to
                        // keep exactly one checked.
                        button.setId(View.generateViewId());
                        button.setText(list.get(i).getName() + "  ¥" + list.get(i).getPrice());
                        coin_rg.addView(button);
                        // The first tier starts checked, so after a non-empty load pay_tv works
                        // without a manual choice.
                        if (i == 0) {
                            coin_rg.check(button.getId());
                        }
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure the dialog is only hidden; nothing is shown to the user.
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 下单：pay_type 1 支付宝，2 微信。
     */
    private void pay(int id, int payType) {
        HttpParams params = new HttpParams();
        params.put("type", "coin");
        params.put("id", id);
        params.put("pay_type", payType);
        Tools.getSign(params);
        // This order request shows no loading dialog.
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The server message is shown as a toast whatever isSuccess says; nothing else is
                // done with the response.
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
            }
        });
    }
}

/*
 * Loads the membership plans and the remaining quota from RECHARGE and turns each plan into a
 * RadioButton in vip_rg. When the pay button is tapped, the checked button is mapped back to its
 * plan by child index. A payment popup is shown for that plan's price. Its callback passes the
 * plan id and the chosen pay type to pay, which posts a second RECHARGE request and toasts the
 * server message.
 */
package com.tm.match.view.activity.home;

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
 * 会员充值：RECHARGE 给出会员套餐和剩余名额，选一个套餐、选微信或支付宝后下单（type "vip"）。
 * extra "type" 为 "神豪" 时先选中神豪套餐，其余（"type" 或没有）选中第一个。
 */
public class HeartBRechargeActivity extends BaseActivity {
    LinearLayout recharge_layout;
    TextView num_tv;
    RadioGroup vip_rg;
    TextView pay_tv;
    /**
     * Null until the plan request succeeds; its order matches the order of vip_rg's children.
     */
    List<HeartBRechBean.ListBean> list;

    @Override
    public int addContentView() {
        return R.layout.activity_heart_recharge;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        recharge_layout = findViewById(R.id.recharge_layout);
        num_tv = findViewById(R.id.num_tv);
        vip_rg = findViewById(R.id.vip_rg);
        pay_tv = findViewById(R.id.pay_tv);
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("开通会员");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        pay_tv.setOnClickListener(v -> {
            // Ignores taps before the plans have loaded or when no button is checked, which avoids
            // looking up a view by NO_ID.
            if (list == null || vip_rg.getCheckedRadioButtonId() == View.NO_ID) {
                return;
            }
            // Works because vip_rg holds only the generated buttons, added in list order after
            // removeAllViews, so the child index equals the list index.
            HeartBRechBean.ListBean bean = list.get(vip_rg.indexOfChild(findViewById(vip_rg.getCheckedRadioButtonId())));
            new Login_Pay_Popwindows(this, recharge_layout, bean.getPrice())
                    .setTg_listener(payType -> pay(bean.getId(), payType));
        });
        getRecharge();
    }

    private void getRecharge() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(HeartBRechargeActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<HeartBRechBean>>() {
                }.getType();
                BaseBean<HeartBRechBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    num_tv.setText("限时优惠剩余名额：" + bean.getData().getConfig().getLast_num());
                    list = bean.getData().getList();
                    // Clears any earlier buttons so child indexes keep lining up with the new
                    // list.
                    vip_rg.removeAllViews();
                    String want = getIntent().getStringExtra("type");
                    for (int i = 0; i < list.size(); i++) {
                        RadioButton button = new RadioButton(HeartBRechargeActivity.this);
                        // Generated ids give each button a unique id, which RadioGroup.check needs
                        // in order to select it.
                        button.setId(View.generateViewId());
                        button.setText(list.get(i).getName() + "  ¥" + list.get(i).getPrice());
                        vip_rg.addView(button);
                        // The first button is checked by default, and a later button whose name
                        // contains 神豪 checks itself when that type was asked for, replacing the
                        // earlier choice; e.g. names A, B神豪 with type 神豪 end with B checked. If
                        // several names match, the last one wins.
                        if (i == 0 || ("神豪".equals(want) && list.get(i).getName().contains("神豪"))) {
                            vip_rg.check(button.getId());
                        }
                    }
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /**
     * 下单：pay_type 1 支付宝，2 微信。
     */
    private void pay(int id, int payType) {
        HttpParams params = new HttpParams();
        params.put("type", "vip");
        params.put("id", id);
        params.put("pay_type", payType);
        Tools.getSign(params);
        OkGo.<String>post(URLs.RECHARGE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as a plain BaseBean and only its message is shown, whether or not the
                // order succeeded.
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
            }
        });
    }
}

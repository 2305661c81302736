/*
 * Shows where a withdrawal can be paid out and lets the user open each account's binding screen.
 * onResume posts a signed request to CASH_VIEW; on success the parsed WithdrawBean is stored in
 * withdrawBean and each account's status is turned into text by show for alipay_tv and bank_tv.
 * The two row listeners set in initData read withdrawBean, so taps do nothing until a first
 * response has succeeded.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tm.match.R;
import com.tm.match.bean.usercenter.WithdrawBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;

/**
 * Withdrawal (from the settings' withdraw row and the wallet; no extras): the accounts to withdraw
 * to, from CASH_VIEW, each row opening its binding screen with the account as "state"
 * (Alipay_Activity, Bank_Activity). Loaded again on every return.
 */
public class Withdraw_Activity extends BaseActivity {
    TextView alipay_tv, bank_tv;
    /**
     * Null until the first successful CASH_VIEW response. A later failed load leaves it as it was,
     * so the rows keep opening with the last known account data.
     */
    WithdrawBean withdrawBean;

    @Override
    public int addContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("提现");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        alipay_tv = findViewById(R.id.alipay_tv);
        bank_tv = findViewById(R.id.bank_tv);
        findViewById(R.id.alipay_layout).setOnClickListener(v -> {
            // A tap before the data arrives is ignored, rather than opening the binding screen
            // with no state.
            if (withdrawBean != null) {
                startActivity(new Intent(this, Alipay_Activity.class).putExtra("state", withdrawBean.getAlipay()));
            }
        });
        findViewById(R.id.bank_layout).setOnClickListener(v -> {
            if (withdrawBean != null) {
                startActivity(new Intent(this, Bank_Activity.class).putExtra("state", withdrawBean.getCard()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload happens here and not in initData, so an account bound or changed on
        // Alipay_Activity or Bank_Activity shows when this screen comes back to the front.
        getCashView();
    }

    /** Status "1" shows the account, "2" 审核中, anything else 未绑定. */
    private static String show(String status, String account) {
        // Comparing on the literal keeps a null status from throwing. For example, ("1", "abc")
        // gives "abc", ("2", "abc") gives 审核中, and null or "0" gives 未绑定.
        return "1".equals(status) ? account : "2".equals(status) ? "审核中" : "未绑定";
    }

    private void getCashView() {
        HttpParams params = new HttpParams();
        // The params go through Tools.getSign before the post, so whatever it adds is sent with
        // the request.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CASH_VIEW).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseBean<WithdrawBean>, so Gson builds data as a WithdrawBean; a plain class
                // literal would lose the type argument.
                Type type = new TypeToken<BaseBean<WithdrawBean>>() {
                }.getType();
                BaseBean<WithdrawBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    withdrawBean = bean.getData();
                    alipay_tv.setText(show(withdrawBean.getAlipay().getStatus(), withdrawBean.getAlipay().getAccount()));
                    bank_tv.setText(show(withdrawBean.getCard().getStatus(), withdrawBean.getCard().getAccount()));
                } else {
                    // On failure only the server message is shown; the texts and withdrawBean keep
                    // their earlier values.
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }
}

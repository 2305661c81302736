/*
 * Collects a real name and an Alipay account and sends them to the account endpoint. When a
 * "state" extra carries an existing account, initData shows its status and keeps its id.
 * Submitting checks that both fields are filled. getCash then posts them with type "2" and the id
 * if there is one, shows a loading dialog while the request runs, and closes the screen when the
 * server reports success.
 */
package com.tm.match.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.usercenter.WithdrawBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;

public class Alipay_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.alipay_edt)
    EditText alipayEdt;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * real_name and account are copied from the inputs on each submit. id comes only from the
     * passed account and stays null without it.
     */
    private String real_name, account, id;

    @Override
    public int addContentView() {
        return R.layout.activity_alipay;
    }

    WithdrawBean.AlipayBean alipayBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        if (getIntent().hasExtra("state")) {
            alipayBean = (WithdrawBean.AlipayBean) getIntent().getSerializableExtra("state");
            id = alipayBean.getAccount_id();
            // Status "1" and "2" set their own labels, "3" leaves the label as the layout has it,
            // and any other value gets the remaining label.
            if (alipayBean.getStatus().equals("1")) {
                stateTv.setText("已审核");
            } else if (alipayBean.getStatus().equals("2")) {
                stateTv.setText("审核中");
            } else if (alipayBean.getStatus().equals("3")) {

            } else
                stateTv.setText("未审核");
        }
        activityTitleIncludeCenterTv.setText("我的支付宝");
        activityTitleIncludeRightTv.setText("说明");
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.submit_tv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.submit_tv:
                // The name is checked first. The account is read and checked only when the name is
                // filled, so at most one toast shows per tap.
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name))
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                else {
                    account = alipayEdt.getText().toString();
                    if (Tools.isEmpty(account))
                        Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    else
                        getCash();
                }
                break;
        }
    }

    private void getCash() {
        HttpParams params = new HttpParams();
        params.put("type", "2");
        params.put("real_name", real_name);
        params.put("account", account);
        // Without an existing account id, the field is left out of the request.
        if (!Tools.isEmpty(id))
            params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ACCOUNT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before parsing, and the server message is shown
                        // whether or not the call succeeded.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean base = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(base.getMsg());
                        // Only a successful result closes the screen, so after a failure the typed
                        // values stay for another try.
                        if (base.isSuccess())
                            finish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Alipay_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP error the dialog is closed and no message is shown.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}

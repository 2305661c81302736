/*
 * Lets the user enter bank card details and submit them for binding. initData reads a card record
 * passed in the intent under the key state, keeps its account id and shows a status label. Submit
 * reads four fields and stops at the first empty one with a toast. Otherwise getCash posts the
 * fields to the account endpoint and closes the screen when the server reports success.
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

public class Bank_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.bank_name_edt)
    EditText bankNameEdt;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.card_id_edt)
    EditText cardIdEdt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.bank_name_child_edt)
    EditText bank_name_child_edt;
    /**
     * Account id of the card record passed in. It is sent as id only when non-empty.
     */
    private String id;
    private String real_name;
    /**
     * Captured from the inputs at submit time, then read by getCash.
     */
    private String account;
    private String remark;
    private String child_remark;
    WithdrawBean.CardBean cardBean;

    @Override
    public int addContentView() {
        return R.layout.activity_bank;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的银行卡");

        // The card record is expected under the extra named state. Its account id and status drive
        // the rest of this method.
        cardBean = (WithdrawBean.CardBean) getIntent().getSerializableExtra("state");
        id = cardBean.getAccount_id();
        // Status 1 and status 2 each set their own label, and status 3 leaves the label as the
        // layout has it. Any other value sets a third label; for example, 5 shows the same label
        // as an empty status.
        if (cardBean.getStatus().equals("1")) {
            stateTv.setText("已审核");
        } else if (cardBean.getStatus().equals("2")) {
            stateTv.setText("审核中");
        } else if (cardBean.getStatus().equals("3")) {
        } else {
            stateTv.setText("未审核");
        }

    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.submit_tv:
                // Checks run in order: name, account, bank, branch. The first empty one shows a
                // toast and returns, so getCash runs only with all four filled.
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                account = cardIdEdt.getText().toString();
                if (Tools.isEmpty(account)) {
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                remark = bankNameEdt.getText().toString();
                if (Tools.isEmpty(remark)) {
                    Toast.makeText(this, "请输入开户行", Toast.LENGTH_SHORT).show();
                    return;
                }
                child_remark = bank_name_child_edt.getText().toString();
                if (Tools.isEmpty(child_remark)) {
                    Toast.makeText(this, "请输入开户支行", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCash();
                break;
        }
    }


    /**
     * 绑定银行卡接口
     */
    private void getCash() {
        HttpParams params = new HttpParams();
        // type is always 1 here. id is added only when the card record had one, so a record with
        // an empty id sends just the other five fields.
        params.put("type", "1");
        params.put("real_name", real_name);
        params.put("account", account);
        params.put("remark", remark);
        params.put("child_remark", child_remark);
        if (!Tools.isEmpty(id)) {
            params.put("id", id);
        }
        // getSign is called only after all fields, including the optional id, are present.
        Tools.getSign(params);
        OkGo.<String>post(URLs.ACCOUNT).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(Bank_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // Only msg and the success flag are read. The message is toasted whatever the
                // result, and the screen closes only on success; otherwise the entered text stays
                // in place for another try.
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}

/*
 * Collects a phone number, then opens an activation popup whose callback either requests an SMS
 * code or completes registration. A callback value of "2" asks Login_Activity.getCode to send a
 * code to that number. Any other value is taken as the entered code and posted, together with the
 * phone and the carried sex, to the login endpoint. On success the returned login data is saved
 * and the task is replaced by the avatar step.
 */
package com.tm.match.view.activity.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.login.LoginBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.popwindows.ActivatePopWiondow;

import java.lang.reflect.Type;

/**
 * 注册：性别由上一步带来（extra "sex"，1 男 2 女）。填手机号，短信验证码登录并登记性别，
 * 然后上传头像（True_Verify_Activity）。
 */
public class Register_Activity extends BaseActivity {
    LinearLayout register_layout;
    EditText login_phone_edt;
    TextView sex_tv, login_tv;
    /**
     * Read from the intent, defaulting to 1 when the extra is absent. Any value other than 2 is
     * labelled male.
     */
    int sex;

    @Override
    public int addContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        sex = getIntent().getIntExtra("sex", 1);
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("注册");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        register_layout = findViewById(R.id.register_layout);
        login_phone_edt = findViewById(R.id.login_phone_edt);
        sex_tv = findViewById(R.id.sex_tv);
        login_tv = findViewById(R.id.login_tv);
        sex_tv.setText(sex == 2 ? "性别：女生" : "性别：男生");
        login_tv.setOnClickListener(v -> {
            // Trimmed, so surrounding spaces are neither checked nor sent.
            final String phone = login_phone_edt.getText().toString().trim();
            if (Tools.isEmpty(phone)) {
                UIhelper.ToastMessage("请输入手机号");
                return;
            }
            new ActivatePopWiondow(this, register_layout).setTg_listener(sign -> {
                // "2" is the popup's signal to request a code. For example, if the user types
                // 123456, sign is "123456" and register runs with it.
                if (sign.equals("2")) {
                    Login_Activity.getCode(this, phone);
                } else {
                    register(phone, sign);
                }
            });
        });
    }

    private void register(String phone, String code) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        // Sent as the int read in initData, so the account is created with the sex chosen on the
        // previous screen.
        params.put("sex", sex);
        Tools.getSign(params);
        OkGo.<String>post(URLs.LOGIN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Register_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                BaseBean<LoginBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    Login_Activity.saveLogin(bean.getData());
                    startActivity(new Intent(Register_Activity.this, True_Verify_Activity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                // Network failures get a generic toast, while server refusals show the server's
                // own message above.
                UIhelper.ToastMessage("网络错误，请重试");
            }
        });
    }
}

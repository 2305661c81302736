/*
 * Binds a new phone number to the account: the user enters a phone, requests an SMS code, then
 * submits the phone and the code together with the code passed in the starting intent. Tapping the
 * code button disables it, starts a countdown and sends the code request. The countdown is a
 * Runnable that posts a message to mHander, whose handler updates the button and reposts the
 * Runnable every second until the count reaches 0. The submit button checks both fields and calls
 * Bind, which finishes the screen when the server reports success. onDestroy removes every pending
 * countdown post.
 */
package com.tm.match.view.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;

public class Binding_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.login_phone_edt)
    EditText loginPhoneEdt;
    @BindView(R.id.login_code_iv)
    ImageView loginCodeIv;
    @BindView(R.id.login_code_v)
    View loginCodeV;
    @BindView(R.id.login_code_edt)
    EditText loginCodeEdt;
    @BindView(R.id.activity_login_code_tv)
    TextView activityLoginCodeTv;
    @BindView(R.id.binding_tv)
    TextView bindingTv;
    /**
     * phone and code come from the starting intent and stay null when it has no "code" extra; Bind
     * sends code as the "code" parameter.
     */
    private String phone, code;
    /**
     * Seconds left in the resend countdown. The Runnable reads and decrements it, and the handler
     * resets it to 60 when it reaches zero.
     */
    private int count = 60;
    /**
     * Read from the input fields at click time; Bind sends them as "newPhone" and "newCode".
     */
    private String newPhone, newCode;
    /**
     * One countdown tick: sends the current count to mHander and then decrements it. Starting from
     * 60 the shown values run 60, 59, ... 1, and the tick that carries 0 ends the countdown.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle b = new Bundle();
            // Post-decrement, so the message carries the value from before the decrement.
            b.putInt("count", count--);
            message.setData(b);
            mHander.sendMessage(message);
        }
    };
    /**
     * Runs on the main thread, so it can change the button's text, colour and enabled state.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                int count1 = msg.getData().getInt("count");
                // Non-zero: show the remaining seconds and schedule the next tick through the
                // TextView one second later.
                if (count1 != 0) {
                    activityLoginCodeTv.setText(count1 + " 秒后重发");
                    activityLoginCodeTv.setTextColor(Color.parseColor("#3A3708"));
                    activityLoginCodeTv.postDelayed(runnable, 1000);
                } else {
                    // Zero: turn the button back into an enabled resend button and reset count to
                    // 60, so the next tap starts a full countdown again.
                    activityLoginCodeTv.setSelected(false);
                    activityLoginCodeTv.setText("重新发送");
                    activityLoginCodeTv.setEnabled(true);
                    count = 60;
                    activityLoginCodeTv.setTextColor(Color.parseColor("#3A3708"));
                }
            }
        }

        ;
    };

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("绑定手机号");
        // Both extras are read only when "code" is present.
        if (getIntent().hasExtra("code")) {
            phone = getIntent().getStringExtra("phone");
            code = getIntent().getStringExtra("code");
        }
    }

    @Override
    public int addContentView() {
        return R.layout.activity_binding;
    }

    @Override
    protected void onDestroy() {
        // Ticks are queued both on mHander and on activityLoginCodeTv, so both are cleared;
        // otherwise a pending tick could run after destroy and touch the views.
        mHander.removeCallbacksAndMessages(null);
        // The field is null once the binding's unbind has cleared it.
        if (activityLoginCodeTv != null) {
            activityLoginCodeTv.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_login_code_tv, R.id.binding_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_login_code_tv:
                // An empty phone stops here with a toast, before the button is disabled, so the
                // user can try again at once.
                newPhone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(newPhone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabling the button keeps further taps from starting a second, overlapping
                // countdown, and the handler re-enables it at zero. The countdown runs whether or
                // not the code request later succeeds.
                activityLoginCodeTv.setEnabled(false);
                mHander.postDelayed(runnable, 1000);
                getCode(newPhone);
                break;
            case R.id.binding_tv:
                newPhone = loginPhoneEdt.getText().toString();
                if (Tools.isEmpty(newPhone)) {
                    Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bind is reached only when both phone and code are non-empty.
                newCode = loginCodeEdt.getText().toString();
                if (Tools.isEmpty(newCode)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bind();
                break;
        }
    }

    /**
     * Posts code, newCode and newPhone to URLs.CHNAGE_PHONE and shows a loading dialog while the
     * request runs. The server's message is toasted on every parsed response, and the screen
     * finishes only when the response reports success.
     */
    private void Bind() {
        HttpParams params = new HttpParams();
        params.put("code", code);
        params.put("newCode", newCode);
        params.put("newPhone", newPhone);
        // Called after the last put, so it works on the full parameter set.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHNAGE_PHONE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Binding_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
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
                        // On error the dialog is closed and nothing else is shown.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Requests an SMS code for the given phone from URLs.GETCODE with fixed "name" and "key"
     * parameters. The response message is toasted whether the request succeeded or not.
     */
    private void getCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例科技");
        params.put("key", "smsid5");
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Binding_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            Toast.makeText(Binding_Activity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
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

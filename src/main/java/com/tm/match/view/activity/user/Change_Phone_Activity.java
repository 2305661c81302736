/*
 * Collects a new phone number and a verification code. The get-code button posts the number to the
 * code endpoint and starts a 60-second countdown on itself. The countdown is a loop: runnable
 * sends the current count to mHander, and mHander shows it and schedules runnable again a second
 * later, until the count reaches 0 and the button is re-enabled. Submit checks that both fields
 * are filled and passes phone and code to Binding_Activity, and onDestroy stops the loop.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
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
import com.tm.match.view.activity.login.Binding_Activity;

import java.lang.reflect.Type;

public class Change_Phone_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    private String phone;
    private String code;
    /**
     * Counter for the resend countdown. runnable lowers it after each send, and mHander resets it
     * to 60 once it reaches 0.
     */
    private int count = 60;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle data = new Bundle();
            // The post-decrement sends the value before lowering it, so the first tick shows 60
            // and the 61st message carries 0, which ends the loop.
            data.putInt("count", count--);
            msg.setData(data);
            mHander.sendMessage(msg);
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so it can update the button
     * text directly.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int time = msg.getData().getInt("count");
                    // A nonzero count shows "N 秒后重发" and schedules the next tick through the view,
                    // not through mHander.
                    if (time != 0) {
                        getCodeTv.setText(time + " 秒后重发");
                        getCodeTv.setTextColor(Color.parseColor("#F23030"));
                        getCodeTv.postDelayed(runnable, 1000);
                    } else {
                        getCodeTv.setSelected(false);
                        getCodeTv.setText("重新发送");
                        getCodeTv.setEnabled(true);
                        count = 60;
                        getCodeTv.setTextColor(Color.parseColor("#F23030"));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int addContentView() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("更换手机号");
        // Prefills the phone box when the caller supplies a "phone" extra.
        if (getIntent().hasExtra("phone"))
            phoneEdt.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void onDestroy() {
        // Both removals are needed: the first tick is scheduled through mHander and later ticks
        // through getCodeTv.
        mHander.removeCallbacksAndMessages(null);
        if (getCodeTv != null) {
            getCodeTv.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.get_code_tv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv://返回键
                finish();
                break;
            case R.id.get_code_tv://获取验证码
                // An empty number shows a toast and leaves the button enabled.
                if(Tools.isEmpty(phoneEdt.getText().toString())){
                    Toast.makeText(this,"电话不能为空",Toast.LENGTH_SHORT).show();
                return;
                }
                phone=phoneEdt.getText().toString();
                // Disabling the button keeps a second countdown loop from starting while one is
                // running.
                getCodeTv.setEnabled(false);
                // The first tick fires after one second, while the request below is sent at once.
                mHander.postDelayed(runnable, 1000);
                getCode(phone);
                break;
            case R.id.submit_tv://提交
                if(Tools.isEmpty(phoneEdt.getText().toString())){
                    Toast.makeText(this,"电话不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    phone=phoneEdt.getText().toString();
                }
                if(Tools.isEmpty(codeEdt.getText().toString())){
                    Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    code=codeEdt.getText().toString();
                }
                // Phone and code are handed on as extras to Binding_Activity.
                startActivity(new Intent(this, Binding_Activity.class).putExtra("phone",phone).putExtra("code",code));
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getCode(String phone) {
        // The "name" and "key" values are fixed and sent with every code request, together with
        // the entered phone.
        HttpParams params = new HttpParams();
        params.put("phone",phone);
        params.put("name","示例科技");
        params.put("key","smsid5");
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // Closes the dialog opened in onStart once a reply arrives.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();

                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);

                        // Both branches show the server's message; only the toast call differs.
                        if (bean.isSuccess()) {
                            Toast.makeText(Change_Phone_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);
                        UIhelper.showLoadingDialog(Change_Phone_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error only the dialog is closed, and the countdown keeps running.
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

}

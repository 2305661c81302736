/*
 * Runs a phone verification form in a full-screen popup: the user enters a phone number, requests
 * an SMS code, then submits the phone and code. Requesting a code disables its button and starts a
 * 60-second countdown, driven by a Runnable and a Handler that repost each other every second.
 * Submitting posts to the verify endpoint. On a successful reply it stores is_verify = 1, calls
 * the listener and dismisses, and this is the only dismiss in the class. Both requests fill their
 * fields, call Tools.getSign on them and parse the reply as a BaseBean.
 */
package com.tm.match.view.popwindows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;

public class MainCodePopwindows extends PopupWindow {

    MainCodeListener mainCodeListener;
    EditText loginPhoneEdt, code_edt;
    TextView getCodeIv, commit_tv;
    RelativeLayout main_v;
    String phone, code;

    /**
     * Kept from the constructor so getCode can show the loading dialog and toasts outside init.
     */
    Context mContext;

    // seconds left before another code may be requested
    private int count = 60;
    /**
     * Each run posts the current count and then decrements it. So the first tick carries 60, and a
     * tick carries 0 on the 61st run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            msg.setData(bundle);
            mHander.sendMessage(msg);

        }
    };

    /**
     * Created in a field initializer with no Looper argument, so it binds to the Looper of the
     * thread that constructs the popup. That thread must have a Looper.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int c = msg.getData().getInt("count");
                    // For c from 60 down to 1, the button shows the seconds left and the runnable
                    // is reposted one second later. At c == 0 the button is enabled again and
                    // count returns to 60 for the next request.
                    if (c != 0) {
                        getCodeIv.setText(c + " 秒后重发");
                        getCodeIv.postDelayed(runnable, 1000);
                    } else {
                        getCodeIv.setSelected(false);
                        getCodeIv.setText("重新发送");
                        getCodeIv.setEnabled(true);
                        count = 60;
                    }
                    break;

            }
        }
    };

    public MainCodePopwindows(Context context, View rootview) {
        super(context);
        this.mContext = context;
        init(context, rootview);
    }

    void init(final Context mContext, View rootview) {

        View outerView = View.inflate(mContext, R.layout.maincodepopwindowstwo, null);
        ButterKnife.bind(this, outerView);
        outerView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));

        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setOutsideTouchable(false);
        setContentView(outerView);
        showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        loginPhoneEdt = outerView.findViewById(R.id.login_phone_edt);
        code_edt = outerView.findViewById(R.id.code_edt);
        main_v = outerView.findViewById(R.id.main_v);
        getCodeIv = outerView.findViewById(R.id.get_code_iv);
        commit_tv = outerView.findViewById(R.id.commit_tv);

        getCodeIv.setOnClickListener(v -> {
            phone = loginPhoneEdt.getText().toString();
            if (Tools.isEmpty(phone)) {
                Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            } else {
                // The button stays disabled until the countdown reaches 0. The countdown starts
                // here and runs whatever the outcome of the code request.
                getCodeIv.setEnabled(false);
                // Only the first tick goes through mHander. handleMessage posts each later tick on
                // getCodeIv.
                mHander.postDelayed(runnable, 1000);
                getCode(phone);
            }
        });


        commit_tv.setOnClickListener(v -> {
            // The phone is read again here, so a number edited after the code was requested is the
            // one submitted.
            phone = loginPhoneEdt.getText().toString();
            if (Tools.isEmpty(phone)) {
                Toast.makeText(mContext, "电话不能为空", Toast.LENGTH_SHORT).show();
            } else {
                code = code_edt.getText().toString();
                if (Tools.isEmpty(code)) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    changeUser();
                }
            }

        });

    }

    /**
     * Sends the phone and code that the commit handler stored in the fields.
     */
    private void changeUser() {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        Tools.getSign(params);
        OkGo.<String>post(URLs.verifyPhone)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server message is shown on both success and failure. Only success
                        // continues below.
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_verify", 1);

                            // setMainCodeListener must have been called before this reply arrives.
                            mainCodeListener.onclick();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP error only closes the loading dialog. The popup stays
                        // open so the user can submit again.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    public interface MainCodeListener {
        void onclick();
    }

    public void setMainCodeListener(MainCodeListener mainCodeListener) {
        this.mainCodeListener = mainCodeListener;
    }

    /**
     * Requests an SMS code for the given phone. name and key are fixed values sent with every
     * request.
     */
    private void getCode(String phone) {

        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("name", "示例公司");
        params.put("key", "smsid5");
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETCODE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(mContext);

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // A success message is shown with a Toast on mContext, and a failure
                        // message through UIhelper. Neither outcome changes the countdown.
                        if (bean.isSuccess()) {
                            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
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

}

/*
 * Lets the user edit a profile signature and submit it to the server. initData reads the current
 * signature from the "sign" intent extra and loads a sensitive-word list from the cached
 * "Sensitive" JSON in shared preferences. The confirm button checks the entered text against that
 * list by substring, and if no word matches, changeUserInfo posts the change. On a successful
 * reply the activity returns the new signature with result code 212 and closes.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.os.Build;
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
import com.tm.match.bean.SensitiveBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;

import java.lang.reflect.Type;
import java.util.List;

public class ChangeSignActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.sign_tv)
    EditText sign_tv;
    /**
     * Taken from the edit box on confirm. It keeps its last non-empty value, so clearing the box
     * later leaves the previous entry in place.
     */
    private String sign;
    /**
     * Signature passed in by the caller; it is compared with sign so an unchanged value is not
     * sent.
     */
    private String sign1;
    /**
     * Stays null when nothing is cached or the cached reply was not a success, and then the
     * sensitive-word check is skipped.
     */
    private List<String> sensitiveRowsBeanList;
    BaseBean<SensitiveBean> versionBeanBaseBean;
    @Override
    public int addContentView() {
        return R.layout.changesignactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
          sign1= getIntent().getStringExtra("sign");
        activityTitleIncludeCenterTv.setText("修改签名");
        activityTitleIncludeRightTv.setText("确认修改");
        activityTitleIncludeRightTv.setTextSize(14);
        // The same preference is read twice: once to test for emptiness and once to parse.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {


            String json = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            // Parsed into the BaseBean wrapper, so only isSuccess and getData().getRows() are used
            // here.
            versionBeanBaseBean = GsonHelper.gson.fromJson(json, type);
            if (versionBeanBaseBean.isSuccess())
                sensitiveRowsBeanList = versionBeanBaseBean.getData().getRows();

        }


    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv://返回健
                finish();
                break;
            case R.id.activity_title_include_right_tv://确认修改
                // An empty box leaves sign unchanged rather than clearing it.
                if (!Tools.isEmpty(sign_tv.getText().toString())) {
                    sign=sign_tv.getText().toString();
                }
                if (sensitiveRowsBeanList != null && sign != null) {
                    // Each entry is matched as a plain substring, so an entry "ab" blocks the
                    // signature "cabd". The first match shows a toast and stops the submission.
                    for (int i = 0; i < sensitiveRowsBeanList.size(); i++) {

                        if (sign.contains(sensitiveRowsBeanList.get(i))) {

                            Toast.makeText(this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();

                            return;
                        }
                    }
                }

                // Also reached when sign is null; the request then carries the device model
                // without a signature.
                changeUserInfo();
                break;
        }
    }

    private void changeUserInfo() {

        // Build.MODEL is sent as "model" alongside the optional signature.
        String phone = Build.MODEL;
        HttpParams param = new HttpParams();
        if (!Tools.isEmpty(phone)) {
            param.put("model", phone);
        }
        // The signature is added only when it is non-empty and differs from sign1. For example,
        // sign1 "hi" and sign "hi" sends no "sign" parameter.
        if (!Tools.isEmpty(sign)&&!sign1.equals(sign)) {
            param.put("sign", sign);
        }
        Tools.getSign(param);
        OkGo.<String>post(URLs.CHANGE_USER)
                .params(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed on both success and
                        // error.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();

                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // The server's message is shown whatever the outcome.
                        UIhelper.ToastMessage(bean.getMsg());
                        if (bean.isSuccess()) {
                            Intent intent = new Intent();
                            intent.putExtra("sign", sign);
                            // Result code 212 with the "sign" extra carries the new signature back
                            // to the activity that started this one.
                            setResult(212, intent);

                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                        super.onStart(request);
                        UIhelper.showLoadingDialog(ChangeSignActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}

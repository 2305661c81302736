/*
 * Logs in with a phone number and verification code, and offers static helpers that test for a
 * login or demand one. The next button opens the code popup, whose callback either requests a code
 * through getCode or calls login with the typed code. A successful login passes the reply to
 * saveLogin. saveLogin stores the session, sets the token header for later OkGo requests, connects
 * messaging and posts "finishChange". The main screen then replaces the task.
 */
package com.tm.match.view.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.login.LoginBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.Tools;
import com.tm.match.view.popwindows.ActivatePopWiondow;
import com.tm.match.view.popwindows.Main_Ohter_Login_PopWindows;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 手机号登录：填手机号，“下一步”打开验证码框（ActivatePopWiondow：获取验证码、填写后登录）。
 * 登录成功后保存登录信息，连接消息服务，关闭登录入口（"finishChange"），打开主界面。
 * “其他登录方式”只有手机号可用。
 */
public class Login_Activity extends BaseActivity {
    LinearLayout login_layout;
    EditText login_phone_edt;
    TextView login_tv, other_login_tv;
    Main_Ohter_Login_PopWindows ohterLoginPopWindows;

    /**
     * 已登录：保存有不为空的 token。
     */
    public static boolean isLogin(Context context) {
        // Only the stored token is checked; the other saved fields play no part.
        return !Tools.isEmpty(Tools.getSharedPreferencesValues(context, "token"));
    }

    /**
     * 已登录时返回 true；未登录时打开登录页并返回 false。
     */
    public static boolean checkLogin(Context context) {
        if (isLogin(context)) {
            return true;
        }
        Intent intent = new Intent(context, Login_Activity.class);
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    @Override
    public int addContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("手机号登录");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        login_layout = findViewById(R.id.login_layout);
        login_phone_edt = findViewById(R.id.login_phone_edt);
        login_tv = findViewById(R.id.login_tv);
        other_login_tv = findViewById(R.id.other_login_tv);
        login_tv.setOnClickListener(v -> {
            // Surrounding spaces are trimmed, so a field holding only blanks counts as empty.
            final String phone = login_phone_edt.getText().toString().trim();
            if (Tools.isEmpty(phone)) {
                UIhelper.ToastMessage("请输入手机号");
                return;
            }
            // A new popup opens on each tap. Its callback gets either "2" or the code the user
            // entered.
            new ActivatePopWiondow(this, login_layout).setTg_listener(sign -> {
                // "2" means send a code; any other value is passed to login as the code itself.
                if (sign.equals("2")) {
                    getCode(this, phone);
                } else {
                    login(phone, sign);
                }
            });
        });
        other_login_tv.setOnClickListener(v -> {
            ohterLoginPopWindows = new Main_Ohter_Login_PopWindows(this, login_layout);
            ohterLoginPopWindows.setOhterLoginOnclick(scode -> {
                // Choice 4 is the phone method this screen already offers, so the popup just
                // closes. Every other choice only shows a notice.
                if (scode == 4) {
                    ohterLoginPopWindows.dismiss();
                } else {
                    UIhelper.ToastMessage("暂不支持该登录方式，请使用手机号登录");
                }
            });
        });
    }

    /**
     * 给手机号发验证码（GETCODE），提示服务器的话。
     */
    static void getCode(Context context, String phone) {
        // Returns nothing to the caller; the only outcome is a toast with the server's message or
        // with the network-error text.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETCODE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                UIhelper.ToastMessage(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.ToastMessage("网络错误，请重试");
            }
        });
    }

    private void login(String phone, String code) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        Tools.getSign(params);
        OkGo.<String>post(URLs.LOGIN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Login_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so it goes away whatever the reply says.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<LoginBean>>() {
                }.getType();
                BaseBean<LoginBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    // The session is saved before the main screen starts, so anything that screen
                    // reads finds the new token.
                    saveLogin(bean.getData());
                    MainActivity.changNum = 0;
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, which leaves
                    // the main screen as the only one.
                    startActivity(new Intent(Login_Activity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
                UIhelper.ToastMessage("网络错误，请重试");
            }
        });
    }

    /**
     * 保存登录信息（token 与用户资料），设置请求头 token，连接消息服务，关闭登录入口。
     */
    static void saveLogin(LoginBean user) {
        // Uses the application context, so the preferences are written the same way whichever
        // screen triggered the login.
        Context context = AppContext.applicationContext;
        Tools.setSharedPreferencesValues(context, "token", user.getToken());
        Tools.setSharedPreferencesValues(context, "uid", user.getUser_id());
        Tools.setSharedPreferencesValues(context, "Nick_name", user.getNick_name());
        Tools.setSharedPreferencesValues(context, "header_img", user.getHeader_img());
        Tools.setSharedPreferencesValues(context, "sex", user.getSex());
        Tools.setSharedPreferencesValues(context, "Age", user.getAge());
        Tools.setSharedPreferencesValues(context, "is_pay", user.getIs_pay());
        Tools.setSharedPreferencesValues(context, "is_real", user.getIs_real());
        Tools.setSharedPreferencesValues(context, "is_mkf", user.getIs_mkf());
        // Level is stored as a string; the other values are stored as the reply returns them.
        Tools.setSharedPreferencesValues(context, "level", String.valueOf(user.getLevel()));
        // 会员：0 从未开通，1 未到期，2 已到期
        long now = new Date().getTime() / 1000;
        // member_time is in seconds, like now. For example, member_time 5000 gives "1" when now is
        // 4999 and "2" when now is 5000, while member_time 0 always gives "0".
        if (user.getMember_time() == 0) {
            Tools.setSharedPreferencesValues(context, "is_member", "0");
        } else if (now < user.getMember_time()) {
            Tools.setSharedPreferencesValues(context, "is_member", "1");
        } else {
            Tools.setSharedPreferencesValues(context, "is_member", "2");
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", user.getToken());
        // Common headers go on every later OkGo request, so individual calls do not add the token
        // themselves.
        OkGo.getInstance().addCommonHeaders(headers);
        // The messaging connection uses the same token that was just saved.
        AppContext.connectIM(user.getToken());
        // The "finishChange" string is posted on the default EventBus for any subscriber that
        // closes the login entry screens.
        EventBus.getDefault().post("finishChange");
    }
}

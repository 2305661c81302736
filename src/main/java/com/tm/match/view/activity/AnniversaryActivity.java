/*
 * Shows a countdown to the end of a 72-hour window that starts at the account's creation time,
 * plus a number taken from the recharge configuration. initData fires two independent POST
 * requests. The user-info reply sets endtime and count and starts a one-second tick: runnable
 * lowers both values and sends a message to mHander, which redraws time_tv and reposts runnable
 * until the count reaches zero, then finishes the activity. onDestroy clears both queues the tick
 * can wait in.
 */
package com.tm.match.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.login.SettingUserInfo;
import com.tm.match.bean.usercenter.HeartBRechBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.DateUtil;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.HeartBRechargeActivity;

import java.lang.reflect.Type;
import java.util.Date;

public class AnniversaryActivity extends BaseActivity {
    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    /**
     * Last parsed recharge reply; num_tv reads its config from here.
     */
    BaseBean<HeartBRechBean> baseBean;
    BaseBean<SettingUserInfo> userInfoBaseBean;
    /**
     * Milliseconds left in the window, set from the user-info reply and lowered by 1000 on each
     * tick.
     */
    long endtime;

    @Override
    public int addContentView() {
        return R.layout.anniversaryactivity;
    }

    /**
     * Seconds left; stays 60 until the user-info reply replaces it.
     */
    private int count = 60;

    /**
     * Each tick lowers endtime by one second and sends the count to mHander, which decides whether
     * to post the next tick.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            Message message = new Message();
            message.what = 0;
            endtime = endtime - 1000;
            Bundle bundle = new Bundle();
            // Post-decrement sends the current count and then lowers it, so the first tick carries
            // the full second count.
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    /**
     * Created without a Looper, so it uses the creating thread's looper, which is the UI thread
     * for an activity field. Its views can therefore be updated directly.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count_s = msg.getData().getInt("count");
                // Reposting only while the count is positive keeps one tick chain running; zero or
                // less (an account older than 72 hours starts below zero) ends it by finishing.
                if (count_s > 0) {
                    time_tv.setText(Tools.date_format(endtime));
                    time_tv.postDelayed(runnable, 1000);
                } else {
                    finish();
                }
            }
        }
    };

    @Override
    public void initData() {
        MemberView();
        UserInfo();
    }

    @Override
    protected void onDestroy() {
        // The first tick is posted here and later ticks on time_tv, so both queues are cleared; a
        // tick left pending could touch views or call finish after destroy.
        mHander.removeCallbacksAndMessages(null);
        // time_tv may already be null once bindings are cleared, hence the check.
        if (time_tv != null) time_tv.removeCallbacks(runnable);
        super.onDestroy();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.open_vip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.open_vip_tv:
                startActivity(new Intent(this, HeartBRechargeActivity.class));
                break;
        }
    }

    private void UserInfo() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.USER_INFO).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Only this request shows the loading dialog, and both onSuccess and onError close
                // it.
                UIhelper.showLoadingDialog(AnniversaryActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                }.getType();
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                    // 当前时间戳
                    long time = new Date().getTime();
                    // 设置结束时间
                    long endtime_s = DateUtil.dateToTimeStamp2(userInfoBaseBean.getData().getCreate_time()) + (24 * 3 * 3600000);
                    // Converts the end timestamp into milliseconds left. Example: created 48 hours
                    // ago gives 259,200,000 − 172,800,000 = 86,400,000 ms.
                    endtime = endtime_s - time;
                    // endtime / 1000 is already integer division on a long, so 86,400,000 ms gives
                    // count 86,400.
                    count = (int) Math.floor(endtime / 1000);
                    // The first tick goes through mHander; later ticks reschedule themselves on
                    // time_tv.
                    mHander.postDelayed(runnable, 1000);
                    // When the window has already ended, the text stays unchanged, and the tick
                    // one second later finishes the activity.
                    if (endtime > 0) time_tv.setText(Tools.date_format(endtime));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void MemberView() {
        //创建请求参数
        HttpParams httpParams = new HttpParams();
        //调用签名方法 传入参数
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.RECHARGE).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<HeartBRechBean>>() {
                }.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean != null && baseBean.isSuccess()) {
                    // Concatenation passes setText a string; an int argument would be read as a
                    // resource id.
                    num_tv.setText("" + baseBean.getData().getConfig().getLast_num());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });

    }
}

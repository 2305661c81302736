/*
 * Shows a timed purchase screen. On start it fetches the event data (an end time and a list of
 * options) and the user's diamond balance, then shows a day/hour/minute countdown and the balance
 * above a three-column grid of options. The adapter's callbacks write the chosen option index into
 * itme and the quantity into buynum. nobleAct sends both, together with an id taken from cateBean,
 * so a purchase can go out only after actView has stored a successful response. A successful
 * purchase re-runs actView and getBalance to refresh the countdown, options and balance.
 */
package com.tm.match.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.activity.LImit_Bean;
import com.tm.match.bean.usercenter.BalanceBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.DateUtil;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.user.Top_Uping_Activity;
import com.tm.match.view.adapter.activity.LimitAdapter;
import com.tm.match.view.popwindows.NSuccessMoneyWiondow;
import com.tm.match.view.popwindows.NoMoneyWiondow;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LimitActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.daty_tv)
    TextView datyTv;
    @BindView(R.id.hours_tv)
    TextView hoursTv;
    @BindView(R.id.minute_tv)
    TextView minuteTv;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.limit_rv)
    RecyclerView limit_rv;
    @BindView(R.id.lim_layout)
    RelativeLayout lim_layout;
    @BindView(R.id.price_tv)
    TextView price_tv;
    LimitAdapter limitAdapter;

    /**
     * Filled from the "mic" intent extra. While Tools.isEmpty(mic) is false, the title-bar back
     * arrow does not close the screen.
     */
    private String mic;
    @Override
    public int addContentView() {
        return R.layout.limitactivity;
    }

    /**
     * Built without an explicit Looper while the activity is constructed on the main thread, so
     * messages are handled there. It receives the option index posted by imtemCheck and calls
     * setItem only when that index differs from itme, then stores it. The message's what code is
     * never checked.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int item = (int) msg.obj;
            if (itme != item) {
                limitAdapter.setItem(item);
            }
            itme = item;
        }
    };

    /**
     * Holds the last parsed actView response. nobleAct reads the option list from it, so a
     * purchase is sent only once this is non-null and successful.
     */
    BaseBean<LImit_Bean> cateBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("藩王限时活动");
        limitAdapter = new LimitAdapter();
        limit_rv.setLayoutManager(new GridLayoutManager(this, 3));
        limit_rv.setAdapter(limitAdapter);
        // Both callbacks record the quantity. check applies the selection immediately, while
        // imtemCheck defers it through the handler.
        limitAdapter.setLimitCheckListener(new LimitAdapter.LimitCheckListener() {

            @Override
            public void check(int item, String nums) {
                if (itme != item) {
                    limitAdapter.setItem(item);
                }
                itme = item;
                buynum = nums;
            }

            @Override
            public void imtemCheck(int item, String nums) {
                buynum = nums;
                // Sleeps 100 ms on a background thread and then posts the index to handler, so
                // setItem runs on the main thread after the current adapter callback has returned.
                new Thread(() -> {
                    try {
                        Thread.sleep(100);
                        handler.obtainMessage(1231, item).sendToTarget();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }
        });


        if (getIntent().hasExtra("mic")) {
            mic= getIntent().getStringExtra("mic");
        }
        // The two requests run in parallel and can finish in either order; only getBalance shows a
        // loading dialog.
        actView();
        getBalance();
    }

    /**
     * Posts a signed request and renders the balance total to one decimal place, e.g. a total of
     * "12.345" becomes 12.3. The loading dialog is stopped on both success and error.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(LimitActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();

                        Type type = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        BaseBean<BalanceBean> data = GsonHelper.gson.fromJson(response.body(), type);
                        if (data.isSuccess()) {
                            // Double.valueOf throws if total is not numeric, and String.format
                            // uses the default locale for the decimal separator.
                            String bigDecimal = String.format("%.1f", Double.valueOf(data.getData().getTotal()));
                            price_tv.setText("剩余钻石：" + bigDecimal + "钻");
                        } else {
                            UIhelper.ToastMessage(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    @OnClick({R.id.activity_title_include_left_iv,R.id.buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // The screen closes only when Tools.isEmpty(mic) returns true; otherwise this
                // click does nothing.
                if (Tools.isEmpty(mic)){
                    finish();
                }
                break;
            case R.id.buy_tv:
                nobleAct();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always finishes the screen and consumes the event, whatever mic
        // holds.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Tools.isEmpty(mic);
            finish();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Loads the event, fills the countdown labels, and hands the option list to the adapter; the
     * response is kept in cateBean for nobleAct.
     */
    private void actView() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.ACTVIEW)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<LImit_Bean>>() {
                        }.getType();
                        cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            // The current time is formatted to text and parsed back through
                            // DateUtil.dateToTimeStamp; ts is then divided by 1000 so it is on the
                            // same scale as end_time.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sdf.format(new Date());
                            Long ts = DateUtil.dateToTimeStamp(date);

                            // Example: surplus 90061 gives day 90061/86400 = 1, hour
                            // (90061%86400)/3600 = 3661/3600 = 1, and minute (90061%3600)/60 =
                            // 61/60 = 1. Integer.valueOf throws if end_time is not an integer
                            // string.
                            int surplus = Integer.valueOf(cateBean.getData().getEnd_time()) - Integer.valueOf(ts / 1000 + "");
                            // When surplus is zero or negative, the labels keep their previous
                            // text, but the option list is still passed to the adapter.
                            if (surplus > 0) {
                                long day = surplus / (24 * 60 * 60);
                                long hour = (surplus % (24 * 60 * 60)) / (60 * 60);
                                long minute = (surplus % (60 * 60)) / 60;
                                datyTv.setText(day + "");
                                hoursTv.setText(hour + "");
                                minuteTv.setText(minute + "");
                            }
                            limitAdapter.setConfig(cateBean.getData().getConfig());
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The quantity as a string, taken from the adapter's callbacks; it starts at "1".
     */
    private String buynum = "1";
    /**
     * The index of the selected option in the config list; it starts at 0, the first option.
     */
    private int itme = 0;

    private void nobleAct() {
        // Only the exact string "0" is rejected here; any other value is sent as-is.
        if (buynum.equals("0")) {
            Toast.makeText(LimitActivity.this, "请输入购买数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns silently if the event data has not loaded or the load failed.
        if (cateBean == null || !cateBean.isSuccess()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // itme must be a valid index into the config list, or get throws.
        httpParams.put("id", cateBean.getData().getConfig().get(itme).getId());
        httpParams.put("num", buynum);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.NOBLEACT)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        // This local variable shadows the field, so the stored event data is not
                        // replaced by the purchase response.
                        BaseBean cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            // Reloads the countdown, options and balance after a purchase.
                            actView();
                            getBalance();
                            new NSuccessMoneyWiondow(LimitActivity.this, lim_layout);

                        } else {
                            // Only this exact server message opens the low-balance window, whose
                            // button starts Top_Uping_Activity; any other failure is shown as a
                            // toast.
                            if (cateBean.getMsg().equals("余额不足")) {
                                new NoMoneyWiondow(LimitActivity.this, lim_layout, "余额不足，请充值")
                                        .setTg_listener(() -> startActivity(new Intent(LimitActivity.this, Top_Uping_Activity.class)));
                            } else {
                                UIhelper.ToastMessage(cateBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}

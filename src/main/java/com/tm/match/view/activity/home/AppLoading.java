/*
 * A splash screen. It first opens PermissionActivity with four permissions, then starts a 3 second
 * countdown on the main-thread handler. It also sends the CONFIG and SENSITIVE requests at the
 * same time. The config response is saved to preferences and may show ads. When the countdown ends
 * or the ring is tapped, goNext opens the main or login screen once and finishes.
 */
package com.tm.match.view.activity.home;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.tm.match.R;
import com.tm.match.bean.NewUserBean;
import com.tm.match.bean.login.AppConfigBean;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.RoundProgressBar;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Change_Login_Activity;
import com.tm.match.view.activity.login.Login_Activity;
import com.tm.match.view.activity.push.PermissionActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：显示广告（一张图或轮播），右上角“跳过”倒计时 3 秒（点它立即跳过）。
 * 同时取应用设置（CONFIG）与敏感词（SENSITIVE）存到本地，并请求需要的权限。
 * 倒计时结束或跳过后：已登录进主界面，否则进登录入口。
 */
public class AppLoading extends BaseActivity {
    /**
     * 话题作者的点赞数与评论（话题页在内存里读写）。
     */
    public static List<NewUserBean> newUserBeanList = new ArrayList<>();

    /**
     * 30 ticks of 100 ms give the 3 second countdown.
     */
    static final int COUNT_DOWN_TICKS = 30;
    static final long TICK_MILLIS = 100;

    @BindView(R.id.adsFl)
    FrameLayout adsParent;
    @BindView(R.id.f_load_gg)
    RelativeLayout f_load_gg;
    @BindView(R.id.recycler)
    XBanner recycler;
    @BindView(R.id.img_gg)
    ImageView img_gg;
    @BindView(R.id.load_goto_gg)
    RoundProgressBar loadGotoGg;

    /**
     * A main-looper handler, so ticks can update the view directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first goNext so a tap and the last tick cannot both navigate.
     */
    private boolean gone;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The progress bar doubles as the tick counter.
            loadGotoGg.setProgress(loadGotoGg.getProgress() + 1);
            if (loadGotoGg.getProgress() >= COUNT_DOWN_TICKS) {
                goNext();
            } else {
                // The tick reschedules itself until the count is reached.
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    @Override
    public int addContentView() {
        return R.layout.activity_app_loading;
    }

    @Override
    public void initData() {
        // PermissionActivity opens on top while this screen keeps counting beneath it.
        startActivity(new Intent(this, PermissionActivity.class).putExtra("permissions", new String[]{
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}));
        // The max is set before the first tick so progress is clamped against 30, not the default
        // 100.
        loadGotoGg.setMax(COUNT_DOWN_TICKS);
        loadGotoGg.setOnClickListener(v -> goNext());
        // The first tick comes after 100 ms.
        handler.postDelayed(tick, TICK_MILLIS);
        getConfig();
        getSensitive();
    }

    /**
     * 倒计时结束或跳过：进主界面或登录入口，只走一次。
     */
    void goNext() {
        if (gone) {
            return;
        }
        gone = true;
        // A tap can come before the countdown ends, so the pending tick is removed.
        handler.removeCallbacks(tick);
        if (Login_Activity.isLogin(this)) {
            // MainActivity.changNum is reset to 0 before the main screen opens.
            MainActivity.changNum = 0;
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, Change_Login_Activity.class));
        }
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the screen without goNext, so no tick runs on a destroyed activity.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    private void getConfig() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.CONFIG).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<AppConfigBean>>() {
                }.getType();
                // TypeToken keeps the generic type, so data parses as AppConfigBean and not as a
                // map.
                BaseBean<AppConfigBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // On failure or missing data nothing is saved, and the countdown still goes on.
                if (!bean.isSuccess() || bean.getData() == null) {
                    return;
                }
                AppConfigBean config = bean.getData();
                saveConfig(config);
                // A null new_users keeps the current list.
                if (config.getNew_users() != null) {
                    newUserBeanList = config.getNew_users();
                }
                // The reply may arrive after goNext has finished the activity, so ads are skipped
                // then.
                if (!isDestroyed()) {
                    showAds(config.getAds());
                }
            }
        });
    }

    /**
     * Written through the application context, so saving works after this activity is gone. Each
     * value goes through the string or int overload that matches its getter's type.
     */
    private void saveConfig(AppConfigBean config) {
        android.content.Context context = AppContext.applicationContext;
        Tools.setSharedPreferencesValues(context, "open_auto_check", config.getOpen_auto_check());
        Tools.setSharedPreferencesValues(context, "cityUnline", config.getCityUnline());
        Tools.setSharedPreferencesValues(context, "has_wechat", config.getHas_wechat());
        Tools.setSharedPreferencesValues(context, "join_coin_str", config.getJoin_coin_str());
        Tools.setSharedPreferencesValues(context, "eggHidden", config.getEggHidden());
        Tools.setSharedPreferencesValues(context, "VersionCode", config.getVersion_code());
        Tools.setSharedPreferencesValues(context, "VersionDetail", config.getVersion_detail());
        Tools.setSharedPreferencesValues(context, "VersionForce", config.getVersion_force());
        Tools.setSharedPreferencesValues(context, "VersionUrl", config.getVersion_url());
    }

    /**
     * 一条广告显示成一张图，多条轮播。
     */
    private void showAds(List<ImgsBean> ads) {
        // With no ads, both ad views keep their layout visibility.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        if (ads.size() == 1) {
            img_gg.setVisibility(View.VISIBLE);
            // A radius of 0 becomes 1 px inside loadRoundImage.
            ImageLoaderUtil.getInstance().loadRoundImage(this, ads.get(0).getImg(), img_gg, 0);
            return;
        }
        recycler.setVisibility(View.VISIBLE);
        recycler.setBannerData(R.layout.app_loading_banner_item, ads);
        // Called for each banner page, and the model is cast back to ImgsBean.
        recycler.loadImage((banner, model, view, position) -> {
            ImgsBean ad = (ImgsBean) model;
            ((TextView) view.findViewById(R.id.banner_title_tv)).setText(ad.getTitle());
            ImageLoaderUtil.getInstance().loadRoundImage(AppLoading.this, ad.getImg(), view.findViewById(R.id.banner_iv), 0);
        });
    }

    /**
     * 敏感词：整条回答（BaseBean<SensitiveBean> 的 JSON）存为 "Sensitive"，发布内容的页面读它。
     */
    private void getSensitive() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.SENSITIVE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as a raw BaseBean only to read the success flag.
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (bean.isSuccess()) {
                    // The whole raw response body is stored, not just its data field.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "Sensitive", response.body());
                }
            }
        });
    }
}

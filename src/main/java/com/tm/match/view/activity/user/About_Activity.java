/*
 * Shows the about screen: version-name labels, links to bundled HTML pages and the feedback
 * screen, and a manual update check. Tapping the version label compares a version code cached in
 * shared preferences with the installed one. If the cached code is higher, a MainPopWindows is
 * built with the cached detail text and force flag, and this activity is its listener. When that
 * popup calls Onclick, showDialog opens a progress dialog and starts DownloadApk on a new thread
 * with the cached "VersionUrl". Fields and click handling are wired by About_Activity_ViewBinding.
 */
package com.tm.match.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.match.R;
import com.tm.match.common.AppContext;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.dialogview.AppUpdateProgressDialog;
import com.tm.match.service.DownloadApk;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.WebViewActivity;
import com.tm.match.view.popwindows.MainPopWindows;

public class About_Activity extends BaseActivity implements MainPopWindows.MainListerner {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.v_tv)
    TextView v_tv;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.about_layout)
    LinearLayout about_layout;

    /**
     * Replaced on each showDialog call and handed to DownloadApk together with the URL.
     */
    AppUpdateProgressDialog dialog;
    MainPopWindows mainPopWindows;
    @Override
    public int addContentView() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("关于我们");
        v_tv.setText("V" + Tools.getAppVersionName(this));
        code_tv.setText("版本" + Tools.getAppVersionName(this));
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup throws. With 0, any cached
     * code above 0 counts as newer, for example 5 > 0.
     */
    public int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.code_tv,R.id.user_xieyi_layout,R.id.user_sxieyi_layout,R.id.fk_layout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                About_Activity.this.finish();
                break;
            case R.id.code_tv:
                //获取版本升级信息
                int VersionCode = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionCode", 0);
                if (VersionCode > getLocalVersion(this)) {
                    //有新版本
                    String versionDetail = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionDetail");
                    int versionForce = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionForce", 0);
                    // The popup is anchored on about_layout. Its confirm callback comes back
                    // through MainListerner.Onclick on this activity.
                    mainPopWindows = new MainPopWindows(this, about_layout, versionDetail, versionForce);
                    mainPopWindows.setMainListerner(this);
                } else {
                    //已是最新版本
                    code_tv.setText("已是最新版本");
                }
                break;
            case R.id.user_xieyi_layout:
                startActivity(new Intent(About_Activity.this, WebViewActivity.class).putExtra("url", "file:///android_asset/user_protocol.html"));
                break;
            case R.id.user_sxieyi_layout:
                startActivity(new Intent(About_Activity.this, WebViewActivity.class).putExtra("url", "file:///android_asset/花季传媒隐私政策.html"));
                break;
            case R.id.fk_layout:
                startActivity(new Intent(About_Activity.this, FeedBackActivity.class));
                break;
        }
    }

    /**
     * 显示进度条弹框
     */
    private void showDialog() {
        dialog = new AppUpdateProgressDialog(this);
        // Only the first back-key event (repeat count 0) is consumed, with a toast. Any other key
        // event returns false and falls through to default handling.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                Toast.makeText(About_Activity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        });

        dialog.show();
        String versionUrl = Tools.getSharedPreferencesValues(AppContext.applicationContext, "VersionUrl");
        // The download runs off the UI thread. It receives this activity, the dialog and the
        // cached URL.
        new Thread(new DownloadApk(About_Activity.this, dialog, versionUrl)).start();
    }

    /**
     * MainListerner callback from the update popup; it starts the download.
     */
    @Override
    public void Onclick() {
        showDialog();
    }
}

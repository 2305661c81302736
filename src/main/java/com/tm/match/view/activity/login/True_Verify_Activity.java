/*
 * Lets a new user take a photo for an avatar, uploads it to Qiniu storage and then saves the
 * resulting address to the profile. upload first fetches an upload token and a base URL from the
 * server, then puts the file under a timestamp key. Only a successful put sets header_img. The
 * next button requires header_img, so the save cannot happen before an upload has finished, while
 * skip and back both go straight to the main screen.
 */
package com.tm.match.view.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.match.R;
import com.tm.match.bean.login.QNBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.ypx.imagepicker.ImagePicker;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 注册最后一步：上传头像。点头像拍照并上传到七牛，“下一步”保存头像（CHANGE_USER header_img）后进入主界面；
 * “跳过”直接进入主界面。
 */
public class True_Verify_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.tiaoguo_tv)
    TextView tiaoguo_tv;

    /**
     * 上传成功后的头像地址。
     */
    String header_img;

    @Override
    public int addContentView() {
        return R.layout.activity_true_verify;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("上传头像");
    }

    @OnClick({R.id.next_tv, R.id.head_iv, R.id.tiaoguo_tv, R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_iv:
                ImagePicker.takePhoto(this, null, true, list -> {
                    // Only the first returned photo is uploaded. An empty result does nothing.
                    if (list.size() > 0) {
                        upload(list.get(0).getPath());
                    }
                });
                break;
            case R.id.next_tv:
                if (Tools.isEmpty(header_img)) {
                    UIhelper.ToastMessage("请上传头像");
                } else {
                    saveHead();
                }
                break;
            case R.id.tiaoguo_tv:
            // Back shares skip's path, so leaving this step always opens the main screen rather
            // than the previous one.
            case R.id.activity_title_include_left_iv:
                goMain();
                break;
        }
    }

    private void goMain() {
        // Sets MainActivity's static changNum to 0 before it is started.
        MainActivity.changNum = 0;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void upload(String path) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog spans both the token request and the file upload. Each exit path
                // stops it.
                UIhelper.showLoadingDialog(True_Verify_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (!bean.isSuccess()) {
                    // Stopped here because the upload callback, which would otherwise stop it,
                    // never runs.
                    UIhelper.stopLoadingDialog();
                    UIhelper.ToastMessage(bean.getMsg());
                    return;
                }
                // Copied into a final local so the upload lambda can use it.
                final String url = bean.getData().getUrl();
                Configuration config = new Configuration.Builder().zone(FixedZone.zone0).build();
                // The key is the current time in milliseconds plus ".jpg", for example
                // 1234567890123.jpg. The final null means no upload options are passed.
                new UploadManager(config).put(new File(path), System.currentTimeMillis() + ".jpg", bean.getData().getToken(),
                        (key, info, res) -> {
                            UIhelper.stopLoadingDialog();
                            if (info.isOK()) {
                                // The address is the server's base URL joined directly with the
                                // key, with no separator added. For example, a base ending in "/"
                                // becomes ".../1234567890123.jpg".
                                header_img = url + key;
                                // The preview loads the local file, not the uploaded URL.
                                ImageLoaderUtil.getInstance().loadCircleImage(True_Verify_Activity.this, path, head_iv);
                            } else {
                                UIhelper.ToastMessage("上传失败，请重试");
                            }
                        }, null);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void saveHead() {
        HttpParams params = new HttpParams();
        params.put("header_img", header_img);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                if (bean.isSuccess()) {
                    // Cached in shared preferences only after the server accepts the new avatar,
                    // then the screen leaves for the main screen.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "header_img", header_img);
                    goMain();
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }
}

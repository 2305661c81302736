/*
 * Runs real-person verification with one photo. initData shows the example pose from getExample
 * and makes the button open the camera. The first photo taken goes to upload, which gets an upload
 * token, sends the file to Qiniu and passes the resulting address to submit. submit posts the
 * address and, on success, stores is_real as 1 and opens the main screen. One loading dialog spans
 * the token request, the upload and the submit, and each failure point closes it.
 */
package com.tm.match.view.activity.login;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tm.match.bean.activity.True_Bean;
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
 * 真人认证（全自动，设置 open_auto_check 为 "1" 时使用）：看示例姿势，拍一张本人照片，
 * 上传后提交（CHANGE_USER girl_img），服务器当场审核；通过后记下 is_real=1，回到主界面。
 */
public class GirlTrueActivity extends BaseActivity {
    ImageView comple_iv;
    TextView login_tv;

    @Override
    public int addContentView() {
        return R.layout.girl_true_layout;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("真人认证");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        comple_iv = findViewById(R.id.comple_iv);
        login_tv = findViewById(R.id.login_tv);
        // Only the first photo is used, and an empty result, such as a cancelled capture, uploads
        // nothing.
        login_tv.setOnClickListener(v -> ImagePicker.takePhoto(this, null, true, list -> {
            if (list.size() > 0) {
                upload(list.get(0).getPath());
            }
        }));
        getExample();
    }

    private void getExample() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETEXAMPLE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<True_Bean>>() {
                }.getType();
                BaseBean<True_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // The example image is drawn with rounded corners of radius 7.
                    ImageLoaderUtil.getInstance().loadRoundImage(GirlTrueActivity.this, bean.getData().getExample_img_reg(), comple_iv, 7);
                } else {
                    // On failure the example area stays empty and the message is shown, but the
                    // photo button still works.
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }
        });
    }

    /**
     * 取上传凭证，把照片传到七牛，再提交照片地址。
     */
    private void upload(String path) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This dialog stays open through the upload and closes only when submit finishes
                // or an earlier step fails.
                UIhelper.showLoadingDialog(GirlTrueActivity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // A failed token reply ends the chain: the dialog closes, the reason is shown, and
                // nothing is uploaded.
                if (!bean.isSuccess()) {
                    UIhelper.stopLoadingDialog();
                    UIhelper.ToastMessage(bean.getMsg());
                    return;
                }
                // Address prefix returned with the token. The uploaded file's key is appended to
                // it to form the photo address.
                final String url = bean.getData().getUrl();
                // The uploader is configured for fixed zone 0.
                Configuration config = new Configuration.Builder().zone(FixedZone.zone0).build();
                // The key is the current time in milliseconds plus ".jpg", so each attempt gets a
                // new name. For example, key "1234.jpg" under prefix P makes submit receive P +
                // "1234.jpg".
                new UploadManager(config).put(new File(path), System.currentTimeMillis() + ".jpg", bean.getData().getToken(),
                        (key, info, res) -> {
                            // Once the activity is destroyed the chain stops; that case falls into
                            // the else branch along with a failed upload.
                            if (info.isOK() && !isDestroyed()) {
                                submit(url + key);
                            } else {
                                UIhelper.stopLoadingDialog();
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

    private void submit(String girl_img) {
        HttpParams params = new HttpParams();
        params.put("girl_img", girl_img);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog opened in upload ends here.
                UIhelper.stopLoadingDialog();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                // The server's verdict is shown whether or not verification passed. On failure the
                // user can take another photo.
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    // Storing is_real locally records the pass without another request.
                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", 1);
                    // changNum is reset to 0 before the main screen starts.
                    MainActivity.changNum = 0;
                    startActivity(new Intent(GirlTrueActivity.this, MainActivity.class));
                    // Finishing removes this screen, so back from the main screen does not return
                    // to it.
                    finish();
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

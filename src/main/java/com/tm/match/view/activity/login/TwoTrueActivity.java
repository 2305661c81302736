/*
 * Runs an in-person verification screen. On start it fetches an example image and shows it.
 * Tapping the login button takes a photo, uploads it to Qiniu cloud storage, and posts the
 * resulting URL to the user-change endpoint. The photo flow is a chain of asynchronous callbacks:
 * takePhoto, then getQNTk for a token and domain, then upToQN for the upload, then changeUser,
 * which opens MainActivity on success. The fields mQNDominUrl and girl_img carry state between
 * steps: each is written in one callback and read in the next.
 */
package com.tm.match.view.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.match.R;
import com.tm.match.bean.activity.True_Bean;
import com.tm.match.bean.login.QNBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoTrueActivity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.comple_iv)
    ImageView comple_iv;
    @BindView(R.id.shoushi_example_iv)
    ImageView shoushiExampleIv;
    @BindView(R.id.up_head_layout)
    RelativeLayout upHeadLayout;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.true_verify_layout)
    LinearLayout true_verify_layout;
    /**
     * Holds the parsed reply of the example-image request and is assigned only in getExample's
     * onSuccess.
     */
    BaseBean<True_Bean> true_Bean;

    /**
     * Domain prefix returned together with the upload token, and empty until a token request
     * succeeds. upToQN prepends it to the stored object key to build the image URL.
     */
    String mQNDominUrl = "";
    /**
     * URL of the uploaded photo, set in upToQN's completion handler and sent by changeUser.
     */
    private String girl_img;

    @Override
    public void initData() {
        activityTitleIncludeCenterTv.setText("真人验证");

        darkImmerseFontColor();

        // The example request starts as soon as the screen's data is initialised.
        getExample();
    }

    private void getExample() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GETEXAMPLE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog opened in onStart is closed before parsing, so it is
                        // dismissed on both the success and the rejection branch; onError closes
                        // it for transport failures.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<True_Bean>>() {
                        }.getType();
                        true_Bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (true_Bean.isSuccess()) {
                            // Shows the example_img_reg image from the reply in comple_iv as a
                            // rounded image.
                            ImageLoaderUtil.getInstance().loadRoundImage(TwoTrueActivity.this, true_Bean.getData().getExample_img_reg(), comple_iv, 7);
                        }else {
                            UIhelper.ToastMessage(true_Bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(TwoTrueActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Asks the server for an upload token for the local photo at url. On success it stores the
     * returned domain and starts the upload with the current time in milliseconds as the key; for
     * example, a time value of 123456 gives the object name 123456.jpg in upToQN.
     */
    private void getQNTk(String url) {
        HttpParams params = new HttpParams();

        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The domain must be stored before upToQN runs, because its completion
                        // handler reads mQNDominUrl.
                        if (baseBean.isSuccess()) {
                            mQNDominUrl = baseBean.getData().getUrl();
                            upToQN(new File(url), System.currentTimeMillis() + "", baseBean.getData().getToken());
                        } else {
                            // A rejected token request ends the chain here: the server message is
                            // shown and any loading dialog is closed.
                            Tools.showTip(TwoTrueActivity.this, baseBean.getMsg());
                            UIhelper.stopLoadingDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public int addContentView() {
        return R.layout.girl_true_layout;
    }


    /**
     * Handles the back icon and the login button; the dispatch is wired in
     * TwoTrueActivity_ViewBinding.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.login_tv:
                // Opens the camera; only the first returned item's path starts the upload, and an
                // empty result list does nothing.
                ImagePicker.takePhoto(TwoTrueActivity.this, null, true, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> list) {
                        if (list.size() > 0) {
                            getQNTk(list.get(0).getPath());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Uploads file under the name key plus ".jpg", using the token from getQNTk. When the upload
     * succeeds, it builds the public URL and hands it to changeUser.
     */
    private void upToQN(File file, String key, String token) {

        // At 512 * 1024 bytes, each chunk of a chunked upload is 524288 bytes.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .connectTimeout(10) //链接超时（秒）
                .useHttps(true)    //是否使用https上传域名
                .responseTimeout(30) //服务器响应超时（秒）
                .zone(FixedZone.zone0) //设置上传区域
                .build();
        // A new UploadManager is built for every upload, so nothing is shared between calls.
        UploadManager uploadManager = new UploadManager(config);
        // The last argument, null, passes no extra upload options.
        uploadManager.put(file, key + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {


                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The URL is plain concatenation with no separator added. A domain
                                // D and a returned key K give D followed directly by K, so D must
                                // already end with any needed separator.
                                final String fileCropUri = mQNDominUrl + response.getString("key");
                                TwoTrueActivity.this.girl_img = fileCropUri;
                                // Skips the profile update if the activity was destroyed during
                                // the upload, since changeUser's success path starts another
                                // activity from this one and finishes it.
                                if (!isDestroyed()) {
                                    changeUser();
                                }
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileCropUri);

                            } catch (JSONException e) {
                                // If the reply has no "key" entry, girl_img stays unset, the
                                // dialog closes and the chain ends.
                                UIhelper.stopLoadingDialog();
                                e.printStackTrace();
                            }
                        } else {
                            UIhelper.stopLoadingDialog();
                            Log.i("qiniu", "Upload Fail");
                        }
                        // Logged for every outcome, after either branch.
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
    }

    /**
     * Posts girl_img to the user-change endpoint. On success it resets MainActivity.changNum to 0,
     * opens MainActivity and finishes this screen; on rejection the user stays here and can take
     * the photo again.
     */
    private void changeUser() {
        HttpParams params = new HttpParams();
        params.put("girl_img", girl_img);
        // Signing runs after girl_img has been added to the parameters.
        Tools.getSign(params);

        OkGo.<String>post(URLs.CHANGE_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            UIhelper.ToastMessage("提交成功");
                            MainActivity.changNum = 0;
                            startActivity(new Intent(TwoTrueActivity.this, MainActivity.class));
                            finish();
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport failures close the dialog, but no message is shown.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}

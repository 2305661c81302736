/*
 * Collects a user's real name, ID number and three identity photos and submits them for
 * verification. On opening, it asks the server for a review note and either shows or hides it.
 * Tapping a photo slot records the slot in type and opens a popup that offers camera or gallery.
 * The chosen file's path goes to getQNTk, which fetches an upload token and domain; upToQN then
 * sends the file to Qiniu and stores the resulting URL in face, back or img. The commit button
 * checks all five values and only then posts them through getCash.
 */
package com.tm.match.view.activity.user;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.match.R;
import com.tm.match.bean.activity.Authent_Bean;
import com.tm.match.bean.login.QNBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.utils.WeChatPresenter;
import com.tm.match.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class Authentication_Activity extends BaseActivity {
    private static final int TAKE_PICTURE = 0;

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.name_edt)
    EditText nameEdt;
    @BindView(R.id.id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.id_card_z_image)
    ImageView idCardZImage;
    @BindView(R.id.id_card_f_image)
    ImageView idCardFImage;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.aithentication_layout)
    RelativeLayout aithentication_layout;
    @BindView(R.id.zp_image)
    ImageView zpImage;
    @BindView(R.id.cd_card_tv)
    TextView cd_card_tv;
    /**
     * Full URLs of the uploaded front, back and handheld photos, set only by a successful upload
     * in upToQN. The commit check in onViewClicked blocks submission until Tools.isEmpty passes
     * for each one.
     */
    String face;
    String back;
    String img;
    /**
     * Copied from the text fields only when commit is tapped, so getCash sends exactly what was
     * typed at that moment.
     */
    String ID_num;
    String real_name;
    /**
     * Domain prefix shared by all uploads. Each successful token response overwrites it just
     * before its own upload starts, and upToQN joins it to the returned key.
     */
    String mQNDominUrl = "";
    /**
     * Chooses which slot an upload fills: 1 front (face), 2 back, 3 handheld (img), and -1 until a
     * slot is tapped. It is read when a picked file starts its upload, so tapping another slot
     * afterwards does not move that image.
     */
    private int type = -1;
    private Uri cropImageUri;
    private Uri imageUri;

    @Override
    public int addContentView() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("身份认证");
        // Runs every time the screen opens. The loading dialog it shows covers the screen until
        // the note arrives or the request fails.
        getCheckview();

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv, R.id.id_card_z_image, R.id.id_card_f_image, R.id.zp_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Checks run in a fixed order: ID number, name, front, back, handheld. The first
                // empty one shows a toast and returns, so only one message appears per tap and
                // getCash runs only when all five are present.
                ID_num = idCardEdt.getText().toString();
                if (Tools.isEmpty(ID_num)) {
                    Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                real_name = nameEdt.getText().toString();
                if (Tools.isEmpty(real_name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(face)) {
                    Toast.makeText(this, "请上传正面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(back)) {
                    Toast.makeText(this, "请上传反面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(img)) {
                    Toast.makeText(this, "请上传手持身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                getCash();
                break;
            case R.id.id_card_f_image:
                type = 2;
                showPopwindows();
                break;
            case R.id.id_card_z_image:
                type = 1;
                showPopwindows();
                break;
            case R.id.zp_image:
                type = 3;
                showPopwindows();
                break;
        }
    }

    void showPopwindows() {
        // A new popup is built on each tap, anchored to the root layout, with its delete option
        // turned off. A slot can therefore be replaced by another upload but never emptied from
        // here.
        PopupWindows popupWindows = new PopupWindows(this, aithentication_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(new PopupWindows.showPhoto() {
            @Override
            public void onclick(int code) {
                // Code 1 opens the camera and code 2 the gallery; any other code does nothing. In
                // both cases only the first returned item is uploaded, and an empty list uploads
                // nothing.
                if (code == 1) {
                    ImagePicker.takePhoto(Authentication_Activity.this, null, true, list -> {
                        if (list.size() > 0) {
                            getQNTk(list.get(0).getPath());
                        }
                    });
                } else if (code == 2) {
                    // The gallery is set to pick a single image, excluding GIFs, with no camera
                    // tile and four columns. Its callback receives the selection when picking
                    // completes.
                    ImagePicker.withMulti(new WeChatPresenter())
                            .setMaxCount(1)
                            .setColumnCount(4)
                            .mimeTypes(MimeType.ofImage())
                            .filterMimeTypes(MimeType.GIF)
                            .showCamera(false)
                            .setPreview(true)
                            .setPreviewVideo(true)
                            .setSinglePickImageOrVideoType(true)
                            .setSinglePickWithAutoComplete(false)
                            .setOriginal(false)
                            .setDefaultOriginal(false)
                            .setSelectMode(0)
                            .setLastImageList(null)
                            .setShieldList(null)
                            .pick(Authentication_Activity.this, list -> {
                                if (list.size() > 0) {
                                    getQNTk(list.get(0).getPath());
                                }
                            });
                }
            }
        });

    }

    /**
     * 用户身份认证
     */
    private void getCash() {
        // All five values are sent as they stand. Face, back and img are the full URLs built in
        // upToQN, not local file paths.
        HttpParams params = new HttpParams();
        params.put("ID_num", ID_num);
        params.put("real_name", real_name);
        params.put("face", face);
        params.put("back", back);
        params.put("img", img);
        // Tools.getSign is given the params only after every field has been added.
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHECK).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The dialog opened here is closed in onSuccess and again in onError.
                UIhelper.showLoadingDialog(Authentication_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // Parsed as a raw BaseBean because only the message and the success flag are read.
                // The server's message is toasted in either case, and the screen closes only on
                // success, keeping the entered data otherwise.
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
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

    private void getCheckview() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHECKVIEW).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Authentication_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Authent_Bean>>() {
                }.getType();
                BaseBean<Authent_Bean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    // An empty explanation hides the note entirely; otherwise the server text
                    // replaces the note's layout text. A failed result toasts the server message
                    // and leaves the note as laid out.
                    if (Tools.isEmpty(baseBean.getData().getCheck_explain())) {
                        cd_card_tv.setVisibility(View.GONE);
                    } else {
                        cd_card_tv.setText(baseBean.getData().getCheck_explain());
                    }
                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void getQNTk(final String fileCropUri) {
        // The slot is copied into a local before the network call because the callbacks below run
        // only when the responses arrive.
        final int slot = type;
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // This local named type hides the slot field inside onSuccess, which is why the
                // captured slot value, not the field, is passed on.
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // On success the domain is saved and the file is uploaded under a key made from
                // the current time in milliseconds; for example 123456 becomes object 123456.jpg
                // in upToQN. On failure a tip shows and no upload happens. A network error goes
                // only to the superclass, so the slot keeps its earlier image.
                if (baseBean.isSuccess()) {
                    mQNDominUrl = baseBean.getData().getUrl();
                    upToQN(new File(fileCropUri), System.currentTimeMillis() + "", baseBean.getData().getToken(), slot);
                } else {
                    Tools.showTip(Authentication_Activity.this, baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Uses the current type field rather than a captured slot, so the slot filled is whichever was
     * tapped last when this runs.
     */
    private void upToQN(File file, String key, String token) {
        upToQN(file, key, token, type);
    }

    private void upToQN(File file, String key, String token, final int slot) {

        // Uploads in chunks of 512 × 1024 = 524288 bytes over HTTPS, with connect and response
        // timeouts of 10 and 30, to the fixed zone0 region.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分块上传时，每块的大小
                .connectTimeout(10)//链接超时
                .useHttps(true)   //是否使用https上传
                .responseTimeout(30)  //服务器响应超时
                .zone(FixedZone.zone0) //指定上传区域
                .build();
        // A new manager with this configuration is built for every upload.
        UploadManager uploadManager = new UploadManager(config);


        // The stored object name is the given key plus .jpg, and null is passed for the upload
        // options argument.
        uploadManager.put(file, key + ".jpg", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Only a successful upload changes state. The returned key is appended to the
                // saved domain with no separator added, so domain D and key 123456.jpg give
                // D123456.jpg.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        String imgKey = mQNDominUrl + res.getString("key");

                        // The slot is the one chosen when this upload started. The field and the
                        // preview always change together.
                        if (slot == 1) {
                            ImageLoaderUtil.getInstance().loadRoundImage(Authentication_Activity.this,imgKey,idCardZImage,8);
                            face = imgKey;
                        } else if (slot == 2) {
                            ImageLoaderUtil.getInstance().loadRoundImage(Authentication_Activity.this,imgKey,idCardFImage,8);
                            back = imgKey;
                        } else if (slot == 3) {
                            ImageLoaderUtil.getInstance().loadRoundImage(Authentication_Activity.this,imgKey,zpImage,8);
                            img = imgKey;
                        }

                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + imgKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload is only logged. The user sees no message, and the slot keeps
                    // whatever value it held earlier.
                    Log.i("qiniu", "Upload Fail");
                }
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }
}

/*
 * Builds a topic-creation screen where the user enters a short intro line, picks a square-cropped
 * avatar and up to three intro pictures. Each picked image is uploaded to Qiniu cloud storage
 * before it shows on screen. A pick flows from the picker callback to getQNTk, which fetches an
 * upload token and domain, then to upToQN. The completion handler of upToQN writes the resulting
 * URL either to header_ing or into list, depending on the shared is_head flag. Publishing checks
 * that text, avatar and a first picture exist, saves the first picture's URL on a worker thread,
 * and lets handler close the screen on the main thread.
 */
package com.tm.match.view.activity.newActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.tm.match.R;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.bean.login.QNBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.ImageUtils;
import com.tm.match.utils.Tools;
import com.tm.match.utils.WeChatPresenter;
import com.tm.match.view.adapter.activity.PubushDynamicAadapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateActivity extends BaseActivity implements PubushDynamicAadapter.PublishListener {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.phone_rv)
    RecyclerView phoneRv;
    PubushDynamicAadapter adapter;
    @BindView(R.id.create_edt)
    EditText create_edt;

    /**
     * Picture slots shown by adapter. It starts with one entry whose img is empty and img_id is
     * -1. Each successful picture upload fills the entry at position and appends a fresh empty
     * one, so after two uploads into the trailing slot it holds two URLs plus the empty entry.
     */
    private List<ImgsBean> list;

    /**
     * Created while the activity is constructed, so handleMessage runs on the main thread and may
     * touch the UI. After its delay, the publish worker thread posts an empty message here, which
     * closes the loading dialog, shows the submitted-for-review toast and finishes the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UIhelper.stopLoadingDialog();
            Toast.makeText(CreateActivity.this, "发布成功,请等待审核中", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public int addContentView() {
        return R.layout.createactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("创建话题");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FdF07a"));
        activityTitleIncludeRightTv.setTextSize(15);

        // Four-column grid for the picture slots.
        phoneRv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PubushDynamicAadapter();

        phoneRv.setAdapter(adapter);

        // Seeds the list with one empty slot (img empty, id -1); onViewClicked treats an empty img
        // in entry 0 as no intro picture uploaded yet.
        ImgsBean bean = new ImgsBean();
        bean.setImg("");
        bean.setImg_id(-1);
        list = new ArrayList<>();
        list.add(bean);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
        // Registers this activity so slot taps reach Onclick.
        adapter.setPublishListener(this);

        create_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not cut the text, so typing a 26th character, and every
                // later edit while above 25, shows the toast again.
                if (s.toString().length() > 25) {
                    Toast.makeText(CreateActivity.this, "字数不能超过25", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.head_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Checks run in order and stop at the first gap: intro text first, then the avatar
                // URL (header_ing stays null until an avatar upload completes), then an empty
                // first picture slot.
                if (Tools.isEmpty(create_edt.getText().toString())) {
                    Toast.makeText(this, "请填一句话简介", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(header_ing)) {
                    Toast.makeText(this, "请上传头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Tools.isEmpty(list.get(0).getImg())) {
                    Toast.makeText(this, "请上传介绍图", Toast.LENGTH_SHORT).show();
                    return;
                }

                UIhelper.showLoadingDialog(this);
                // Runs off the main thread: it writes the first slot's URL under the key huati,
                // waits 500 ms while the loading dialog stays visible, then posts to handler,
                // which does the UI work this thread cannot. If the sleep is interrupted no
                // message is sent, so the dialog stays open and the screen stays.
                Thread thread = new Thread(() -> {
                    try {
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "huati", list.get(0).getImg());

                        Thread.sleep(500);
                        handler.obtainMessage().sendToTarget();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                });
                thread.start();
                break;
            case R.id.head_iv:
                // Set before opening the picker so the later upload completion stores the URL as
                // the avatar instead of filling a picture slot.
                is_head = true;
                hideSoftInput();
                // Picker that crops the image to a 1:1 square; the crop result's crop URL, not its
                // original path, is what gets uploaded.
                ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                        .mimeTypes(MimeType.ofImage()) // 设置要加载的文件类型，可指定单一类型
                        .filterMimeTypes(MimeType.GIF)//设置需要过滤的类型
                        .cropSaveInDCIM(false) //是否保存在DCIM
                        .setPreview(true)
                        .setPreviewVideo(true)
                        .setCropRatio(1, 1) // 图片裁剪比例1：1
                        .cropRectMinMargin(50)
                        .setOriginal(false)//不使用原图
                        .setDefaultOriginal(false)
                        .cropStyle(1)//裁剪形状
                        .cropGapBackgroundColor(0x00000000)
                        .crop(this, list -> {
                            // An empty result starts no upload and shows no dialog.
                            if (list.size() > 0) {
                                UIhelper.showLoadingDialog(this);
                                getQNTk(list.get(0).getCropUrl());
                            }
                        });
                break;
        }
    }

    /**
     * Public URL of the uploaded avatar; set only by a successful upload while is_head is true,
     * and checked for emptiness before publishing.
     */
    private String header_ing;
    /**
     * Requests an upload token and storage domain for the file at fileCropUri, then hands both to
     * upToQN. The caller has already shown the loading dialog. This method closes it on an HTTP
     * error or when the response reports failure; on success, upToQN closes it when the upload
     * completes.
     */
    private void getQNTk(String fileCropUri) {
        // 获取七牛token
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type_bean = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type_bean);
                        if (bean.isSuccess()) {
                            // Stored in the shared field because the upload callback needs it to
                            // turn the returned key into a full URL.
                            mQNDominUrl = bean.getData().getUrl();
                            // The millisecond timestamp becomes the object name, to which upToQN
                            // adds .jpg.
                            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", bean.getData().getToken());
                        } else {
                            Tools.showTip(CreateActivity.this, bean.getMsg());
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
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Domain prefix from the latest token response. The upload completion builds each URL as this
     * value followed by the returned key, so domain D plus key 123.jpg gives D123.jpg.
     */
    String mQNDominUrl = "";

    /**
     * 将图片上传到七牛
     */
    private void upToQN(File file, String title, String token) {
        //创建七牛云存储实例
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024) // 分片上传时，每片的大小
                .connectTimeout(10) //秒
                .useHttps(true) // 是否使用https上传
                .responseTimeout(30) // 秒
                .zone(FixedZone.zone0) // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The final null argument passes no extra upload options.
        uploadManager.put(file,
                title + ".jpg",
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Closes the loading dialog whether the upload succeeded or failed; on
                        // failure only a log line is written and no state changes.
                        UIhelper.stopLoadingDialog();
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // res carries the stored key, and prefixing mQNDominUrl gives the
                                // public URL. A missing key raises JSONException, which is only
                                // printed, leaving header_ing and list unchanged.
                                String filePath = mQNDominUrl + res.getString("key");
                                // is_head reflects whichever picker was opened last, so it decides
                                // whether this URL becomes the avatar or fills a picture slot.
                                if (is_head) {
                                    header_ing = filePath;
                                    // Skips image loading if the activity was destroyed while the
                                    // upload was running.
                                    if (!isDestroyed()) {
                                        ImageLoaderUtil.getInstance().loadCircleImage(CreateActivity.this, filePath, head_iv);
                                    }
                                } else {
                                    // Fills the slot chosen in Onclick, appends a new empty slot
                                    // and refreshes the grid; starting from one slot, the first
                                    // upload leaves two entries.
                                    list.get(position).setImg(filePath);

                                    ImgsBean bean2 = new ImgsBean();
                                    bean2.setImg("");
                                    bean2.setImg_id(-1);
                                    list.add(bean2);
                                    adapter.notifyDataSetChanged();
                                }
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + filePath);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * Slot index from the last Onclick, read by the upload completion to know which entry to fill.
     */
    private int position = 0;
    boolean is_head = false;

    @Override
    public void Onclick(int position) {
        is_head = false;
        if (list.size() >= 4) {
            Toast.makeText(this, "最多3张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        this.position = position;
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)
                .setColumnCount(4)                // 设置列数
                .mimeTypes(MimeType.ofImage()) // 设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF)//设置需要过滤的类型
                .showCamera(false) // 不显示拍照按钮
                .setPreview(true)
                .setPreviewVideo(true)
                .setSinglePickImageOrVideoType(true)                // 单选时，限制是否前一类型选择就不能选后一类型
                .setSinglePickWithAutoComplete(false)               // 单选时，是否点击图片就直接完成
                .setOriginal(false)//不使用原图
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setLastImageList(null)                                // 设置已选择的列表
                .setShieldList(null)                                   // 设置屏蔽列表
                .pick(this, list -> {
                    if (list.size() > 0) {
                        UIhelper.showLoadingDialog(this);
                        // When ImageUtils.getBitmapDegree reports a nonzero angle, the bitmap is
                        // rotated by that angle, saved through ImageUtils, and the saved file's
                        // path is uploaded. An angle of 0 uploads the picked file's path
                        // unchanged.
                        int r = ImageUtils.getBitmapDegree(list.get(0).getPath());
                        if (r != 0) {
                            Bitmap bitmap = ImageUtils.getBitmapFromUri(this, list.get(0).getUri());
                            Bitmap rotated = ImageUtils.rotateBitmap(bitmap, r);
                            String rotatedPath = ImageUtils.saveImageToGallery(this, rotated);
                            getQNTk(rotatedPath);
                        } else {
                            getQNTk(list.get(0).getPath());
                        }
                    }
                });
    }
}

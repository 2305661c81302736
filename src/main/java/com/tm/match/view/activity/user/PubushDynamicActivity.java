/*
 * Publishes a post from a grid backed by list, whose last entry is always an "add" placeholder.
 * Tapping that cell picks one image and fetches a token and domain from GET_QIUNIU_PIC_TOKEN. It
 * then uploads the file to Qiniu, and on success turns the placeholder into the uploaded image and
 * appends a new placeholder. publish joins every non-empty image address with commas and posts
 * them with the trimmed text to DYPUBLISH. The loading dialog opened after picking is closed by
 * whichever step ends the upload chain.
 */
package com.tm.match.view.activity.user;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.bean.login.QNBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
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

/**
 * 发布动态：文字加最多 9 张图。图片经相册选出后上传七牛，发布时把文字与图片地址交给 DYPUBLISH，成功后关闭。
 */
public class PubushDynamicActivity extends BaseActivity implements PubushDynamicAadapter.PublishListener {
    ImageView activityTitleIncludeLeftIv;
    TextView activityTitleIncludeCenterTv;
    TextView activityTitleIncludeRightTv;
    EditText content_edt;
    RecyclerView phoneRv;
    PubushDynamicAadapter adapter;
    /**
     * 已上传的图，最后一格是“添加”（图片地址为空、img_id -1）。
     */
    private final List<ImgsBean> list = new ArrayList<>();
    /**
     * Domain from the last token response; the uploaded key is appended to it to form the stored
     * image address.
     */
    String mQNDominUrl = "";

    @Override
    public int addContentView() {
        return R.layout.pubushdynamicactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeLeftIv = findViewById(R.id.activity_title_include_left_iv);
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        activityTitleIncludeRightTv = findViewById(R.id.activity_title_include_right_tv);
        content_edt = findViewById(R.id.content_edt);
        phoneRv = findViewById(R.id.phone_rv);
        activityTitleIncludeCenterTv.setText("发布动态");
        activityTitleIncludeRightTv.setText("发布");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FFB300"));
        activityTitleIncludeLeftIv.setOnClickListener(v -> finish());
        activityTitleIncludeRightTv.setOnClickListener(v -> publish());

        // Four columns, so the nine images plus the add cell take three rows.
        phoneRv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new PubushDynamicAadapter();
        phoneRv.setAdapter(adapter);
        ImgsBean bean = new ImgsBean();
        bean.setImg("");
        bean.setImg_id(-1);
        list.add(bean);
        // The adapter is given this same list, so later changes to list show after
        // notifyDataSetChanged.
        adapter.setList(list);
        adapter.setPublishListener(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * 点“添加”格选一张图上传；已有的图点了不变。
     */
    @Override
    public void Onclick(int position) {
        // Only the last position, the placeholder, starts a pick.
        if (position != list.size() - 1) {
            return;
        }
        // The size includes the placeholder, so nine uploaded images give 10 and block a tenth.
        if (list.size() > 9) {
            Toast.makeText(this, "最多9张照片", Toast.LENGTH_SHORT).show();
            return;
        }
        hideSoftInput();
        // One image per pick, with GIFs filtered out and no camera entry.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .pick(this, images -> {
                    // A cancelled pick returns nothing, and no dialog is opened in that case.
                    if (images.size() > 0) {
                        UIhelper.showLoadingDialog(this);
                        getQNTk(images.get(0).getPath());
                    }
                });
    }

    private void getQNTk(String path) {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<QNBean>>() {
                        }.getType();
                        BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            mQNDominUrl = bean.getData().getUrl();
                            // The current time in milliseconds becomes the file name, and upToQN
                            // adds ".jpg" to it.
                            upToQN(new File(path), System.currentTimeMillis() + "", bean.getData().getToken());
                        } else {
                            UIhelper.stopLoadingDialog();
                            Tools.showTip(PubushDynamicActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    private void upToQN(File file, String name, String token) {
        // Uploads in 512 KB chunks over HTTPS with a 10-second connect timeout and a 30-second
        // response timeout, to the fixed zone0.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(30)
                .zone(FixedZone.zone0)
                .build();
        // The final null passes no extra upload options.
        new UploadManager(config).put(file, name + ".jpg", token, (key, info, res) -> {
            // Closes the dialog opened before getQNTk, whether the upload worked or not.
            UIhelper.stopLoadingDialog();
            if (info.isOK()) {
                try {
                    // 地址填进“添加”格，再在末尾补一个“添加”格
                    ImgsBean last = list.get(list.size() - 1);
                    last.setImg(mQNDominUrl + res.getString("key"));
                    // img_id becomes the list size at that moment; the first upload, into a list
                    // holding just the placeholder, gets 1.
                    last.setImg_id(list.size());
                    ImgsBean add = new ImgsBean();
                    add.setImg("");
                    add.setImg_id(-1);
                    list.add(add);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // On failure the placeholder is left as it was, so the user can tap it again.
                Tools.showTip(this, "图片上传失败");
            }
        }, null);
    }

    private void publish() {
        String content = content_edt.getText().toString().trim();
        // Text is required; images are optional.
        if (Tools.isEmpty(content)) {
            Toast.makeText(this, "请输入动态内容", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder imgs = new StringBuilder();
        for (ImgsBean bean : list) {
            if (!Tools.isEmpty(bean.getImg())) {
                // For addresses a and b this builds "a,b"; skipping empty entries leaves out the
                // placeholder, and with no images an empty string is sent.
                imgs.append(imgs.length() > 0 ? "," : "").append(bean.getImg());
            }
        }
        HttpParams params = new HttpParams();
        params.put("content", content);
        params.put("imgs", imgs.toString());
        Tools.getSign(params);
        OkGo.<String>post(URLs.DYPUBLISH)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(PubushDynamicActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                        UIhelper.ToastMessage(bean.getMsg());
                        // The server's message is shown either way; only success closes the
                        // screen.
                        if (bean.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The dialog is also closed on a network error, so the screen stays usable
                        // for another attempt.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}

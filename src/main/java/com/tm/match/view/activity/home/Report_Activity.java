/*
 * Lets the user report either a room or a user with a text reason and uploaded pictures. initData
 * reads the target ids from the intent, fills the picture grid with a trailing placeholder entry
 * whose img_id is -1, and loads a cached sensitive-word list. Tapping a grid cell opens a camera
 * or gallery choice; the chosen file goes to getQNTk, which fetches an upload token and base URL,
 * and then to upToQN, which uploads through the Qiniu SDK. If the placeholder was tapped, upToQN
 * turns it into the uploaded picture and appends a new placeholder. Submitting checks the reason
 * against the sensitive words, and getSkills then posts the type, id, reason and comma-joined
 * picture URLs. imgsBeanList, imgId and mQNDominUrl carry state between these steps.
 */
package com.tm.match.view.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.match.R;
import com.tm.match.bean.SensitiveBean;
import com.tm.match.bean.login.ImgsBean;
import com.tm.match.bean.login.QNBean;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.textpic.Bimp;
import com.tm.match.textpic.ScreenUtil;
import com.tm.match.utils.Tools;
import com.tm.match.utils.WeChatPresenter;
import com.tm.match.view.popwindows.AddNeedPopwindows;
import com.tm.match.view.popwindows.PopupWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class Report_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;


    private String user_id; // 被举报人 id
    private String room_id; // 房间id


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;

    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;

    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;


    @BindView(R.id.gridview)
    GridView noScrollgridview;
    @BindView(R.id.report_edt)
    EditText report_edt;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.report_layout)
    LinearLayout report_layout;

    /**
     * Caches each inflated cell by its position; getView reuses the cached view for that position
     * instead of the recycled convertView, so every position keeps its own view for the activity's
     * lifetime.
     */
    private final HashMap<Integer, View> viewMap = new HashMap<>();
    BaseBean<SensitiveBean> versionBeanBaseBean;
    /**
     * Stays null when no cached list exists or the cached response was unsuccessful, and in that
     * case submission skips the word check.
     */
    private List<String> sensitiveRowsBeanList;

    GridAdapter adapter;//图片九宫格布局


    @Override
    public int addContentView() {
        return R.layout.report_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("举报");

        // Both extras are optional; if room_id is missing or empty, getSkills reports the user
        // instead.
        if (getIntent().hasExtra("user_id"))
            user_id = getIntent().getStringExtra("user_id");

        if (getIntent().hasExtra("room_id"))
            room_id = getIntent().getStringExtra("room_id");

        // 超过50字时提示
        report_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only warns, and the text is not cut, so every edit that leaves more than 50
                // characters shows the toast again.
                if (!Tools.isEmpty(s.toString()) && s.toString().length() > 50) {
                    Toast.makeText(Report_Activity.this, "字数不能超过50", Toast.LENGTH_SHORT).show();
                }
            }
        });

        adapter = new GridAdapter(Report_Activity.this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noScrollgridview.setAdapter(adapter);

        // The placeholder entry (empty URL, img_id -1) is kept last in the list: the grid draws it
        // as the add button and getSkills leaves it out of the submitted pictures.
        ImgsBean imgsBean = new ImgsBean();
        imgsBean.setImg("");
        imgsBean.setImg_id(-1);
        imgsBeanList.add(imgsBean);
        adapter.update();


        noScrollgridview.setOnItemClickListener((adapterView, view, position, id) -> {

            // Five entries means four pictures plus the placeholder, so no further pick is
            // started.
            if (imgsBeanList.size() == 5) {
                Toast.makeText(Report_Activity.this, "最多上传4张", Toast.LENGTH_SHORT).show();
            } else {
                PopupWindows pop = new PopupWindows(Report_Activity.this, noScrollgridview, this);
                pop.setHasDelete(false);
                pop.setShowPhoto(photoType -> {
                    // The tapped cell's id is saved as a string before picking because the upload
                    // callback reads it later; "-1" means the placeholder was tapped.
                    imgId = imgsBeanList.get(position).getImg_id() + "";
                    if (photoType == 1) {
                        // photoType 1 takes a camera photo and 2 opens the gallery limited to one
                        // image; either way only the first returned path is uploaded.
                        ImagePicker.takePhoto(this, null, true, images -> {
                            if (images.size() > 0) {
                                // The loading dialog opened here is closed by getQNTk on a
                                // rejected or failed token request, or by upToQN's completion
                                // callback.
                                UIhelper.showLoadingDialog(this);
                                getQNTk(images.get(0).getPath());
                            }
                        });
                    } else if (photoType == 2) {
                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                .setMaxCount(1)//设置选择的最大数
                                .setColumnCount(4)//设置列数
                                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                                .filterMimeTypes(MimeType.GIF)//设置要过滤的文件类型
                                .showCamera(false)//不显示拍照
                                .setPreview(true)
                                .setPreviewVideo(true)
                                .setSinglePickImageOrVideoType(true)
                                .setSinglePickWithAutoComplete(false)
                                .setOriginal(false)
                                .setDefaultOriginal(false)
                                .setSelectMode(0)
                                .setLastImageList(null)//选中图片
                                .setShieldList(null)//屏蔽的图片列表
                                .pick(Report_Activity.this, images -> {
                                    if (images.size() > 0) {
                                        UIhelper.showLoadingDialog(this);
                                        getQNTk(images.get(0).getPath());
                                    }
                                });
                    }
                });
            }
        });


        Bimp.setSelectMaxPhoto(1);


        // The sensitive words come from a JSON BaseBean stored in shared preferences under
        // "Sensitive"; the value is read again after the emptiness check and parsed only when
        // non-empty.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String rowsBeans = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            java.lang.reflect.Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            versionBeanBaseBean = GsonHelper.gson.fromJson(rowsBeans, type);

            if (versionBeanBaseBean.isSuccess()) {

                sensitiveRowsBeanList = versionBeanBaseBean.getData().getRows();

            }
        }
    }

    /**
     * Holds the img_id of the cell being replaced, as a string; it is cleared again after a
     * successful upload.
     */
    private String imgId = "";

    /**
     * Base URL from the token response, which is prefixed to the uploaded key to form the stored
     * picture URL.
     */
    String mQNDominUrl = "";

    /**
     * Fetches a Qiniu upload token and base URL, then hands the file to upToQN, using the current
     * time in milliseconds as the file name.
     */
    private void getQNTk(String fileCropUri) {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);

        PostRequest<String> getFreeTouristToken = OkGo.post(URLs.GET_QIUNIU_PIC_TOKEN);
        getFreeTouristToken.params(httpParams);
        getFreeTouristToken.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> qnBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);

                if (qnBeanBaseBean.isSuccess()) {

                    mQNDominUrl = qnBeanBaseBean.getData().getUrl();
                    upToQN(new File(fileCropUri), System.currentTimeMillis() + "", qnBeanBaseBean.getData().getToken());
                } else {
                    UIhelper.stopLoadingDialog();
                    Tools.showTip(Report_Activity.this, qnBeanBaseBean.getMsg());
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
     * Data for the picture grid: uploaded pictures in upload order, followed by the placeholder
     * entry.
     */
    private final List<ImgsBean> imgsBeanList = new ArrayList<>();

    /**
     * @param file     上传的文件
     * @param fileName 文件名称
     * @param token    七牛上传凭证
     */
    private void upToQN(File file, String fileName, String token) {

        // Uploads use 512 KB chunks, a 10 second connect timeout, a 30 second response timeout,
        // HTTPS and a fixed zone.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每块的大小
                .connectTimeout(10)           // http请求超时（秒）
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时（秒）
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The stored key is the given file name plus ".jpg"; the final null is the optional upload
        // options argument.
        uploadManager.put(file, fileName + ".jpg", token,
                (key1, info, response) -> {
                    // The dialog is closed first, so it goes away on both success and failure.
                    UIhelper.stopLoadingDialog();
                    if (info.isOK()) {
                        Log.i("qiniu", "Upload Success");
                        String fileUrl = "";
                        try {
                            // The picture URL is the base URL plus the "key" field of the upload
                            // response; if that field is missing, getString throws JSONException,
                            // which is caught below, and the list is left unchanged.
                            fileUrl = mQNDominUrl + response.getString("key");
                            // Example: with the list holding only the placeholder, an upload gives
                            // entry 0 img_id 1 and the URL and appends a new placeholder, so the
                            // size becomes 2; the next upload gives img_id 2. When a picture cell
                            // was tapped instead, imgId is not "-1" and no entry changes.
                            if (imgId.equals("-1")) {
                                imgsBeanList.get(imgsBeanList.size() - 1).setImg_id(imgsBeanList.size());
                                imgsBeanList.get(imgsBeanList.size() - 1).setImg(fileUrl);
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg("");
                                imgsBean.setImg_id(-1);
                                imgsBeanList.add(imgsBean);
                            }


                            imgId = "";

                            adapter.update();

                            Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("qiniu", "Upload Fail");
                        // On a failed upload only a toast is shown; the list and imgId keep their
                        // values.
                        Toast.makeText(Report_Activity.this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("qiniuInfo+++", key1 + ",\r\n " + info + ",\r\n " + response);
                }, null);
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv://提交
                // Stored in a field because getSkills reads it when building the request.
                reason = report_edt.getText().toString();
                if (Tools.isEmpty(reason)) {
                    Toast.makeText(Report_Activity.this, "请输入举报内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                //敏感词筛选
                if (sensitiveRowsBeanList != null) {
                    // A case-sensitive substring match; the first word found stops the submission.
                    for (int i = 0; i < sensitiveRowsBeanList.size(); i++)
                        if (reason.contains(sensitiveRowsBeanList.get(i))) {
                            Toast.makeText(Report_Activity.this, "内容包含平台敏感词，请重新编辑!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                }

                getSkills();
                break;
        }
    }

    private String reason; // 举报内容


    /**
     * Builds and sends the report, and it needs reason to be set and at least one uploaded
     * picture.
     */
    private void getSkills() {
        HttpParams httpParams = new HttpParams();
        // A non-empty room_id takes precedence and sends type 1 with the room id; otherwise type 2
        // is sent with the user id.
        if (Tools.isEmpty(room_id)) {
            httpParams.put("type", 2);
            httpParams.put("id", user_id);
        } else {
            httpParams.put("type", 1);
            httpParams.put("id", room_id);
        }
        httpParams.put("reason", reason);

        // Entries whose img_id is not -1 are joined with commas: pictures a and b give "a,b,"
        // before the trailing comma is removed.
        StringBuilder pics = new StringBuilder();
        for (int i = 0; i < imgsBeanList.size(); i++) {
            if (imgsBeanList.get(i).getImg_id() != -1) {
                pics.append(imgsBeanList.get(i).getImg()).append(",");
            }
        }

        // The trailing comma is dropped only when the builder holds more than two characters.
        if (pics.length() > 2)
            pics.deleteCharAt(pics.length() - 1);

        // The report is refused when no picture URL was collected; this returns before the request
        // is built or signed.
        if (Tools.isEmpty(pics.toString())) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }
        httpParams.put("imgs", pics.toString());


        Tools.getSign(httpParams);

        PostRequest<String> order = OkGo.post(URLs.REPORT);
        order.params(httpParams);
        order.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // Parsed as a raw BaseBean because only the message and success flag are read.
                java.lang.reflect.Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // The server message is shown on both success and failure.
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    // On success a confirmation popup is shown, and its click callback closes the
                    // activity.
                    new AddNeedPopwindows(Report_Activity.this, report_layout).setReport_listener(new AddNeedPopwindows.Report_Listener() {
                        @Override
                        public void Onclick() {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened when the request starts is closed in both onSuccess
                // and onError.
                UIhelper.showLoadingDialog(Report_Activity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * 九宫格图片适配器
     */
    public class GridAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private boolean shape;


        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count includes the placeholder entry, so the grid always has one more cell than
            // there are uploaded pictures.
            return imgsBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return imgsBeanList.get(position);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0, so item ids cannot tell cells apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cached view with its ViewHolder tag is reused for the same position; otherwise a
            // new cell is inflated, tagged and stored in viewMap.
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                convertView = viewMap.get(position);
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
                viewMap.put(position, convertView);
            }

            // Each cell is a square of a quarter of the screen width minus 23 px: a 1080 px wide
            // screen gives 270 - 23 = 247 px, with a further 3 px margin on every side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(Report_Activity.this) / 4 - 23, ScreenUtil.getScreenWidthPix(Report_Activity.this) / 4 - 23);
            // The last position always shows the add icon, because that entry is the placeholder;
            // other cells with a URL are loaded by Glide, which shows the add icon while loading
            // and on error.
            if (position == imgsBeanList.size() - 1) {
                // 最后一张显示为添加
                holder.image.setImageResource(R.mipmap.add_image);
            } else if (!Tools.isEmpty(imgsBeanList.get(position).getImg())) {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.add_image)
                        .error(R.mipmap.add_image);
                Glide.with(Report_Activity.this).applyDefaultRequestOptions(options)
                        .load(imgsBeanList.get(position).getImg())
                        .into(holder.image);

            }
            layoutParams.setMargins(3, 3, 3, 3);
            holder.image.setLayoutParams(layoutParams);

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }


}

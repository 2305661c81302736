/*
 * Each editor feeds one key and value into change, which posts it and, on success, calls
 * getUserInfo again. Every view is therefore refilled from the server instead of being patched
 * locally. The info field holds the last loaded profile and supplies the current QQ and WeChat to
 * their popup. The avatar takes three asynchronous steps in order: fetch an upload token, upload
 * the file, then send the stored address through change.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tm.match.bean.login.QNBean;
import com.tm.match.bean.login.SettingUserInfo;
import com.tm.match.bean.login.TagBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.msg.LabelActivity;
import com.tm.match.view.adapter.activity.UserSetting_Video_Adapter;
import com.tm.match.view.adapter.popwindows.JobAdapter;
import com.tm.match.view.popwindows.BirthdayPopWiondow;
import com.tm.match.view.popwindows.Change_LX_PopupWindows;
import com.tm.match.view.popwindows.WeightPopWiondow;
import com.ypx.imagepicker.ImagePicker;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Edit my profile (opened from my avatar on the Mine tab, from the profile tasks and from my own row
 * of the guard list; no extras; not the settings screen User_Setting_Activity). It loads USER_INFO
 * and saves each field through CHANGE_USER from the field's own editor: the avatar (a photo, uploaded
 * to Qiniu, then header_img), the job (Profession_Activity, result 111), the four tags (LabelActivity,
 * result 1451; shown by JobAdapter), the height (BirthdayPopWiondow), the weight (WeightPopWiondow),
 * QQ and WeChat (Change_LX_PopupWindows). The signature is saved by ChangeSignActivity itself (result
 * 212). The profile's videos are listed by UserSetting_Video_Adapter.
 */
public class UserSetting_activity extends BaseActivity {
    /**
     * Anchor view that the popups are shown against.
     */
    LinearLayout usersetting_layout;
    ImageView head_iv;
    TextView name_tv, sign_tv, job_tv, height_tv, weight_tv, qq_tv, wechat_tv;
    RecyclerView tag_rv, video_rv;
    JobAdapter jobAdapter;
    UserSetting_Video_Adapter videoAdapter;
    /**
     * Last profile from USER_INFO; null until the first load succeeds, which the QQ and WeChat
     * handlers allow for by passing an empty string.
     */
    SettingUserInfo info;

    @Override
    public int addContentView() {
        return R.layout.activity_usersetting;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText("编辑资料");
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        usersetting_layout = findViewById(R.id.usersetting_layout);
        head_iv = findViewById(R.id.head_iv);
        name_tv = findViewById(R.id.name_tv);
        sign_tv = findViewById(R.id.sign_tv);
        job_tv = findViewById(R.id.job_tv);
        height_tv = findViewById(R.id.height_tv);
        weight_tv = findViewById(R.id.weight_tv);
        qq_tv = findViewById(R.id.lx_qq_tv);
        wechat_tv = findViewById(R.id.lx_wx_tv);
        tag_rv = findViewById(R.id.tag_rv);
        // Tags sit in a four-column grid and videos in a three-column grid.
        tag_rv.setLayoutManager(new GridLayoutManager(this, 4));
        jobAdapter = new JobAdapter();
        tag_rv.setAdapter(jobAdapter);
        // Tapping a tag cell opens the same LabelActivity, with the same request code, as tapping
        // the tag row.
        jobAdapter.setLabel_adapter(i -> startActivityForResult(new Intent(this, LabelActivity.class), 1451));
        video_rv = findViewById(R.id.video_rv);
        video_rv.setLayoutManager(new GridLayoutManager(this, 3));
        videoAdapter = new UserSetting_Video_Adapter();
        video_rv.setAdapter(videoAdapter);
        // The picker's list is checked for size before use, and only the first photo is uploaded.
        head_iv.setOnClickListener(v -> ImagePicker.takePhoto(this, null, true, list -> {
            if (list.size() > 0) {
                getQNTk(list.get(0).getPath());
            }
        }));
        // The current signature text goes in as the sign extra so the editor starts from it.
        findViewById(R.id.sign_layout).setOnClickListener(v -> startActivityForResult(
                new Intent(this, ChangeSignActivity.class).putExtra("sign", sign_tv.getText().toString()), 212));
        // Profession_Activity is expected to answer with result code 111 and a classname extra.
        findViewById(R.id.job_layout).setOnClickListener(v -> startActivityForResult(new Intent(this, Profession_Activity.class), 111));
        findViewById(R.id.tag_layout).setOnClickListener(v -> startActivityForResult(new Intent(this, LabelActivity.class), 1451));
        // A null height from the popup is skipped, so no request is sent; weight works the same
        // way.
        findViewById(R.id.height_layout).setOnClickListener(v -> new BirthdayPopWiondow(this, usersetting_layout).setTg_listener(height -> {
            if (height != null) {
                change("height", height);
            }
        }));
        findViewById(R.id.weight_layout).setOnClickListener(v -> new WeightPopWiondow(this, usersetting_layout).setTg_listener(weight -> {
            if (weight != null) {
                change("weight", weight);
            }
        }));
        // Passes the last loaded value so the popup opens prefilled; type 1 selects QQ.
        findViewById(R.id.lx_qq_layout).setOnClickListener(v -> changeLx(info == null ? "" : info.getQq(), 1));
        findViewById(R.id.lx_wx_layout).setOnClickListener(v -> changeLx(info == null ? "" : info.getWechat(), 2));
        getUserInfo();
    }

    /** type 2 edits the WeChat id, 1 the QQ number. */
    private void changeLx(String value, int type) {
        // pop is used inside its own callbacks to dismiss itself on either button.
        Change_LX_PopupWindows pop = new Change_LX_PopupWindows(this, usersetting_layout, value, type);
        pop.setPopOnClick(new Change_LX_PopupWindows.PopOnClick() {
            @Override
            public void Onclick(String value, int type) {
                pop.dismiss();
                // type 2 maps to the wechat key and anything else to qq; the value is trimmed, so
                // " 12345 " is saved as "12345".
                change(type == 2 ? "wechat" : "qq", value.trim());
            }

            @Override
            public void Dismiss() {
                pop.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns without data changes nothing.
        if (data == null) {
            return;
        }
        // The child's result code, not the request code, picks the field. The signature is only
        // shown here because ChangeSignActivity has already saved it.
        if (resultCode == 212) {
            sign_tv.setText(data.getStringExtra("sign"));
        } else if (resultCode == 111) {
            // Job and tags are sent to the server; the screen updates when change reloads the
            // profile.
            change("job", data.getStringExtra("classname"));
        } else if (resultCode == 1451) {
            change("tag", data.getStringExtra("tag"));
        }
    }

    /**
     * The request carries no fields of its own, only what Tools.getSign adds.
     */
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.USER_INFO).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(UserSetting_activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is stopped before parsing, so it closes even if the body turns out to
                // be an error.
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<SettingUserInfo>>() {
                }.getType();
                BaseBean<SettingUserInfo> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    // Kept for the QQ and WeChat popups, which read it later.
                    info = bean.getData();
                    ImageLoaderUtil.getInstance().loadCircleImage(UserSetting_activity.this, info.getHeader_img(), head_iv);
                    name_tv.setText(info.getNick_name());
                    sign_tv.setText(info.getSign());
                    job_tv.setText(info.getJob());
                    height_tv.setText(info.getHeight());
                    weight_tv.setText(info.getWeight());
                    qq_tv.setText(info.getQq());
                    wechat_tv.setText(info.getWechat());
                    List<TagBean.JobsDTO> tags = new ArrayList<>();
                    // Tags arrive as one comma-joined string. When Tools.isEmpty holds there are
                    // no cells; "a,b" gives two JobsDTO with job "a" and "b".
                    for (String tag : Tools.isEmpty(info.getTag()) ? new String[0] : info.getTag().split(",")) {
                        TagBean.JobsDTO dto = new TagBean.JobsDTO();
                        dto.setJob(tag);
                        tags.add(dto);
                    }
                    // The tags reuse JobAdapter by wrapping each one as a JobsDTO's job.
                    jobAdapter.setData(tags);
                    videoAdapter.setVod(info.getVod());
                } else {
                    UIhelper.ToastMessage(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /** Saves one field; on success the profile is loaded again. */
    private void change(String key, String value) {
        HttpParams params = new HttpParams();
        // Exactly one field is sent per request, named by key.
        params.put(key, value);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_USER).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(UserSetting_activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Parsed as a raw BaseBean because only msg and isSuccess are read.
                UIhelper.stopLoadingDialog();
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                UIhelper.ToastMessage(bean.getMsg());
                // Reloading, instead of setting the changed text directly, makes the screen show
                // what the server actually stored.
                if (bean.isSuccess()) {
                    getUserInfo();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    /** The upload token, then the photo to Qiniu, then its address as header_img. */
    private void getQNTk(String path) {
        // This token request shows no loading dialog, and its failure path only shows the server
        // message.
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                // Without a token the upload is not attempted.
                if (!bean.isSuccess()) {
                    Tools.showTip(UserSetting_activity.this, bean.getMsg());
                    return;
                }
                // Base address for the uploaded file; the saved avatar is this prefix followed by
                // the upload key.
                String url = bean.getData().getUrl();
                // zone0 pins uploads to one fixed Qiniu region instead of resolving it from the
                // token.
                Configuration config = new Configuration.Builder().zone(FixedZone.zone0).build();
                // The object key is the current time in milliseconds plus ".jpg"; the callback is
                // the upload's completion handler, and null means no extra upload options.
                new UploadManager(config).put(new File(path), System.currentTimeMillis() + ".jpg", bean.getData().getToken(), (key, info, res) -> {
                    if (info.isOK()) {
                        // header_img becomes url + key, the key Qiniu reports back, and the
                        // follow-up reload refreshes the avatar.
                        change("header_img", url + key);
                    } else {
                        Tools.showTip(UserSetting_activity.this, "上传失败");
                    }
                }, null);
            }
        });
    }
}

/*
 * Skill application form. initData loads the category detail once; the answer is kept in
 * detailBean and gates the example-video and grade buttons until it succeeds. A cover goes through
 * three async steps: pick or shoot an image, fetch an upload token and URL prefix from the server,
 * then upload to Qiniu storage. After that, the single stored cover URL replaces any earlier one.
 * commit checks explanation, grade and cover in that order before posting them with the skill id.
 */
package com.tm.match.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tm.match.R;
import com.tm.match.bean.login.QNBean;
import com.tm.match.bean.usercenter.Add_Detail_Bean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.utils.WeChatPresenter;
import com.tm.match.view.popwindows.Add_Detail_Grade_Activity;
import com.tm.match.view.popwindows.Voice_PopWindows;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import org.json.JSONException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 技能申请表：extra "id" 是技能（分类）id。CATE 给出要求、说明、示例视频和示例封面；选等级（Add_Detail_Grade_Activity，
 * 结果 125 "string"）、写说明、上传封面（Voice_PopWindows：拍摄、相册或删除），再提交到 SKILL_SKILLS 等审核。
 */
public class Add_Detail_Acticity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.skill_require_tv)
    TextView skillRequireTv;
    @BindView(R.id.skill_detail_tv)
    TextView skillDetailTv;
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;
    @BindView(R.id.example_video_player)
    ImageView exampleVideoPlayer;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.explain_edt)
    EditText explain_edt;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.voice_iv)
    ImageView voice_iv;
    @BindView(R.id.voice_iv1)
    ImageView voice_iv1;
    @BindView(R.id.add_detail_layout)
    RelativeLayout add_detail_layout;
    @BindView(R.id.video_title_layout)
    LinearLayout video_title_layout;
    @BindView(R.id.voice_layout)
    LinearLayout voice_layout;
    @BindView(R.id.video_layout)
    LinearLayout video_layout;
    @BindView(R.id.style_detail_tv)
    TextView style_detail_tv;
    @BindView(R.id.price_layput)
    RelativeLayout price_layput;
    @BindView(R.id.cover_rv)
    RecyclerView cover_rv;
    @BindView(R.id.cover_example_1_iv)
    ImageView cover_example_1_iv;
    @BindView(R.id.cover_example_2_iv)
    ImageView cover_example_2_iv;
    @BindView(R.id.cover_example_3_iv)
    ImageView cover_example_3_iv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.again_tv)
    TextView again_tv;
    @BindView(R.id.po_fang_layouy)
    LinearLayout po_fang_layouy;

    /**
     * Skill id from the intent, sent as "id" when loading details and as "skill_id" on submit.
     */
    private String id;
    /**
     * Grade text returned by the grade screen. It stays null until one is chosen, which blocks
     * commit.
     */
    private String grade;
    /**
     * URL prefix from the token answer, joined with the uploaded key to form the cover URL.
     */
    private String mQNDominUrl;
    /**
     * Holds at most one cover: each successful upload clears it first, and only the first entry is
     * submitted.
     */
    private final List<String> covers = new ArrayList<>();
    private final CoverAdapter coverAdapter = new CoverAdapter();
    /**
     * Null until the detail request returns. The click handlers check it and isSuccess before
     * touching its data.
     */
    BaseBean<Add_Detail_Bean> detailBean;

    @Override
    public int addContentView() {
        return R.layout.activity_add_detail;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        id = getIntent().getStringExtra("id");
        // Covers scroll in one horizontal row.
        cover_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cover_rv.setAdapter(coverAdapter);
        getDetail();
    }

    @OnClick({R.id.example_video_player, R.id.commit_tv, R.id.voice_tv, R.id.voice_iv, R.id.voice_layout,
            R.id.price_layput, R.id.po_fang_layouy, R.id.activity_title_include_left_iv, R.id.up_video_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.example_video_player:
                // Ignored until the details have loaded and the skill has a sample video.
                if (detailBean != null && detailBean.isSuccess() && !Tools.isEmpty(detailBean.getData().getSkill().getVideo())) {
                    startActivity(new Intent(this, Player_Activity.class).putExtra("url", detailBean.getData().getSkill().getVideo()));
                }
                break;
            case R.id.price_layput:
                if (detailBean != null && detailBean.isSuccess()) {
                    // The grade screen receives the whole skill object, and its answer arrives in
                    // onActivityResult.
                    startActivityForResult(new Intent(this, Add_Detail_Grade_Activity.class)
                            .putExtra("bean", detailBean.getData().getSkill()), 125);
                }
                break;
            case R.id.po_fang_layouy:
            case R.id.up_video_tv:
                // Both buttons open the same popup; the action number picked there goes to
                // cover().
                new Voice_PopWindows(this, add_detail_layout).setVoiceListerner(this::cover);
                break;
            case R.id.commit_tv:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is matched against 125, so the grade screen must
        // finish with that result code and a "string" extra.
        if (resultCode == 125 && data != null) {
            grade = data.getStringExtra("string");
            style_detail_tv.setText(grade);
        }
    }

    /**
     * 封面：0 拍摄，1 从相册选，2 删除。
     */
    private void cover(int type) {
        // Only the first picked image is used, and an empty result does nothing.
        OnImagePickCompleteListener listener = list -> {
            if (list.size() > 0) {
                getQNTk(list.get(0).getPath());
            }
        };
        if (type == 0) {
            ImagePicker.takePhoto(this, null, false, listener);
        } else if (type == 1) {
            // Gallery picking allows one still image, with GIFs excluded and the in-picker camera
            // hidden.
            ImagePicker.withMulti(new WeChatPresenter())
                    .setMaxCount(1)
                    .mimeTypes(MimeType.ofImage())
                    .filterMimeTypes(MimeType.GIF)
                    .showCamera(false)
                    .pick(this, listener);
        } else {
            // Any other type removes the cover locally; the grade and explanation stay.
            covers.clear();
            coverAdapter.notifyDataSetChanged();
        }
    }

    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opens when the request starts and is closed in both the
                // success and error paths.
                UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type = new TypeToken<BaseBean<Add_Detail_Bean>>() {
                }.getType();
                // Stored even when the call fails, so the click handlers see isSuccess false and
                // do nothing.
                detailBean = GsonHelper.gson.fromJson(response.body(), type);
                if (detailBean.isSuccess()) {
                    Add_Detail_Bean.SkillBean skill = detailBean.getData().getSkill();
                    activityTitleIncludeCenterTv.setText(skill.getSkill_name());
                    skillRequireTv.setText(skill.getRequire());
                    skillDetailTv.setText(skill.getDetail());
                    price_tv.setText("¥" + skill.getPrice() + "/小时");
                    // Without a sample video, both its heading and its player rows are hidden.
                    if (Tools.isEmpty(skill.getVideo())) {
                        video_title_layout.setVisibility(View.GONE);
                        video_layout.setVisibility(View.GONE);
                    }
                    ImageView[] examples = {cover_example_1_iv, cover_example_2_iv, cover_example_3_iv};
                    // Fills up to three example images and stops at whichever runs out first. For
                    // example, two images fill the first two slots and leave the third as the
                    // layout has it.
                    for (int i = 0; i < examples.length && skill.getImgs() != null && i < skill.getImgs().size(); i++) {
                        ImageLoaderUtil.getInstance().loadRoundImage(Add_Detail_Acticity.this, skill.getImgs().get(i), examples[i], 4);
                    }
                } else {
                    UIhelper.ToastMessage(detailBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void getQNTk(String path) {
        OkGo.<String>post(URLs.GET_QIUNIU_PIC_TOKEN).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This dialog stays up through the upload. It closes on token failure, on network
                // error, or when the upload callback runs.
                UIhelper.showLoadingDialog(Add_Detail_Acticity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<QNBean>>() {
                }.getType();
                BaseBean<QNBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.isSuccess()) {
                    mQNDominUrl = baseBean.getData().getUrl();
                    // The key is the current millisecond time plus ".jpg", for example "1000.jpg"
                    // at time 1000. The prefix is saved first because the upload callback needs
                    // it.
                    upToQN(new File(path), System.currentTimeMillis() + ".jpg", baseBean.getData().getToken());
                } else {
                    UIhelper.stopLoadingDialog();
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

    private void upToQN(File file, String key, String token) {
        // Uploads go to the storage region zone0, set here.
        Configuration config = new Configuration.Builder().zone(FixedZone.zone0).build();
        new UploadManager(config).put(file, key, token, (k, info, response) -> {
            // The dialog closes first, so it goes away on every upload outcome.
            UIhelper.stopLoadingDialog();
            if (info.isOK()) {
                try {
                    covers.clear();
                    // Cover URL is the saved prefix followed directly by the key the storage
                    // service returns, with no separator added.
                    covers.add(mQNDominUrl + response.getString("key"));
                    coverAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A reply without a "key" field counts as a failed upload and leaves the
                    // previous cover cleared.
                    UIhelper.ToastMessage("上传失败");
                }
            } else {
                UIhelper.ToastMessage("上传失败");
            }
        }, null);
    }

    private void commit() {
        String explain = explain_edt.getText().toString().trim();
        // Checks run in a fixed order and stop at the first gap, so only one message shows at a
        // time.
        if (Tools.isEmpty(explain)) {
            UIhelper.ToastMessage("请填写技能说明");
            return;
        }
        if (Tools.isEmpty(grade)) {
            UIhelper.ToastMessage("请选择等级");
            return;
        }
        if (covers.isEmpty()) {
            UIhelper.ToastMessage("请上传封面");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("skill_id", id);
        params.put("explain", explain);
        params.put("grade", grade);
        // Only the first cover is sent, as "img".
        params.put("img", covers.get(0));
        Tools.getSign(params);
        OkGo.<String>post(URLs.SKILL_SKILLS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = GsonHelper.gson.fromJson(response.body(), BaseBean.class);
                // The server's message shows whether or not the call succeeded; the form closes
                // only on success.
                UIhelper.ToastMessage(bean.getMsg());
                if (bean.isSuccess()) {
                    finish();
                }
            }
        });
    }

    /** 已上传的封面。 */
    class CoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            // 80 dp in pixels. For example, density 2.0 gives a 160 px square.
            int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
            iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each cover is drawn with corner radius 4.
            ImageLoaderUtil.getInstance().loadRoundImage(Add_Detail_Acticity.this, covers.get(position), (ImageView) holder.itemView, 4);
        }

        @Override
        public int getItemCount() {
            return covers.size();
        }
    }
}

/*
 * Shows one square post's author details, photo grid, comments and like count, and lets the user
 * comment, like or unlike, or open a report screen. initData reads the post from the "id" extra
 * and fills the header through UserInfo. It then starts the async profile fetch in getUserInfo and
 * finds the author's entry in the shared static AppLoading.newUserBeanList to show likes and
 * comments. New comments and like counts are written back into that shared list, so other screens
 * reading it in the same process see the changes. Liked author ids persist as a comma-separated
 * string under the "attention" shared-preferences key, which isLiked tests and removeId edits.
 */
package com.tm.match.view.activity.newActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.match.R;
import com.tm.match.bean.NewUserBean;
import com.tm.match.bean.home.SquareBean;
import com.tm.match.bean.login.UserInfo;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.utils.ImageLoaderUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.AppLoading;
import com.tm.match.view.activity.home.Report_Activity;
import com.tm.match.view.activity.newActivity.adapter.TopicDetailAdapter;
import com.tm.match.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Expects the launching Intent to carry a SquareBean.DataBean under "id" and a topic title under
 * "title".
 */
public class TopicDetailActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
@BindView(R.id.first_child_iv)
ImageView first_child_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.chilld_im_rv)
    RecyclerView chilldImRv;
    @BindView(R.id.topi_edt)
    EditText topi_edt;
    @BindView(R.id.topicxih_tv)
    TextView topicxih_tv;
    @BindView(R.id.topicly_tv)
    TextView topicly_tv;
    @BindView(R.id.topic_tv)
    TextView topic_tv;
    String title;
    @BindView(R.id.top_rv)
    RecyclerView top_rv;
    TopicDetailAdapter topicDetailAdapter;
    /**
     * Author id of the shown post; used to match entries in AppLoading.newUserBeanList and tokens
     * in the liked-id string.
     */
    String uid;
    /**
     * Stays null until the profile request succeeds; the send handler checks it before building a
     * comment.
     */
    BaseBean<UserInfo> myuserinfo;
    SquareBean.DataBean dataBean;
    Fragment_Child_Img_Adapter adapter;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("详情");
        // The next line dereferences this result, so the screen cannot open without the "id"
        // extra.
        dataBean= (SquareBean.DataBean) getIntent().getSerializableExtra("id");
        uid=dataBean.getUser_id();
        title=getIntent().getStringExtra("title");
        topic_tv.setText(title);
        top_rv.setLayoutManager(new LinearLayoutManager(this));
        topicDetailAdapter=new TopicDetailAdapter();
        top_rv.setAdapter(topicDetailAdapter);
        adapter=new Fragment_Child_Img_Adapter();
        // Three-column grid for the post's photos; its adapter is attached only when there are
        // photos.
        chilldImRv.setLayoutManager(new GridLayoutManager(this,3));
        topi_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // UserInfo fills the header synchronously, but getUserInfo only starts a request, so
        // myuserinfo may still be null when the user first taps send.
        UserInfo();
        getUserInfo();
        // Matches when uid contains the entry id as a substring and stops at the first hit. Each
        // non-matching entry before it writes "0", which the match then overwrites. With an empty
        // list neither branch runs and both counters keep their layout text.
        for (int i=0;i<AppLoading.newUserBeanList.size();i++){
            if (uid.contains(AppLoading.newUserBeanList.get(i).getId())){
                topicxih_tv.setText(AppLoading.newUserBeanList.get(i).getLike_num());
                Log.v("this",AppLoading.newUserBeanList.get(i).getLike_num());
                topicly_tv.setText(""+AppLoading.newUserBeanList.get(i).getMsg_listSize());
                // Hands the author's comment list and its size to the adapter that backs the
                // comment list.
                topicDetailAdapter.setMsg_list(AppLoading.newUserBeanList.get(i).getMsg_list(),AppLoading.newUserBeanList.get(i).getMsg_listSize());
                break;
            }else {
                topicxih_tv.setText("0");
                topicly_tv.setText("0");
            }
        }

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.topicly_tv,R.id.topicxih_tv,R.id.input_send,R.id.jb_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jb_tv: startActivity(new Intent(TopicDetailActivity.this,Report_Activity.class).putExtra("user_id",uid));
                break;
            case R.id.input_send:
                // Blank or whitespace-only input is rejected with a toast before anything else
                // happens.
                if (Tools.isEmpty(topi_edt.getText().toString().trim())){
                    Toast.makeText(TopicDetailActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No profile yet: retry the fetch and drop this tap, so the user has to press send
                // again once the response arrives.
                if (myuserinfo == null) {
                    getUserInfo();
                    return;
                }
                for (int i=0;i<AppLoading.newUserBeanList.size();i++){
                    if (uid.contains(AppLoading.newUserBeanList.get(i).getId())){
                        // The comment id is the first eight characters of the stored token;
                        // substring throws if the token is shorter than that.
                        String id=Tools.getSharedPreferencesValues(AppContext.applicationContext,"token").substring(0,8);
                        NewUserBean.UserMsg userMsg=new NewUserBean.UserMsg();
                        userMsg.setId(id);
                        userMsg.setMsg(topi_edt.getText().toString().trim());
                        userMsg.setHead(myuserinfo.getData().getHeader_img()+"");
                        userMsg.setName(myuserinfo.getData().getNick_name());
                        // Appends to the shared list in place, so the new comment stays visible to
                        // later screens for the rest of the process.
                        AppLoading.newUserBeanList.get(i).getMsg_list().add(userMsg);
                        // Passes the same list again with its new size, then redraws; the counter
                        // below shows the updated total.
                        topicDetailAdapter.setMsg_list(AppLoading.newUserBeanList.get(i).getMsg_list(),AppLoading.newUserBeanList.get(i).getMsg_list().size());
                        topicDetailAdapter.notifyDataSetChanged();
                        topicly_tv.setText(""+AppLoading.newUserBeanList.get(i).getMsg_list().size());
                        topi_edt.setText("");
                        break;
                    }
                }
                break;
            case R.id.topicly_tv:

                break;
            case R.id.topicxih_tv:
                //关注
                String attention= Tools.getSharedPreferencesValues(TopicDetailActivity.this,"attention");
                // First like ever: the stored string becomes just uid. The text shows 1 unless an
                // entry whose id equals uid exists; in that case its like_num is raised by one,
                // saved and shown instead.
                if (Tools.isEmpty(attention)) {
                    String ids=uid;
                    Drawable drawableLeft = getResources().getDrawable(R.mipmap.xih_);
                    drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getMinimumHeight());
                    topicxih_tv.setCompoundDrawables(drawableLeft, null, null, null);
                    topicxih_tv.setText(1+"");
                    Tools.setSharedPreferencesValues(TopicDetailActivity.this, "attention", ids);
                    for (int i=0;i<AppLoading.newUserBeanList.size();i++){
                        if (AppLoading.newUserBeanList.get(i).getId().equals(uid)){
                            // parseInt throws NumberFormatException if like_num is not a plain
                            // integer.
                            int likeNum=Integer.parseInt(AppLoading.newUserBeanList.get(i).getLike_num());
                            topicxih_tv.setText(likeNum+1+"");
                            AppLoading.newUserBeanList.get(i).setLike_num(likeNum+1+"");
                        }
                    }
                } else {
                    String att = attention.trim();
                    // Unlike: with att "a,b" and uid "b" the text first shows 1 and the stored
                    // string becomes "a". If the author's entry has like_num "5", it is then saved
                    // and shown as "4".
                    if (isLiked(att)) {
                        topicxih_tv.setText((att.split(",").length - 1) + "");
                        String ids = removeId(att);
                        Tools.setSharedPreferencesValues(TopicDetailActivity.this, "attention", ids);
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.xihuan);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getMinimumHeight());
                        topicxih_tv.setCompoundDrawables(drawableLeft, null, null, null);
                        for (int i=0;i<AppLoading.newUserBeanList.size();i++){
                            if (AppLoading.newUserBeanList.get(i).getId().equals(uid)){
                                int likeNum=Integer.parseInt(AppLoading.newUserBeanList.get(i).getLike_num());
                                topicxih_tv.setText(likeNum-1+"");
                                AppLoading.newUserBeanList.get(i).setLike_num(likeNum-1+"");
                            }
                        }
                    } else {
                        // Like: with att "a" and uid "c" the text first shows 2 and the stored
                        // string becomes "a,c". A matching entry then overrides the text with its
                        // like_num plus one.
                        topicxih_tv.setText((att.split(",").length + 1) + "");
                        Tools.setSharedPreferencesValues(TopicDetailActivity.this, "attention", att + "," + uid);
                        Drawable drawableLeft = getResources().getDrawable(R.mipmap.xih_);
                        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getMinimumHeight());
                        topicxih_tv.setCompoundDrawables(drawableLeft, null, null, null);
                        for (int i=0;i<AppLoading.newUserBeanList.size();i++){
                            if (AppLoading.newUserBeanList.get(i).getId().equals(uid)){
                                int likeNum=Integer.parseInt(AppLoading.newUserBeanList.get(i).getLike_num());
                                topicxih_tv.setText(likeNum+1+"");
                                AppLoading.newUserBeanList.get(i).setLike_num(likeNum+1+"");
                            }
                        }

                    }
                }
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;

        }
    }
    /**
     * Posts signed parameters to the user-info endpoint asynchronously. On success the body is
     * parsed with Gson into myuserinfo; on error the field keeps its previous value.
     */
    private void getUserInfo(){
        HttpParams getOrThead = new HttpParams();
        Tools.getSign(getOrThead);
        OkGo.<String>post(URLs.GETUSER_INFO)
                .params(getOrThead)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The TypeToken keeps the generic UserInfo argument, so Gson builds the
                        // nested type instead of losing it to erasure.
                        Type declaredType = new TypeToken<BaseBean<UserInfo>>() {
                        }.getType();
                        myuserinfo = GsonHelper.gson.fromJson(response.body(), declaredType);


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

    /**
     * Fills the header from dataBean: like icon, round avatar, name, summary line, signature and
     * photo grid. Does nothing when dataBean is null.
     */
    private void UserInfo(){
        if (dataBean!=null){
            String attention=Tools.getSharedPreferencesValues(TopicDetailActivity.this,"attention");
            // Uses the same test as the toggle, so the icon agrees with what a tap will
            // do.
            if (Tools.isEmpty(attention)||!isLiked(attention)){
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.xihuan);
                drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawableLeft, null, null, null);
            }else {
                Drawable drawableLeft = getResources().getDrawable(R.mipmap.xih_);
                drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawableLeft, null, null, null);
            }
            ImageLoaderUtil.getInstance().loadCircleImage(this, dataBean.getHeader_img(), first_child_iv);
            name_tv.setText(dataBean.getNick_name());
            // Builds the summary line with each part prefixed by " | ". Sex 1 gives "男" and any
            // other value "女"; job is skipped when empty. A status containing "在线" has it replaced
            // by "活跃", any other non-empty status gets "活跃" appended, and an empty one gives
            // "最近活跃". Example: sex 1, age 25, no job, status "在线" gives " | 男 | 25岁 | 活跃".
            StringBuffer sfString = new StringBuffer();
            sfString.append(" | ").append(dataBean.getSex() == 1 ? "男" : "女");
            sfString.append(" | ").append(dataBean.getAge()).append("岁");
            if (!Tools.isEmpty(dataBean.getJob())){
                sfString.append(" | ").append(dataBean.getJob());
            }
            if (!Tools.isEmpty(dataBean.getStatus())){
                sfString.append(" | ").append(dataBean.getStatus().contains("在线") ? dataBean.getStatus().replace("在线","活跃") : dataBean.getStatus()+"活跃");
            }else {
                sfString.append(" | ").append( "最近活跃");
            }
            age_tv.setText(sfString);
            // String concatenation makes a null signature appear as the text "null".
            content_tv.setText(""+dataBean.getSign());
            // getImgs() must not return null here. The URLs are copied into a new list before
            // being handed to the adapter.
            if (dataBean.getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                chilldImRv.setAdapter(adapter);
                List<String> imgs=new ArrayList<>();
                for (int i=0;i<dataBean.getImgs().size();i++){
                    imgs.add(dataBean.getImgs().get(i));
                }
                adapter.setImgs(imgs);
            }else{
                chilldImRv.setVisibility(View.GONE);
            }

        }

      

    }
    /**
     * Compares each comma-split token exactly, so "12,345" with uid "34" returns false. The whole
     * string is trimmed, but the space around each token is not.
     */
    private boolean isLiked(String att) {
        return Arrays.asList(att.trim().split(",")).contains(uid);
    }

    /**
     * Rebuilds the string without any token equal to uid, putting commas only between kept tokens.
     * For example, "a,b,a" with uid "a" gives "b", and "a" alone gives an empty string.
     */
    private String removeId(String att) {
        StringBuilder sb = new StringBuilder();
        for (String s : att.split(",")) {
            if (!s.equals(uid)) {
                if (sb.length() > 0) sb.append(",");
                sb.append(s);
            }
        }
        return sb.toString();
    }

    @Override
    public int addContentView() {
        return R.layout.topicdetailactivity;
    }
}

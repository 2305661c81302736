/*
 * Loads the user's friend list from the server, sorts it by the first pinyin letter of each
 * nickname, and shows it in a list. Three intent extras set the mode. "group" reveals a commit
 * button that creates a group chat from the selected friends and opens it. "delete" only changes
 * the title. With neither, the right title text returns up to 12 selected friends to the caller.
 * Selection is kept in the static booleanList, which holds one flag per element of data in the
 * same order. Each list load resets every flag to false.
 */
package com.tm.match.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.activity.FriendBean;
import com.tm.match.bean.fragment.CreateGroupBean;
import com.tm.match.bean.fragment.FrendBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.sortlist.CharacterParser;
import com.tm.match.sortlist.PinyinComparator;
import com.tm.match.sortlist.SortAdapter;
import com.tm.match.utils.Tools;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Change_Friend_Actiivty extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.sortlist)
    ListView sortlist;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    private SortAdapter adapter;

    CharacterParser characterParser;
    /**
     * The sorted, display-ready copy of data that the SortAdapter shows; its order differs from
     * data once the sort runs.
     */
    private List<FriendBean> SourceDateList;

    private PinyinComparator pinyinComparator;
    /**
     * Sent as the "page" parameter; page 1 replaces data and any other value appends to it.
     */
    private int page = 1;
    private List<FrendBean.DataBean> data = new ArrayList<>();
    /**
     * Static, so every instance of this activity and any code outside it share one selection list;
     * getFriendList clears it and refills it with false on each load.
     */
    public static List<Boolean> booleanList = new ArrayList<Boolean>();

    private String userIds = "";

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("选择好友");

        // "group" takes precedence over "delete" if both extras are present.
        if (getIntent().hasExtra("group")) {
            commitTv.setVisibility(View.VISIBLE);
        } else if (getIntent().hasExtra("delete")) {
            activityTitleIncludeCenterTv.setText("删除好友");
        } else {
            activityTitleIncludeRightTv.setText("完成");
        }

        iniView();

    }

    @Override
    public int addContentView() {
        return R.layout.actiivty_change_friend;
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Picks the entries of data whose flag is set, pairing flag i with data element i.
                ArrayList<FrendBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        list.add(data.get(i));
                    }
                }
                // More than 12 selected aborts with a toast and leaves the screen open, for
                // example with 13 flags set.
                if (list.size() > 12) {
                    Toast.makeText(this, "家族群上限12人", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // An ArrayList is Serializable, so the whole selection travels as one extra; the
                // caller receives it with result code 10101.
                intent.putExtra("list", list);
                setResult(10101, intent);
                finish();
                break;
            case R.id.commit_tv:
                userIds = "";
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        // Builds a comma-joined id list; with friends 5 and 9 selected it becomes
                        // "5,9," before trimming.
                        userIds += data.get(i).getUser_id() + ",";
                    }
                }
                // Drops the trailing comma, turning "5,9," into "5,9"; when nothing is selected
                // the string stays empty and the check below stops with a toast.
                if (userIds.length() > 0) {
                    userIds = userIds.substring(0, userIds.length() - 1);
                }
                if (Tools.isEmpty(userIds)) {
                    Toast.makeText(this, "请选择群成员", Toast.LENGTH_SHORT).show();
                    return;
                }
                create_Group();
                break;
        }
    }

    private void iniView() {
        // The request runs asynchronously, and its success handler uses characterParser and
        // pinyinComparator, which are assigned just below.
        getFriendList();

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        // Tapping any row simply closes the screen; selection changes do not pass through this
        // listener.
        sortlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                finish();
            }
        });
    }


    /**
     * Maps each server friend to a FriendBean that carries the nickname, the user id as text, the
     * avatar URL and a sort letter. The output keeps the input order.
     */
    private List<FriendBean> filledData(List<FrendBean.DataBean> data) {
        List<FriendBean> friendBeans = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            FriendBean sortModel = new FriendBean();
            sortModel.setUsername(data.get(i).getNick_name());
            sortModel.setId("" + data.get(i).getUser_id() + "");
            sortModel.setHeadurl(data.get(i).getHeader_img());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(data.get(i).getNick_name());
            // An empty pinyin string falls into the "#" group.
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            friendBeans.add(sortModel);
        }
        return friendBeans;

    }


    /**
     * 获取好友列表
     */
    private void getFriendList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.FRENDI_LIST).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type1 = new TypeToken<BaseBean<FrendBean>>() {
                }.getType();
                BaseBean<FrendBean> baseBean = GsonHelper.gson.fromJson(response.body(), type1);
                if (baseBean.isSuccess()) {
                    // Page 1 replaces data with the server list itself, while later pages append
                    // to it, so data and the server list are the same object after a first load.
                    if (page == 1) {
                        data = baseBean.getData().getData();
                    } else {
                        data.addAll(baseBean.getData().getData());
                    }
                    // The empty-state layout shows when the load returns no friends and hides
                    // otherwise.
                    if (data.size() <= 0) {
                        invite_no_layout.setVisibility(View.VISIBLE);
                    } else {
                        invite_no_layout.setVisibility(View.GONE);
                    }
                    // The flags are rebuilt to match data's new length, so every selection is lost
                    // on reload and the index pairing with data holds again.
                    booleanList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        booleanList.add(false);
                    }

                    SourceDateList = filledData(data);
                    // 根据a-z进行排序源数据
                    Collections.sort(SourceDateList, pinyinComparator);
                    // A new adapter is created on each successful load rather than refreshing the
                    // old one.
                    adapter = new SortAdapter(Change_Friend_Actiivty.this, SourceDateList);
                    sortlist.setAdapter(adapter);

                } else {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opened here is closed in both onSuccess and onError.
                UIhelper.showLoadingDialog(Change_Friend_Actiivty.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }


    /**
     * 创建群聊
     */
    private void create_Group() {
        HttpParams params = new HttpParams();
        params.put("userIds", userIds);
        // Besides the member ids, the request always sends "type" = "1".
        params.put("type", "1");
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.CREATE_GROUP).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type type1 = new TypeToken<BaseBean<CreateGroupBean>>() {
                }.getType();
                BaseBean<CreateGroupBean> baseBean = GsonHelper.gson.fromJson(response.body(), type1);
                // The server message is toasted whether or not creation succeeded.
                UIhelper.ToastMessage(baseBean.getMsg());
                if (baseBean.isSuccess()) {
                    // On success opens the group conversation using the returned group_id and a
                    // fixed display name, then closes this screen.
                    RongIM.getInstance().startConversation(
                            Change_Friend_Actiivty.this,
                            Conversation.ConversationType.GROUP,
                            baseBean.getData().getGroup_id(),
                            "群昵称");
                    finish();
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Change_Friend_Actiivty.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

}

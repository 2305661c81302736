/*
 * Shows the history of an official notification conversation and opens the screen that matches a
 * tapped notice. initData reads the conversation id from the intent and requests that sender's
 * info. On success it loads the newest stored messages for the same id from RongIM, reverses them
 * and passes them to the adapter with the sender's avatar. The current user's info is fetched at
 * the same time and kept for the real-name check branch. Taps come back through the adapter
 * listener, where the JSON in a text message's extra field decides which activity starts.
 */
package com.tm.match.view.activity.msg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.match.R;
import com.tm.match.bean.activity.MegTextBean;
import com.tm.match.bean.activity.UserInfoBean;
import com.tm.match.common.api.URLs;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.base.BaseBean;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.manager.MyLinearLayoutManager;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.home.Cp_ListActivity;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.user.HasPutaway_Activity;
import com.tm.match.view.activity.user.Invite_Activity;
import com.tm.match.view.adapter.activity.SysListAdapter;
import com.tm.match.view.fragment.main.usermanagement.NoPayOrderFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SysListActivity extends BaseActivity implements SysListAdapter.OrderListListener {
    /**
     * Conversation id from the intent's "id" extra. It is used both as the request parameter and
     * as the RongIM target id.
     */
    String id;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.order_msg_rv)
    RecyclerView orderMsgRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    UserInfo userInfo = null;
    @BindView(R.id.order_list_layout)
    LinearLayout order_list_layout;


    /**
     * Sender info from the SYSINFO reply; its header image is passed to the adapter along with the
     * messages.
     */
    BaseBean<UserInfoBean> userInfoBean;
    SysListAdapter listAdapter;

    @Override
    public int addContentView() {
        return R.layout.ordermgslistactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("官方通知");
        orderMsgRv.setLayoutManager(new MyLinearLayoutManager(this));
        listAdapter = new SysListAdapter();
        orderMsgRv.setAdapter(listAdapter);
        // Item taps come back to this activity through ItemListener.
        listAdapter.setOrderListListener(this);
        id = getIntent().getStringExtra("id");
        // Both requests start together and can finish in either order. Only getUser's reply drives
        // the message list.
        getUser(id);
        getUserInfo();
    }


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * Starts an asynchronous request and returns at once. The value it returns is the userInfo
     * field as it stands at call time, not anything from the reply.
     */
    public UserInfo getUser(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.post(URLs.SYSINFO);
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<UserInfoBean>>() {
                }.getType();
                userInfoBean = GsonHelper.gson.fromJson(response.body(), type);
                // Messages are loaded only after the sender info succeeds, because the adapter
                // needs its header image.
                if (userInfoBean.isSuccess()) {
                    // -1 as the starting message id with a count of 20 asks RongIM for the 20 most
                    // recent messages of this private conversation.
                    RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, SysListActivity.this.id, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            List<Message> messages1 = new ArrayList<>();
                            // Copies the list in reverse: [m3, m2, m1] becomes [m1, m2, m3], so
                            // the last index holds what was first in RongIM's list.
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                messages1.add(messages.get(i));
                            }
                            listAdapter.setMessages(messages1, userInfoBean.getData().getHeader_img());
                            // With three messages this scrolls to position 2, the last item of the
                            // reversed list.
                            orderMsgRv.scrollToPosition(messages.size() - 1);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
        if (userInfo != null) {
            return userInfo;
        }
        return null;
    }


    /**
     * Current user's info. It stays null until getUserInfo's reply arrives, so a real_check tap
     * before then does nothing.
     */
    BaseBean<com.tm.match.bean.login.UserInfo> userInfoBaseBean;
    private void getUserInfo() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.post(URLs.GETUSER_INFO);
        postRequest.params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                java.lang.reflect.Type type = new TypeToken<BaseBean<com.tm.match.bean.login.UserInfo>>() {
                }.getType();
                // The reply is only stored here; ItemListener reads it later.
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Only conversations whose target id contains "system" and whose content is a TextMessage are
     * handled. The type field in the extra's JSON picks the screen to open.
     */
    @Override
    public void ItemListener(Message message) {
        if (message.getTargetId().contains("system")) {
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                java.lang.reflect.Type type = new TypeToken<MegTextBean>() {
                }.getType();
                final MegTextBean textBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);
                // An extra that is missing, or has no type, ends handling with no navigation.
                if (textBean == null || textBean.getType() == null) {
                    return;
                }
                if (textBean.getType().equals("createRoom")) {

                } else if (textBean.getType().equals("apply")) {
                    // The data field carries the id passed on: a group id for apply, and an id for
                    // guard.
                    startActivity(new Intent(this, Family_Msg_Activity.class).putExtra("groupid", textBean.getData()));
                } else if (textBean.getType().equals("guard")) {
                    startActivity(new Intent(this, Cp_ListActivity.class).putExtra("id", textBean.getData()));
                } else if (textBean.getType().equals("real_check")) {
                    // Navigates only when the user's info loaded successfully and is_real is 0.
                    // The open_auto_check preference set to "1" picks the first verification
                    // screen, any other value picks the second, and then this screen closes.
                    if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                        if (userInfoBaseBean.getData().getIs_real() == 0) {
                            if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                                startActivity(new Intent(this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(this, TwoTrueActivity.class));
                            }
                            finish();
                        }
                    }
                } else if (textBean.getType().contains("invite")) {
                    // Unlike the other branches, this matches any type that contains "invite". It
                    // is reached only after the exact matches above have failed.
                    startActivity(new Intent(this, Invite_Activity.class));
                } else if (textBean.getType().equals("text")) {
                    // A text notice opens the listed-skills screen only when its content contains
                    // that phrase; other text notices do nothing.
                    if (textMessage.getContent().contains("的技能")) {
                        startActivity(new Intent(this, HasPutaway_Activity.class));
                    }
                } else if (textBean.getType().equals("redPacket")) {
                    // Static values in MainActivity and NoPayOrderFragment are set before the
                    // launch; the intent itself carries no extras.
                    MainActivity.changNum = 1;
                    NoPayOrderFragment.index = 2;
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        }
    }


    //判断这个service是否正在运行
    @Override
    public boolean isServiceExisted(Context context, String className) {
        // Asks ActivityManager for up to Integer.MAX_VALUE running services and compares each
        // service's class name with the given name exactly.
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        // An empty list returns false at once, which is the same result the loop below would give.
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {

            // The first exact match returns true. A package-qualified name must match in full.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }

        return false;
    }


}

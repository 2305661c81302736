/*
 * Base screen for the app's activities: it fills the layout from the subclass, binds views, joins
 * EventBus and the app's activity stack, and undoes these steps in onDestroy. When
 * DataInterface.isAdd() holds, it installs its RongIM receive listener. The listener sends system
 * and order messages to handlers as code 158 and every other message as code 159. The handler
 * stores flags, posts EventBus events and calls showPop, which opens a PopUtil on the current
 * activity; tapping that popup leads to the matching screen. A static field records which
 * instance's listener is installed, so only that instance removes it when destroyed.
 */
package com.tm.match.common.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tm.match.bean.GetReadBean;
import com.tm.match.bean.Gift_PushBean;
import com.tm.match.bean.RedMsgBean;
import com.tm.match.bean.activity.BoxBean;
import com.tm.match.bean.activity.ConversationCheckBean;
import com.tm.match.bean.activity.MegTextBean;
import com.tm.match.bean.activity.OrderMsgsBean;
import com.tm.match.chatmessage.InviteMessage;
import com.tm.match.chatroom.utils.DataInterface;
import com.tm.match.common.AppContext;
import com.tm.match.common.api.URLs;
import com.tm.match.common.utils.AppManager;
import com.tm.match.common.utils.GsonHelper;
import com.tm.match.common.utils.UIhelper;
import com.tm.match.logic.main.aActivity.MainActivity;
import com.tm.match.utils.PopUtil;
import com.tm.match.utils.Tools;
import com.tm.match.view.activity.login.Change_Sex_Activity;
import com.tm.match.view.activity.login.GirlTrueActivity;
import com.tm.match.view.activity.login.TwoTrueActivity;
import com.tm.match.view.activity.msg.Family_Msg_Activity;
import com.tm.match.view.activity.msg.OrderMgsListActivity;
import com.tm.match.view.popwindows.GiftPopUtil;
import com.tm.match.view.popwindows.Micriopone_Password_Popwindows;
import com.tm.match.view.popwindows.Pack_PopWindows;
import com.tm.match.view.popwindows.RedState_Popwindows;
import com.tm.match.view.popwindows.TrueRePopWiondow;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the layout id through addContentView and their setup through initData; the
 * rest of the lifecycle wiring is done here.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set only when isImmerseBar returns true, so darkImmerseFontColor and onDestroy check it for
     * null before use.
     */
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any shared loading dialog once the screen is no longer visible, so it does not
        // stay up over the next screen.
        UIhelper.stopLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so analytics count only the time this
        // screen is in front.
        MobclickAgent.onResume(this);
        // RongIM holds one receive listener, so installing it again here hands message popups to
        // whichever activity resumed last; activeListener records that owner for onDestroy.
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
            activeListener = onReceiveMessageListener;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every setContentView overload runs initConfig, so ButterKnife fields are bound before
        // initData runs on the next line.
        setContentView(addContentView());
        initData();
        if (DataInterface.isAdd()) {
            RongIM.setOnReceiveMessageListener(onReceiveMessageListener);
            activeListener = onReceiveMessageListener;
        }
    }

    //忽略屏幕方向设置
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Overridden to do nothing, so any call that asks for a screen orientation, from
        // subclasses or elsewhere, has no effect.
        return;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initConfig();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initConfig();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initConfig();
    }

    /**
     * Runs after each setContentView overload, because binding needs the layout in place; its
     * EventBus and AppManager registrations are undone in onDestroy.
     */
    private void initConfig() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // AppManager's currentActivity is what showPop and showGiftPop attach their popups to, so
        // each screen must be added here.
        AppManager.getAppManager().addActivity(this);
        //设置沉浸式状态栏
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }

    }

    //状态栏字体颜色修改为黑色
    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            // Calling init again reapplies the bar settings with dark status bar text; does
            // nothing when immersion was turned off through isImmerseBar.
            mImmersionBar
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes the message popup this screen last opened, so it does not outlive its window.
        if (util != null) {
            util.setdismiss();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        AppManager.getAppManager().removeActivity(this);
        // Drops queued 158/159 messages, so handleMessage cannot call showPop after the activity
        // is gone.
        handlers.removeCallbacksAndMessages(null);
        // The global listener is cleared only if this instance still owns it. Example: A starts B,
        // and B's onResume makes B's listener active; when A is destroyed later, A's listener no
        // longer matches activeListener, so B keeps receiving messages.
        if (activeListener == onReceiveMessageListener) {
            RongIM.setOnReceiveMessageListener(null);
            activeListener = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hiding the keyboard on pause keeps it from staying open over the next screen.
        hideSoftInput();
        MobclickAgent.onPause(this);
    }

    /**
     * 隐藏输入法
     */
    protected void hideSoftInput() {
        // getCurrentFocus is null when no view has focus; then there is no window token and
        // nothing to hide.
        if (getCurrentFocus() != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示输入法
     *
     * @param view
     */
    protected void showSoftInput(final View view) {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(view, 0);
    }

    /**
     * Returns the layout resource id that onCreate passes to setContentView.
     */
    public abstract int addContentView();

    /**
     * Called once from onCreate, after the layout is set and views are bound.
     */
    public abstract void initData();

    /**
     * Receives every String posted on EventBus, including the "showOrder" that handlers posts
     * below; only the failed real-person check message opens a popup.
     */
    @Subscribe
    public void onEventRefresh(final String key) {
        if (key.equals("真人认证未通过")) {
            // The first child of the content frame is the layout root, used here as the popup
            // anchor.
            View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            // Tapping the popup opens GirlTrueActivity when the stored "open_auto_check" value is
            // "1", and TwoTrueActivity for any other value.
            TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(getApplicationContext(), view, 1, "报名");
            /**
             * 设置接口监听
             */
            trueRePopWiondow.setTg_listener(which -> {
                //跳转认证界面
                //重新认证
                if (Tools.getSharedPreferencesValues(getApplicationContext(), "open_auto_check").equals("1")) {
                    //全自动
                    startActivity(new Intent(getApplicationContext(), GirlTrueActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), TwoTrueActivity.class));
                }
            });

        }

    }

    /**
     * Runs on the main thread, because showPack builds a popup window; 4 is the type value passed
     * to Pack_PopWindows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BoxBean messageEvent) {
        showPack(messageEvent, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseBean<GetReadBean> getReadBean) {
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // On success the popup gets the returned amount; on failure it gets "-1".
        if (getReadBean.isSuccess()) {
            redState_popwindows = new RedState_Popwindows(getApplicationContext(), view, getReadBean.getData().getAmount());
        } else {
            redState_popwindows = new RedState_Popwindows(getApplicationContext(), view, "-1");
        }

    }

    RedState_Popwindows redState_popwindows;

    public void showPack(BoxBean packBean, int i) {
        View view1 = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Pack_PopWindows pack_popWindos = new Pack_PopWindows(getApplicationContext(), view1, packBean, i);

    }


    /**
     * Message popup last shown by showPop; handlers reads it to decide whether a new popup may
     * open, and onDestroy dismisses it.
     */
    PopUtil util;

    /**
     * content is the popup text; message is the RongIM message that decides where a tap on the
     * popup leads.
     */
    void showPop(final String content, final io.rong.imlib.model.Message message) {

        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // A null root means no layout has been attached yet, so there is nothing to post on and
        // the popup is skipped.
        if (view == null) {
            return;
        }
        // Posting defers the work to the UI thread after layout; the checks inside run at that
        // later time because the activity may close in between.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (BaseActivity.this.isDestroyed()) {
                    return;
                }
                if (BaseActivity.this.isFinishing()) {
                    return;
                }
                // Any popup still visible is dismissed first, so only one message popup is shown
                // at a time.
                if (util != null) {
                    if (util.isShow()) {
                        util.setdismiss();
                    }
                }
                if (AppManager.getAppManager().currentActivity().isDestroyed()) {
                    return;
                }
                // The third PopUtil argument is true only when this activity's class is
                // MicrophoneActivity.
                if (!BaseActivity.this.getClass().getName().equals("com.tm.match.view.activity.home.MicrophoneActivity")) {
                    // The popup is attached to the activity on top of AppManager's stack, which
                    // may differ from this instance.
                    util = new PopUtil(AppManager.getAppManager().currentActivity(), content, false);
                } else {
                    util = new PopUtil(AppManager.getAppManager().currentActivity(), content, true);
                }
                util.setPopOnclickListener(new PopUtil.PopOnclickListener() {
                    @Override
                    public void Onclik() {
                        util.setdismiss();

                        // For order messages the extra is parsed as MegTextBean and the content as
                        // OrderMsgsBean. Type "fast" clears unread state and opens the order list;
                        // any other type checks the room and opens MainActivity.
                        if (message.getTargetId().equals("sysOrder")) {
                            //抢单消息
                            TextMessage receiverMessage = (TextMessage) message.getContent();
                            //解析信息
                            Type getMegTextBean = new TypeToken<MegTextBean>() {
                            }.getType();
                            MegTextBean megTextBean = GsonHelper.gson.fromJson(receiverMessage.getExtra(), getMegTextBean);
                            //解析信息内容
                            Type getOrderMsgsBean = new TypeToken<OrderMsgsBean>() {
                            }.getType();
                            OrderMsgsBean orderMsgsBean = GsonHelper.gson.fromJson(receiverMessage.getContent(), getOrderMsgsBean);
                            // A null MegTextBean means the extra held no JSON object, so the tap
                            // does nothing more.
                            if (megTextBean == null) {
                                return;
                            }

                            if (megTextBean.getType().equals("fast")) {
                                //闪聊
                                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                                        message.getTargetId(), null);
                                startActivity(new Intent(BaseActivity.this, OrderMgsListActivity.class));
                            } else {
                                //跳转房间
                                getRoomCheck(orderMsgsBean.getRoom().getRoom_id());
                                // changNum is reset before MainActivity opens with the "add"
                                // extra; the guard and default branches below do the same.
                                MainActivity.changNum = 0;
                                startActivity(new Intent(BaseActivity.this, MainActivity.class).putExtra("add", "add"));
                            }

                        } else if (message.getTargetId().contains("system")) {
                            //跳转系统消息
                            if (message.getContent() instanceof TextMessage) {
                                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                                        message.getTargetId(), null);
                                TextMessage receiverMessage = (TextMessage) message.getContent();
                                //解析信息
                                Type getMegTextBean = new TypeToken<MegTextBean>() {
                                }.getType();
                                MegTextBean megTextBean = GsonHelper.gson.fromJson(receiverMessage.getExtra(), getMegTextBean);
                                if (megTextBean == null) {
                                    return;
                                }
                                // MegTextBean.getData is the room id for "createRoom" and the
                                // group id for "apply"; "guard" opens MainActivity; "band" shows
                                // the message text and then opens Change_Sex_Activity.
                                if (megTextBean.getType().equals("createRoom")) {
                                    getRoomCheck(megTextBean.getData());
                                } else if (megTextBean.getType().equals("apply")) {
                                    //申请加入家庭
                                    startActivity(new Intent(BaseActivity.this, Family_Msg_Activity.class).putExtra("groupid", megTextBean.getData()));
                                } else if (megTextBean.getType().equals("guard")) {
                                    MainActivity.changNum = 0;
                                    startActivity(new Intent(BaseActivity.this, MainActivity.class).putExtra("add", "add"));
                                } else if (megTextBean.getType().equals("band")) {
                                    Toast.makeText(BaseActivity.this, receiverMessage.getContent() + "", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(BaseActivity.this, Change_Sex_Activity.class));

                                }
                            } else {
                                return;
                            }


                        } else if (checkboolean) {
                            // Reached for senders other than sysOrder or system; checkboolean
                            // defaults to true, and a subclass that sets it false stops these taps
                            // from opening MainActivity.
                            MainActivity.changNum = 0;
                            startActivity(new Intent(BaseActivity.this, MainActivity.class).putExtra("add", "add"));
                        }
                    }
                });
            }
        });

    }

    /**
     * 增加Handle机制来监听融云消息
     */
    public Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msgs) {
            super.handleMessage(msgs);
            // Dispatches messages that onReceiveMessageListener queued. 158 carries order and
            // system messages, 159 every other message; obj is always the RongIM Message.
            switch (msgs.what) {

                // Gating example: if util exists and is showing, the new message gets no popup; if
                // it exists but is hidden, it is dismissed and a new one opens; if util is null, a
                // popup always opens.
                case 159:
                    String contents = "你收到一条消息";
                    final io.rong.imlib.model.Message receiverMessages = (io.rong.imlib.model.Message) msgs.obj;
                    if (util != null) {
                        if (!util.isShow()) {
                            util.setdismiss();
                            // The invite text is used only for a private conversation whose
                            // content is an InviteMessage; every other case uses the generic text.
                            if (receiverMessages.getConversationType() != Conversation.ConversationType.PRIVATE) {
                                contents = "你收到一条消息";
                                showPop(contents, receiverMessages);
                            } else {
                                //单聊
                                if (receiverMessages.getContent() instanceof InviteMessage) {
                                    //邀约
                                    contents = "你收到一条邀约消息";
                                    showPop(contents, receiverMessages);
                                } else {
                                    //普通消息
                                    contents = "你收到一条消息";
                                    showPop(contents, receiverMessages);

                                }

                            }

                        }
                    } else {
                        //单聊
                        if (receiverMessages.getConversationType() == Conversation.ConversationType.PRIVATE
                                && receiverMessages.getContent() instanceof InviteMessage) {
                            //邀约
                            contents = "你收到一条邀约消息";
                        } else {
                            //普通消息
                            contents = "你收到一条消息";
                        }
                        showPop(contents, receiverMessages);
                    }
                    break;


                // Order messages get fixed text; system text messages show their own content and
                // may also update stored flags from the extra.
                case 158:
                    String content = "";
                    final io.rong.imlib.model.Message receiverMessage = (io.rong.imlib.model.Message) msgs.obj;
                    if (receiverMessage.getTargetId().equals("sysOrder")) {
                        content = "你接收到一条抢单消息!";
                    } else if (receiverMessage.getTargetId().contains("system")) {
                        //系统消息

                        if (receiverMessage.getContent() instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) receiverMessage.getContent();
                            content = textMessage.getContent();
                            // The substring checks run in order and the first match wins, so an
                            // extra that holds both an invite key and "redPacket" is treated as an
                            // invite.
                            if (textMessage.getExtra() != null) {
                                if (textMessage.getExtra().contains("invite_sign") ||
                                        textMessage.getExtra().contains("invite_refuse") ||
                                        textMessage.getExtra().contains("invite_agree")) {
                                    //房间申请约麦
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "showOrder",
                                            "showOrder");
                                    // Posted as a plain String, so it also reaches onEventRefresh
                                    // in every registered BaseActivity, where it is ignored.
                                    EventBus.getDefault().post("showOrder");
                                } else if (textMessage.getExtra().contains("redPacket")) {
                                    //红包信息
                                    Type getRedMsgBean = new TypeToken<RedMsgBean>() {
                                    }.getType();
                                    RedMsgBean redMsgBean = GsonHelper.gson.fromJson(textMessage.getExtra(),
                                            getRedMsgBean);
                                    // redType 1 is set on the parsed bean before it is posted to
                                    // subscribers.
                                    redMsgBean.setRedType(1);
                                    EventBus.getDefault().post(redMsgBean);
                                } else if (textMessage.getExtra().contains("\"type\":\"join\"")) {
                                    //进房间缴费
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_pay", 1);
                                } else if (textMessage.getExtra().contains("\"type\":\"real_check\"")) {
                                    //真人审核
                                    Tools.setSharedPreferencesValues(AppContext.applicationContext, "is_real", 0);
                                }


                            }


                        }


                    }
                    // Same gate as case 159: a visible popup blocks the new one, and a hidden one
                    // is replaced.
                    if (util != null) {
                        if (!util.isShow()) {
                            util.setdismiss();
                            showPop(content, receiverMessage);
                        }
                    } else {
                        showPop(content, receiverMessage);
                    }
                    break;


            }


        }
    };

    /**
     * Read in showPop's tap handler for messages that are neither order nor system messages.
     */
    public boolean checkboolean = true;

    /**
     * Static, so it is shared by every BaseActivity; it holds the listener last installed through
     * onCreate or onResume.
     */
    private static RongIMClient.OnReceiveMessageListener activeListener;

    /**
     * Only sorts messages by sender and queues them on handlers, so all popup and navigation work
     * runs on the handler's thread.
     */
    public RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {

        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            // Routing example: target "sysOrder" gives 158, a target containing "system" such as
            // "system_notice" also gives 158, and any other target gives 159.
            if (message.getTargetId().equals("sysOrder")) {
                handlers.obtainMessage(158, message).sendToTarget();
            } else if (message.getTargetId().contains("system")) {

                handlers.obtainMessage(158, message).sendToTarget();
            } else {
                handlers.obtainMessage(159, message).sendToTarget();
            }


            return false;
        }


    };

    /**
     * Shows a gift popup on the current activity. Tapping it finishes this activity, unless this
     * activity is MicrophoneActivity.
     */
    public void showGiftPop(Gift_PushBean giftPushBean) {

        // This local variable hides the util field, so the gift popup is tracked neither by the
        // message gating nor by onDestroy.
        GiftPopUtil util;
        if (!getClass().getName().equals("com.tm.match.view.activity.home.MicrophoneActivity")) {
            util = new GiftPopUtil(AppManager.getAppManager().currentActivity(), giftPushBean, false);
        } else {
            util = new GiftPopUtil(AppManager.getAppManager().currentActivity(), giftPushBean, true);
        }
        util.setPopOnclickListener(new GiftPopUtil.PopOnclickListener() {
            @Override
            public void Onclik() {
                if (!BaseActivity.this.getClass().getName().equals("com.tm.match.view.activity.home.MicrophoneActivity")) {
                    finish();
                }
            }
        });

    }

    /**
     * 检查房间信息
     */
    public void getRoomCheck(String room_id) {
        // Posts room_id to URLs.ROOMCHECK and parses the body as BaseBean<ConversationCheckBean>;
        // with no data in the reply, nothing happens.
        final HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        OkGo.<String>post(URLs.ROOMCHECK).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type getCheckDto = new TypeToken<BaseBean<ConversationCheckBean>>() {
                }.getType();
                final BaseBean<ConversationCheckBean> baseBean = GsonHelper.gson.fromJson(response.body(), getCheckDto);
                if (baseBean.getData() == null) {
                    return;
                }

                //是否加锁
                if (baseBean.getData().getIs_lock() == 1 && baseBean.getData().getPower() == 4) {
                    //有密码
                    View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                    final Micriopone_Password_Popwindows micriopone_password_popwindows = new Micriopone_Password_Popwindows
                            (BaseActivity.this, view);
                    micriopone_password_popwindows.setPasswordListener(new Micriopone_Password_Popwindows
                            .PasswordListener() {
                        @Override
                        public void Onclick(String password) {
                            // The typed password is compared with the one in the reply; a match
                            // closes the prompt, and a mismatch shows a toast and leaves the
                            // prompt open.
                            if (password.equals(baseBean.getData().getPassword())) {
                                micriopone_password_popwindows.dismiss();
                            } else {
                                Toast.makeText(BaseActivity.this, "密码错误", Toast.LENGTH_SHORT).show();


                            }

                        }
                    });
                }


            }
        });


    }

    /**
     * Scans running services for an exact class-name match; Integer.MAX_VALUE asks for the list
     * without a size limit.
     */
    public boolean isServiceExisted(Context context, String className) {
        //判断service是否启动
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

        // An empty service list returns false straight away, with no scan.
        if (serviceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }

        }

        return false;

    }

    View view;

    /**
     * Defaults to true; a subclass returns false to skip ImmersionBar setup, which leaves
     * mImmersionBar null.
     */
    public boolean isImmerseBar() {
        return true;
    }
}

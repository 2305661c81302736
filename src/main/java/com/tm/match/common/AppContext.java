/*
 * Prepares the app process once at startup and links the messaging connection to the screen on
 * top. The connect callback is the only shown place that turns DataInterface.add on, and it does
 * so before handing the foreground BaseActivity's listener to RongIM. A failed or missing
 * connection leaves the flag false, so BaseActivity does not watch incoming messages.
 */
package com.tm.match.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.match.chatmessage.GiftMessage;
import com.tm.match.chatmessage.InviteMessage;
import com.tm.match.chatmessage.provider.GiftMessageProvider;
import com.tm.match.chatmessage.provider.RedPackedMessage;
import com.tm.match.chatmessage.provider.RedPackedMessageProvider;
import com.tm.match.chatmessage.provider.TextMessageProvider;
import com.tm.match.chatroom.utils.DataInterface;
import com.tm.match.common.base.BaseActivity;
import com.tm.match.common.utils.AppManager;
import com.tm.match.utils.Tools;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 应用：启动时设置网络请求（请求头 token 取保存的登录 token）、消息服务（消息类型与显示方式），
 * 已登录时连接消息服务。
 */
public class AppContext extends Application {
    public static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;

        String token = Tools.getSharedPreferencesValues(this, "token");
        HttpHeaders headers = new HttpHeaders();
        // With no saved token the header is still sent, with an empty value, rather than being
        // left out.
        headers.put("token", Tools.isEmpty(token) ? "" : token);
        OkGo.getInstance().addCommonHeaders(headers);

        // RongIM must be initialized before message types are registered or a connection is
        // opened, so this order has to stay.
        RongIM.init(this);
        registerMessages();

        // Cleared before connecting so the flag stays false until onSuccess reports a live
        // connection.
        DataInterface.setAdd(false);
        if (!Tools.isEmpty(token)) {
            connectIM(token);
        }
    }

    /**
     * 消息类型与它们的显示方式（会话列表里按类型找显示方式）。
     */
    private static void registerMessages() {
        RongIM.registerMessageType(InviteMessage.class);
        RongIM.registerMessageType(RedPackedMessage.class);
        RongIM.registerMessageType(GiftMessage.class);

        RongIM.registerMessageTemplate(new TextMessageProvider());

        RongIM.registerMessageTemplate(new RedPackedMessageProvider());

        RongIM.registerMessageTemplate(new GiftMessageProvider());
    }

    /**
     * 用登录 token 连接消息服务；连上后 BaseActivity 开始提示收到的消息（DataInterface.add）。
     */
    public static void connectIM(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                DataInterface.setAdd(true);
                // The top screen may be null or not a BaseActivity; the instanceof check is false
                // for null, and then no listener is attached here.
                Activity current = currentActivity();
                if (current instanceof BaseActivity) {
                    RongIM.setOnReceiveMessageListener(((BaseActivity) current).onReceiveMessageListener);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Any failure leaves the flag false, so a screen relying on it keeps ignoring
                // incoming messages.
                DataInterface.setAdd(false);
            }
        });
    }

    /**
     * Any RuntimeException from the AppManager lookup becomes null, which the caller's instanceof
     * check then skips.
     */
    private static Activity currentActivity() {
        try {
            return AppManager.getAppManager().currentActivity();
        } catch (RuntimeException e) {
            return null;
        }
    }
}

/*
 * Gives chat-room message rows a RelativeLayout base with one abstract setContent. With only a
 * Context constructor, rows are built in code, not inflated from XML.
 */
package com.tm.match.chatroom.messageview;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

/**
 * 聊天室消息行的基类：子类在构造时加载自己的布局，setContent 显示一条消息。
 */
public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent msgContent, String extra);
}

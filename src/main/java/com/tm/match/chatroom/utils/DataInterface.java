/*
 * Two process-wide flags kept in static fields, reached only through the static getters and
 * setters below; both start false until a setter runs.
 */
package com.tm.match.chatroom.utils;

/**
 * 全局状态标记。add：已登录且即时通讯已连接（由启动/登录代码设置），为 true 时 BaseActivity 监听收到的消息。
 * is_Finally：聊天室表情是否先播放动图。
 */
public class DataInterface {
    private static boolean add;
    private static boolean is_Finally;

    public static boolean isAdd() {
        return add;
    }

    /**
     * AppContext resets this to false at startup and sets it true only when the messaging connect
     * succeeds.
     */
    public static void setAdd(boolean add) {
        DataInterface.add = add;
    }

    public static boolean isIs_Finally() {
        return is_Finally;
    }

    public static void setIs_Finally(boolean is_Finally) {
        DataInterface.is_Finally = is_Finally;
    }
}

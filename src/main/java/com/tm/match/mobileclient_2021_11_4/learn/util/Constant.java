/*
 * Shared string keys for broadcast actions, list item names, account states and a message
 * attribute, all held as compile-time constants.
 */
package com.tm.match.mobileclient_2021_11_4.learn.util;

/**
 * These values are inlined into callers at compile time, so changing one needs the using classes
 * recompiled too.
 */
public class Constant {
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    public static final String CHAT_ROBOT = "item_robots";
    /**
     * Account-state values; the conflict value has no account or user wording, unlike the other
     * two.
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    // new friends
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    //robot
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
}

package com.tm.match.bean.activity;

/** A room check: lock, my power in it and its password. */
public class ConversationCheckBean {
    private int is_lock;
    private int power;
    private String password;

    public int getIs_lock() {
        return is_lock;
    }

    public int getPower() {
        return power;
    }

    public String getPassword() {
        return password;
    }
}

package com.tm.match.bean.activity;

/** How many users I invited. */
public class InviteBean {
    private int count;

    public int getCount() {
        return count;
    }
}

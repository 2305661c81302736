package com.tm.match.bean.activity;

/** One of my published needs; status 0 under review, 2 refused. */
public class NeedBean {
    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}

package com.tm.match.bean.activity;

/** One user who may take a seat. */
public class MicPlaceBean {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}

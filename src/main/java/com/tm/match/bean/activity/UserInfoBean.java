package com.tm.match.bean.activity;

/** A user's nickname and avatar. */
public class UserInfoBean {
    private String nick_name;
    private String header_img;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}

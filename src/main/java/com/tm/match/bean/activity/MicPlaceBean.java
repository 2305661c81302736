/*
 * Carries the id, nickname and avatar of a user offered a seat; all three are read-only and stay
 * null until set.
 */
package com.tm.match.bean.activity;

/** One user who may take a seat. */
public class MicPlaceBean {
    private String user_id;
    private String nick_name;
    private String header_img;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }
}

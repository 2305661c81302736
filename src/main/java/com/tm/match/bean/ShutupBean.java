package com.tm.match.bean;

/** One muted user of a room and when the mute ends. */
public class ShutupBean {
    private String user_id;
    private String nick_name;
    private String header_img;
    private int level;
    private String end_time;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getLevel() {
        return level;
    }

    public String getEnd_time() {
        return end_time;
    }
}

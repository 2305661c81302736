package com.tm.match.bean;

/** A gift notice pushed to the user, handed to the gift pop-up: who sent which gift to whom. */
public class Gift_PushBean {
    private String nick_name;
    private String to_nick_name;
    private String gift_name;
    private int num;

    public String getNick_name() {
        return nick_name;
    }

    public String getTo_nick_name() {
        return to_nick_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getNum() {
        return num;
    }
}

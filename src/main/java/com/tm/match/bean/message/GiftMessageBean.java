package com.tm.match.bean.message;

/** The gift carried by a gift chat message. */
public class GiftMessageBean {
    private String gift_name;
    private int num;
    private String thumbnail;

    public String getGift_name() {
        return gift_name;
    }

    public int getNum() {
        return num;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}

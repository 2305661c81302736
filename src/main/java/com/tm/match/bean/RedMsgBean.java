package com.tm.match.bean;

/** A red-packet event posted on EventBus: its id and redType. */
public class RedMsgBean {
    private int id;
    private int redType;

    public void setId(int id) {
        this.id = id;
    }

    public void setRedType(int redType) {
        this.redType = redType;
    }
}

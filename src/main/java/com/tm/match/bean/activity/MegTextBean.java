package com.tm.match.bean.activity;

/** The extra of a system message: its type and its data (an id). */
public class MegTextBean {
    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}

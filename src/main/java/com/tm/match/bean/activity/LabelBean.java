package com.tm.match.bean.activity;

import java.util.List;

/** The tags a user may pick: code, msg and the tag names. */
public class LabelBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}

package com.tm.match.bean.activity;

import java.util.List;

/** The guard levels a user holds (GUARDQUERY). */
public class GuardQBean {
    private int code;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public List<Integer> getData() {
        return data;
    }
}

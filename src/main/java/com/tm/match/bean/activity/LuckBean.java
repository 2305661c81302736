package com.tm.match.bean.activity;

import java.util.List;

/** The luck list. */
public class LuckBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One luck list row. */
    public static class DataBean {
    }
}

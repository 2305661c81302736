package com.tm.match.bean.activity;

import java.util.List;

/** The applications to join a family. */
public class MsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One application. */
    public static class DataBean {
    }
}

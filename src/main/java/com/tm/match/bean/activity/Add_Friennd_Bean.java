package com.tm.match.bean.activity;

import java.util.List;

/** The users a friend search found. */
public class Add_Friennd_Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One user found. */
    public static class DataBean {
    }
}

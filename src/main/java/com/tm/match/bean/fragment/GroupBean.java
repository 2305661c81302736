package com.tm.match.bean.fragment;

import java.util.List;

/** A page of my groups. */
public class GroupBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One group. */
    public static class DataBean {
    }
}

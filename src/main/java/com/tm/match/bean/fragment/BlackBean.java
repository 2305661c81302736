package com.tm.match.bean.fragment;

import java.util.List;

/** A page of the blacklist. */
public class BlackBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One blocked user. */
    public static class DataBean {
    }
}

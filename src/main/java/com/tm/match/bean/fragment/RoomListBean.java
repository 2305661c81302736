package com.tm.match.bean.fragment;

import java.util.List;

/** A page of family groups. */
public class RoomListBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One family group. */
    public static class DataBean {
    }
}

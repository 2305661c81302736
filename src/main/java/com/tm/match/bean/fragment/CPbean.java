package com.tm.match.bean.fragment;

import java.util.List;

/** A page of the CP list. */
public class CPbean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One CP pair. */
    public static class DataBean {
    }
}

package com.tm.match.bean;

import java.util.List;

/** One page of group rooms. */
public class GroupBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** One group room. */
    public static class Data {
    }
}

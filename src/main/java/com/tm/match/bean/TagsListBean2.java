package com.tm.match.bean;

import java.util.List;

/** One page of tag posts and whether more follow. */
public class TagsListBean2 {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One tag post. */
    public static class DataDTO {
    }
}

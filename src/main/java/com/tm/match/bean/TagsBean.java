package com.tm.match.bean;

import java.util.List;

/** One page of tag topics and whether more follow. */
public class TagsBean {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One tag topic. */
    public static class DataDTO {
    }
}

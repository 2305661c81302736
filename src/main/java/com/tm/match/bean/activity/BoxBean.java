package com.tm.match.bean.activity;

import java.util.List;

/** A box (pack) event posted on EventBus, handed to the pack pop-up: the prizes the box holds. */
public class BoxBean {
    private List<OpenPackBean> list;

    public List<OpenPackBean> getList() {
        return list;
    }
}

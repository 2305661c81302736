package com.tm.match.common.base;

import java.util.List;

/**
 * 列表数据：rows 为一页的行。
 */
public class BaseListBean<T> {
    private List<T> rows;

    public List<T> getRows() {
        return rows;
    }
}

package com.tm.match.common.base;

import java.util.List;

/**
 * 列表接口返回的外层：code 为 1 表示成功，msg 为提示文字，rows 为一页的行。
 */
public class BaseListBean<T> {
    private int code;
    private String msg;
    private List<T> rows;

    public String getMsg() {
        return msg;
    }

    public List<T> getRows() {
        return rows;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}

package com.tm.match.common.base;

/**
 * 接口返回的通用外层：code 为 1 表示成功，其余为失败，msg 为提示文字，data 为数据；
 * 需要合计的接口另带 total。
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;
    private String total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}

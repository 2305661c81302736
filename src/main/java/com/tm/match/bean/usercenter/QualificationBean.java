package com.tm.match.bean.usercenter;

import java.util.List;

/** The user's skills on the shelf. */
public class QualificationBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One skill. */
    public static class DataBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}

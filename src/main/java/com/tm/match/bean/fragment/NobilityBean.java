/*
 * Holds one page of noble users and a hasNext flag. Each row carries an id, nickname, avatar, sign
 * text, a String status and an int noble_id.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** A page of the noble list. */
public class NobilityBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One noble user. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        private String sign;
        /**
         * status is a String here, while other beans hold status as an int, so compare it as text
         * with equals.
         */
        private String status;
        /**
         * noble_id reads 0 when unset.
         */
        private int noble_id;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        public int getNoble_id() {
            return noble_id;
        }
    }
}

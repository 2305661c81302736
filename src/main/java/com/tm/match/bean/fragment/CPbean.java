/*
 * Carries one page of CP pairs plus a hasNext flag for paging. Each row names two users: the first
 * by the user_id fields and the second by the to_ fields.
 */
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
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * to_user, to_nick_name and to_header_img describe the other side of the pair, mirroring
         * the three fields above.
         */
        private String to_user;
        private String to_nick_name;
        private String to_header_img;
        /**
         * type is an int whose values are not defined in this class.
         */
        private int type;
        /**
         * total and end_time are both Strings and must be parsed before any arithmetic or
         * comparison.
         */
        private String total;
        private String end_time;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getTo_nick_name() {
            return to_nick_name;
        }

        public String getTo_header_img() {
            return to_header_img;
        }

        public int getType() {
            return type;
        }

        public String getTotal() {
            return total;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}

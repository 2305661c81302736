/*
 * Wraps the luck list as a single data list of rows. Unlike the paged beans it has no hasNext
 * flag, so the list is the whole answer.
 */
package com.tm.match.bean.activity;

import java.util.List;

/** The luck list. */
public class LuckBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One luck list row. */
    public static class DataBean {
        /**
         * The id is kept as a String rather than an int, so compare ids with equals.
         */
        private String user_id;
        private String nick_name;
        private String header_img;
        private int sex;
        private int level;
        /**
         * total is a String, so callers that add or sort by it must parse it first.
         */
        private String total;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getSex() {
            return sex;
        }

        public int getLevel() {
            return level;
        }

        public String getTotal() {
            return total;
        }
    }
}

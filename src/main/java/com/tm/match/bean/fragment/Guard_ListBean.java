/*
 * Holds the guard ranking as one unpaged list. Each row links a giver (the user_id fields) to a
 * guarded user (the to_ fields) and carries a noble id, a level and a total.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** The guard ranking. */
public class Guard_ListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One guard pair: the giver, the guarded user and the total given. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        private String to_user;
        private String to_nick_name;
        private String to_header_img;
        /**
         * noble_id and level read 0 when unset; this class gives no meaning for 0.
         */
        private int noble_id;
        private int level;
        /**
         * total is a double here, unlike the String totals in other lists, so it can be sorted
         * directly. It may print with long floating-point digits, so format it before display.
         */
        private double total;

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

        public int getNoble_id() {
            return noble_id;
        }

        public int getLevel() {
            return level;
        }

        public double getTotal() {
            return total;
        }
    }
}

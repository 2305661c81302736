/*
 * Holds gift income rows, each with the giver's id, nickname and avatar, the receiver string, a
 * creation time string and a total.
 */
package com.tm.match.bean.activity;

/** Gift income rows. */
public class IncomeBean {
    /** One gift: giver, receiver, time and diamonds. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * A plain string with no nested user object, so only this value is known about the
         * receiver.
         */
        private String to_user;
        private String create_time;
        /**
         * A double, so a sum of totals may carry floating-point rounding.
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

        public String getCreate_time() {
            return create_time;
        }

        public double getTotal() {
            return total;
        }
    }
}

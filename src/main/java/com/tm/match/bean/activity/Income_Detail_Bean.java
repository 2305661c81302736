package com.tm.match.bean.activity;

/** Income totals per user. */
public class Income_Detail_Bean {
    /** One user and the diamonds counted for them. */
    public static class DataBean {
        private String to_user;
        private String nick_name;
        private String header_img;
        private double total;

        public String getTo_user() {
            return to_user;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public double getTotal() {
            return total;
        }
    }
}

/*
 * Holds only the review row type. Each review has the reviewer's id, name and avatar, a time
 * string, a float score, a gift name with a count, and the text.
 */
package com.tm.match.bean.home;

/** Service reviews. */
public class Detail_Bean {
    /** One review. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        private String formatTime;
        /**
         * score is a float, so fractional values such as 4.5 can be held.
         */
        private float score;
        private String gift_name;
        private int num;
        private String content;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public float getScore() {
            return score;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getNum() {
            return num;
        }

        public String getContent() {
            return content;
        }
    }
}

/*
 * Holds the mic seat row type of a joined room. Each seat carries the user on it, talk, close,
 * show and status state, and a down value.
 */
package com.tm.match.bean.home;

/** A joined room. */
public class JoinRoomBean {
    /** One mic seat and the user on it. */
    public static class WheatBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * talk is a boolean, while is_close, is_show, show and status are int flags that must be
         * compared with a number.
         */
        private boolean talk;
        private int is_close;
        /**
         * down is the only long field here, so it can hold values beyond the int range.
         */
        private long down;
        /**
         * showex, extra and rand_imgName are kept as raw Strings; nothing in this class parses
         * them.
         */
        private String showex;
        private String extra;
        private String rand_imgName;
        private int is_show;
        private int show;
        private int status;
        private int count;
        private int st;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public boolean isTalk() {
            return talk;
        }

        public int getIs_close() {
            return is_close;
        }

        public long getDown() {
            return down;
        }

        public String getShowex() {
            return showex;
        }

        public String getExtra() {
            return extra;
        }

        public String getRand_imgName() {
            return rand_imgName;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getShow() {
            return show;
        }

        public int getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }

        public int getSt() {
            return st;
        }
    }
}

package com.tm.match.bean.activity;

/** The users who lately paid. */
public class Login_Pay_Bean {
    /** One user who lately paid. */
    public static class Last_user {
        private String nick_name;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

package com.tm.match.bean.activity;

import java.util.List;

/** The unlock offer: its price, the lined-out price, the explanation lines and the users who lately paid. */
public class Login_Pay_Bean {
    private String price;
    private String price_line;
    private List<String> explain;
    private List<Last_user> last_user;

    public String getPrice() {
        return price;
    }

    public String getPrice_line() {
        return price_line;
    }

    public List<String> getExplain() {
        return explain;
    }

    public List<Last_user> getLast_user() {
        return last_user;
    }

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

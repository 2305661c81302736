/*
 * Holds the family join applications as one unpaged list. Each row names the applicant and the
 * time the application was made.
 */
package com.tm.match.bean.activity;

import java.util.List;

/** The applications to join a family. */
public class MsgBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One application: who applied and when. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * create_time is kept as the raw String; this class does no parsing or formatting of it.
         */
        private String create_time;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

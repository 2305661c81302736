/*
 * Holds one page of users banned in a room plus hasNext. Each row gives the user's id, name,
 * avatar and end_time.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** A page of users banned in a room. */
public class RoomBlackListBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One banned user. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * end_time is a raw String, so parse it before comparing it with the current time.
         */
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

        public String getEnd_time() {
            return end_time;
        }
    }
}

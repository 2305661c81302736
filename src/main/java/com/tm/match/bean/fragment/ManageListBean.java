/*
 * Holds one page of a room's managers with a hasNext flag. Each row gives a user's id, name,
 * avatar and an int status.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** A page of a room's managers. */
public class ManageListBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One manager and his rank. */
    public static class DataBean {
        private String user_id;
        /**
         * status holds the manager's rank as an int; this class defines no values for it.
         */
        private int status;
        private String nick_name;
        private String header_img;

        public String getUser_id() {
            return user_id;
        }

        public int getStatus() {
            return status;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

/*
 * Holds one page of users with a hasNext flag. The outer class is not Serializable but each row
 * is, so a single row can be passed where Serializable is required while the whole page cannot.
 */
package com.tm.match.bean.fragment;

import java.io.Serializable;
import java.util.List;

/** A page of friends, fans or followed users. */
public class FrendBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One user of the list. */
    public static class DataBean implements Serializable {
        private String user_id;
        private String nick_name;
        private String header_img;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

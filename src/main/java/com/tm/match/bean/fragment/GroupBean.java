/*
 * Holds one page of the user's groups with a hasNext flag. Each row gives the group id, name,
 * header image and num.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** A page of my groups. */
public class GroupBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One group. */
    public static class DataBean {
        private String group_id;
        private String group_name;
        private String header_img;
        /**
         * num is an int that reads 0 when no value was set.
         */
        private int num;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getNum() {
            return num;
        }
    }
}

package com.tm.match.bean.fragment;

import java.util.List;

/** A page of the gifts given in a room. */
public class GiftListBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One gift given: sender, receiver, time and total. */
    public static class DataBean {
        private String nick_name;
        private String to_user;
        private String create_time;
        private String total;

        public String getNick_name() {
            return nick_name;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTotal() {
            return total;
        }
    }
}

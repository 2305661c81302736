package com.tm.match.bean.activity;

import java.util.List;

/** Invitations, one page of them: how many received ones still wait, the rows, and whether more pages follow. */
public class InviteBean {
    private int count;
    private List<DataBean> data;
    private boolean hasNext;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One invitation; status 0 waiting, 1 agreed, 2 refused, 3 cancelled. */
    public static class DataBean {
        private int id;
        private String nick_name;
        private String header_img;
        private String skill_name;
        private String price;
        private int status;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

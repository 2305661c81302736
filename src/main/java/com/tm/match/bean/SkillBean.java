package com.tm.match.bean;

import java.util.List;

/** Users who offer a skill. */
public class SkillBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One user offering the skill. */
    public static class DataBean {
        private String user_id;
        private String header_img;

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

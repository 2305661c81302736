/*
 * Holds the users a friend search returned, each with an id, a nickname, an avatar, sex, age and a
 * signature. Only getters are declared.
 */
package com.tm.match.bean.activity;

import java.util.List;

/** The users a friend search found. */
public class Add_Friennd_Bean {
    /**
     * Null when never set, so it must be checked before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One user found. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * An int that defaults to 0 when absent.
         */
        private int sex;
        /**
         * An int, so a missing age reads as 0 rather than as absent.
         */
        private int age;
        private String sign;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getSign() {
            return sign;
        }
    }
}

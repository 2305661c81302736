/*
 * Carries one page of the square as a list of users, each with profile fields, pictures and a
 * skill with its lowest price. Only DataBean is Serializable, so a single user can be put into an
 * Intent or Bundle but the page wrapper cannot. Every field is read through a getter; sign is the
 * only one with a setter, so it is the one field that can be changed after the data arrives.
 */
package com.tm.match.bean.home;

import java.io.Serializable;
import java.util.List;

/** A page of the square: users and their posts. */
public class SquareBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One user of the square. */
    public static class DataBean implements Serializable {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * sex and age are ints, so each reads 0 when never set.
         */
        private int sex;
        private int age;
        private String job;
        private String status;
        private String sign;
        private String custom_sign;
        private List<String> imgs;
        private String level;
        private String skill_name;
        /**
         * Kept as a String, not a number, so it must be parsed before any arithmetic or sorting by
         * price.
         */
        private String mini_price;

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

        public String getJob() {
            return job;
        }

        public String getStatus() {
            return status;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getCustom_sign() {
            return custom_sign;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getLevel() {
            return level;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getMini_price() {
            return mini_price;
        }
    }
}

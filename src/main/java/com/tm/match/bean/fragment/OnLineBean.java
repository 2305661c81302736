/*
 * Holds one page of the users in a room with a hasNext flag. Each row holds the user's identity
 * fields plus sex, age, level and power.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** A page of the users in a room. */
public class OnLineBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One user in the room and his power there. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * sex, age and level are ints that read 0 when no value was set, and a screen cannot tell
         * that apart from a real 0.
         */
        private int sex;
        private int age;
        private int level;
        /**
         * power is the user's power in the room, an int whose values are not defined here.
         */
        private int power;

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

        public int getLevel() {
            return level;
        }

        public int getPower() {
            return power;
        }
    }
}

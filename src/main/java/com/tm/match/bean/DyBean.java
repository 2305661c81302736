/*
 * Holds one page of posts plus a flag telling whether another page exists. Each post carries
 * author details, text, a picture list, a city, a creation time and its like state. Only the like
 * flag and the like count have setters, so they are the only parts of a post that can change after
 * it is filled.
 */
package com.tm.match.bean;

import java.util.List;

/** One page of posts (moments) and whether more follow. */
public class DyBean {
    private List<DataEntity> data;
    /**
     * False by default, so a page whose flag was never set reads as the last page.
     */
    private boolean hasNext;

    public List<DataEntity> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One post: its author, text, pictures, place and time, and its like state. */
    public static class DataEntity {
        private int id;
        private String nick_name;
        private String header_img;
        private int sex;
        private int age;
        private String city;
        private String content;
        /**
         * May be null or empty when a post has no pictures, and callers must handle both.
         */
        private List<String> imgs;
        private String create_time;
        /**
         * Changed together with up_num through the setters below, so a like toggle can update the
         * shown post in place without fetching the page again.
         */
        private int is_up;
        private int up_num;

        public int getId() {
            return id;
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

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_up() {
            return is_up;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }
    }
}

/*
 * Holds one page of liked moments plus a next-page flag. Each moment has author details, content,
 * images, counts and the list of users who liked it. That list reuses the Serializable liker type
 * from TagsDetailBean. This class has no setters, so the like state cannot be changed on the
 * object after it is filled.
 */
package com.tm.match.bean;

import java.io.Serializable;
import java.util.List;

/** One page of the moments I liked and whether more follow. */
public class TagsListBean2 {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One moment I liked: its author, content, images and everyone who liked it. */
    public static class DataDTO implements Serializable {
        private int id;
        private String user_id;
        private String nick_name;
        private String header_img;
        private int age;
        private int sex;
        private int coin_sort;
        private String content;
        /**
         * May be null when there are no images.
         */
        private List<String> imgs;
        private String create_time;
        /**
         * Read-only here: unlike DyBean, this class has no setter for the count or for is_up.
         */
        private int up_num;
        private int is_up;
        /**
         * Its elements come from TagsDetailBean, so a change to that class changes this row.
         */
        private List<TagsDetailBean.UpsDTO> ups;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getCoin_sort() {
            return coin_sort;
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

        public int getUp_num() {
            return up_num;
        }

        public int getIs_up() {
            return is_up;
        }

        public List<TagsDetailBean.UpsDTO> getUps() {
            return ups;
        }
    }
}

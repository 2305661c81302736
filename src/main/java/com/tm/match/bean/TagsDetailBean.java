package com.tm.match.bean;

import java.io.Serializable;

/** A tag post with the users who liked it. */
public class TagsDetailBean {
    /** One user who liked the post. */
    public static class UpsDTO implements Serializable {
        private int id;
        private String user_id;
        private String header_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

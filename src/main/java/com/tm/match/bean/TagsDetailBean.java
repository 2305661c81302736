package com.tm.match.bean;

/** A tag post with the users who liked it. */
public class TagsDetailBean {
    /** One user who liked the post. */
    public static class UpsDTO {
        private int id;
        private String user_id;
        private String header_img;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

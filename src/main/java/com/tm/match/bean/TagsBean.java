package com.tm.match.bean;

import java.util.List;

/** One page of the likes on my moments and whether more follow. */
public class TagsBean {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One like on my moment: who liked it, when, and the moment. */
    public static class DataDTO {
        private int id;
        private String user_id;
        private String nick_name;
        private String header_img;
        private String content;
        private String create_time;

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

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

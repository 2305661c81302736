/*
 * Holds a followed-users response: a status code, a message and a list of users, each with an id,
 * a nickname and an avatar string. Only getters are declared, so a field that is never set reads
 * as null or 0.
 */
package com.tm.match.bean;

import java.util.List;

/** The followed users (USERLIST): code, msg and the users. */
public class AttentionBean {
    private int code;
    private String msg;
    /**
     * Null, not an empty list, when never set, so callers must check before iterating.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /** One followed user. */
    public static class DataDTO {
        private String user_id;
        private String nick_name;
        private String header_img;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

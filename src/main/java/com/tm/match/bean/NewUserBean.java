/*
 * Holds an author id, a like count kept as a string, and a list of comments along with a stored
 * comment count. Comments are plain objects whose fields are filled through setters.
 */
package com.tm.match.bean;

import java.util.List;

/** A topic author's like count and comments, kept in memory. */
public class NewUserBean {
    private String id;
    /**
     * Stored as a String, so raising the count means parsing it, changing it and writing it back
     * through setLike_num.
     */
    private String like_num;
    private List<UserMsg> msg_list;
    /**
     * A separate stored value that nothing in this class recomputes from msg_list, so it can
     * differ from msg_list.size().
     */
    private int msg_listSize;

    public String getId() {
        return id;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public List<UserMsg> getMsg_list() {
        return msg_list;
    }

    public int getMsg_listSize() {
        return msg_listSize;
    }

    /** One comment: who wrote it and what. */
    public static class UserMsg {
        private String id;
        private String name;
        private String head;
        private String msg;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }

        public String getMsg() {
            return msg;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

/*
 * Holds a page of rooms with a hasNext flag. Each row has an id, name, image, type, hot, a lock
 * flag, power and a password.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** Rooms. */
public class RoomBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One room of a room list. */
    public static class DataBean {
        /**
         * room_id is an int here, while other beans hold ids as Strings, so convert it when
         * passing it to code that expects text.
         */
        private int room_id;
        private String room_name;
        private String img;
        private String type;
        private int hot;
        /**
         * is_lock is an int flag that is read alongside password; this class does no checking of
         * either.
         */
        private int is_lock;
        private int power;
        private String password;

        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public int getHot() {
            return hot;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getPower() {
            return power;
        }

        public String getPassword() {
            return password;
        }
    }
}

/*
 * Holds the true love list as one unpaged list. Each row joins a giver, a receiver, a gift
 * thumbnail, the room the gift was given in, and that room's lock data.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** The true love list. */
public class True_Love_Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One true love gift: giver, receiver, gift and the room it was given in. */
    public static class DataBean {
        private String user_id;
        private String nick_name;
        private String header_img;
        /**
         * The to_ fields name the receiver, mirroring the giver's user_id, nick_name and
         * header_img above.
         */
        private String to_user;
        private String to_nick_name;
        private String to_header_img;
        /**
         * thumbnail is the gift's image, kept as a String.
         */
        private String thumbnail;
        /**
         * room_id is an int while the user ids here are Strings. Together, room_id, room_name,
         * is_lock, power and password describe the room, much as a row of the room list does.
         */
        private int room_id;
        private String room_name;
        /**
         * formatTime is kept as given; this class does no date handling.
         */
        private String formatTime;
        private int noble_id;
        private int level;
        private int is_lock;
        private int power;
        private String password;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getTo_user() {
            return to_user;
        }

        public String getTo_nick_name() {
            return to_nick_name;
        }

        public String getTo_header_img() {
            return to_header_img;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getFormatTime() {
            return formatTime;
        }

        public int getNoble_id() {
            return noble_id;
        }

        public int getLevel() {
            return level;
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

/*
 * Holds one ranking row: a user id, a nested user with a nickname and avatar, an int count and a
 * total kept as a string.
 */
package com.tm.match.bean;

/** One row of the invite reward ranking. */
public class RewarBean {
    /**
     * Held at the top level next to the nested user object, so the id can be read even when the
     * user is null.
     */
    private String user_id;
    private UserDTO user;
    private int num;
    /**
     * A String, unlike num, so any sum or comparison has to parse it first.
     */
    private String total;

    public String getUser_id() {
        return user_id;
    }

    public UserDTO getUser() {
        return user;
    }

    public int getNum() {
        return num;
    }

    public String getTotal() {
        return total;
    }

    /** The ranked user. */
    public static class UserDTO {
        private String nick_name;
        private String header_img;

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}

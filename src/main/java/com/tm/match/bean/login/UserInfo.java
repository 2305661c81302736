/*
 * Holds the signed-in user's account state: identity and profile fields, free counts, member time,
 * location and several int fields, plus the unlock prices in ConfigBean. UserInfo and ConfigBean
 * are both Serializable and must stay so, because serializing a UserInfo whose config is set would
 * throw NotSerializableException if ConfigBean were not.
 */
package com.tm.match.bean.login;

import java.io.Serializable;

/** The signed-in user's info. */
public class UserInfo implements Serializable {
    private int ID;
    private String phone;
    private int is_real;
    private int sex;
    private int age;
    private String nick_name;
    private String header_img;
    private String job;
    private String wish_object;
    private String share;
    private int coin_sort;
    /**
     * free_num and free_nums are two separate ints; each reads 0 when never set.
     */
    private int free_num;
    private int free_nums;
    private ConfigBean config;
    private int haveSignPower;
    private long member_time;
    /**
     * lat and log are Strings, so they must be parsed before any distance or map use.
     */
    private String lat;
    private String log;
    private String uuid;
    /**
     * invite, filter, hall and is_receive_msg are ints, so each reads 0 until set.
     */
    private int invite;
    private int filter;
    private int hall;
    private int is_receive_msg;

    public int getID() {
        return ID;
    }

    public String getPhone() {
        return phone;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getJob() {
        return job;
    }

    public String getWish_object() {
        return wish_object;
    }

    public String getShare() {
        return share;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public int getFree_num() {
        return free_num;
    }

    public int getFree_nums() {
        return free_nums;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public int getHaveSignPower() {
        return haveSignPower;
    }

    public long getMember_time() {
        return member_time;
    }

    public String getLat() {
        return lat;
    }

    public String getLog() {
        return log;
    }

    public String getUuid() {
        return uuid;
    }

    public int getInvite() {
        return invite;
    }

    public int getFilter() {
        return filter;
    }

    public int getHall() {
        return hall;
    }

    public int getIs_receive_msg() {
        return is_receive_msg;
    }

    /** The unlock prices. */
    public static class ConfigBean implements Serializable {
        /**
         * Both prices are Strings, so they must be parsed before any sum or comparison.
         */
        private String unlock_money;
        private String unlock_money_line;

        public String getUnlock_money() {
            return unlock_money;
        }

        public String getUnlock_money_line() {
            return unlock_money_line;
        }
    }
}

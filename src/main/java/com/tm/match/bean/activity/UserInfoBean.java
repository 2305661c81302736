/*
 * Holds another user's profile together with the viewer's relation to it: follow state, contact
 * ids, unlock price, coupons and balance. is_follow is the only field with a setter, so a caller
 * can change the follow state in place without fetching the profile again.
 */
package com.tm.match.bean.activity;

/** A user's profile as another user sees it (USERINFO), with the viewer's unlock state. */
public class UserInfoBean {
    private String nick_name;
    private String header_img;
    private int sex;
    private int age;
    private String sign;
    private String tag;
    /**
     * This is an int flag rather than a boolean, and its values are not defined here.
     */
    private int is_follow;
    private String wx;
    private String qq;
    /**
     * unlock_money and balance are money amounts kept as Strings, while coupons is an int count.
     */
    private String unlock_money;
    private int coupons;
    private String balance;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getSign() {
        return sign;
    }

    public String getTag() {
        return tag;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getWx() {
        return wx;
    }

    public String getQq() {
        return qq;
    }

    public String getUnlock_money() {
        return unlock_money;
    }

    public int getCoupons() {
        return coupons;
    }

    public String getBalance() {
        return balance;
    }
}

/*
 * Holds the user's own profile: name, picture, sign, job, tag, body figures, contact accounts and
 * a list of profile videos, all read through getters with no setters. Only VodBean is
 * Serializable, so one video can be handed to another screen without the profile.
 */
package com.tm.match.bean.login;

import java.io.Serializable;
import java.util.List;

/** The user's own profile. */
public class SettingUserInfo {
    private String create_time;
    private String nick_name;
    private String header_img;
    private String sign;
    private String job;
    private String tag;
    /**
     * height and weight are Strings, so they must be parsed before any arithmetic.
     */
    private String height;
    private String weight;
    private String qq;
    private String wechat;
    private List<VodBean> vod;

    public String getCreate_time() {
        return create_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getSign() {
        return sign;
    }

    public String getJob() {
        return job;
    }

    public String getTag() {
        return tag;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public List<VodBean> getVod() {
        return vod;
    }

    /** One video of the profile. */
    public static class VodBean implements Serializable {
        private String img;
        private String play_url;

        public String getImg() {
            return img;
        }

        public String getPlay_url() {
            return play_url;
        }
    }
}

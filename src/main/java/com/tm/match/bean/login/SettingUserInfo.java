package com.tm.match.bean.login;

import java.io.Serializable;

/** The user's own profile. */
public class SettingUserInfo {
    private String create_time;

    public String getCreate_time() {
        return create_time;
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

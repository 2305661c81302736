/*
 * Gathers the settings the start screen reads: switches held as Strings, the latest version's
 * code, notes, force flag and download address, the start ads as ImgsBean pictures and a list of
 * NewUserBean entries. No field has a setter.
 */
package com.tm.match.bean.login;

import com.tm.match.bean.NewUserBean;

import java.util.List;

/** What the start screen loads: the app's settings, the start ads and the topic authors' likes and comments. */
public class AppConfigBean {
    private String open_auto_check;
    private String cityUnline;
    private String has_wechat;
    private String join_coin_str;
    private String eggHidden;
    /**
     * version_code and version_force are ints, so each reads 0 when never set; comparing it with
     * the installed version is left to the caller.
     */
    private int version_code;
    private String version_detail;
    private int version_force;
    private String version_url;
    private List<ImgsBean> ads;
    private List<NewUserBean> new_users;

    public String getOpen_auto_check() {
        return open_auto_check;
    }

    public String getCityUnline() {
        return cityUnline;
    }

    public String getHas_wechat() {
        return has_wechat;
    }

    public String getJoin_coin_str() {
        return join_coin_str;
    }

    public String getEggHidden() {
        return eggHidden;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_detail() {
        return version_detail;
    }

    public int getVersion_force() {
        return version_force;
    }

    public String getVersion_url() {
        return version_url;
    }

    public List<ImgsBean> getAds() {
        return ads;
    }

    public List<NewUserBean> getNew_users() {
        return new_users;
    }
}

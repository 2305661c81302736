/*
 * Wraps the home banners in a code, msg and data envelope, where each banner is an ImgsBean from
 * the login package.
 */
package com.tm.match.bean.home;

import com.tm.match.bean.login.ImgsBean;
import java.util.List;

/** The home banners. */
public class BannerBean {
    private int code;
    private String msg;
    private List<ImgsBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ImgsBean> getData() {
        return data;
    }
}

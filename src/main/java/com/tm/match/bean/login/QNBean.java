package com.tm.match.bean.login;

/** A Qiniu upload token and the domain of uploaded files. */
public class QNBean {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}

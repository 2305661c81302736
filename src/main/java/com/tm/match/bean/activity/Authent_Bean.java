package com.tm.match.bean.activity;

/** The state of the user's identity check. */
public class Authent_Bean {
    private String check_explain;

    public String getCheck_explain() {
        return check_explain;
    }
}

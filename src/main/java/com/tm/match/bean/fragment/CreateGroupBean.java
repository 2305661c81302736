package com.tm.match.bean.fragment;

/** The group that was just created. */
public class CreateGroupBean {
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }
}

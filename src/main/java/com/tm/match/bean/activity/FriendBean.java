/*
 * Holds one friend row, filled in code through setters, with a name, an avatar string and the sort
 * letters used to order and group the list.
 */
package com.tm.match.bean.activity;

/** A friend row of the sorted friend list. */
public class FriendBean {
    private String id;
    private String username;
    private String headurl;
    /**
     * Stored as given; nothing here derives it from username, so whoever sets the name must set
     * this to match.
     */
    private String sortLetters;

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getSortLetters() {
        return sortLetters;
    }
}

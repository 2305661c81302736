/*
 * Describes one published need: its id and review status, the publisher's id, name and avatar, and
 * the skill, form, price and explanation text.
 */
package com.tm.match.bean.activity;

/** A published need: its skill, price step and publisher; status 0 under review, 2 refused. */
public class NeedBean {
    private int id;
    /**
     * The class comment names only 0 and 2; no meaning is given here for any other value.
     */
    private int status;
    private String user_id;
    private String nick_name;
    private String header_img;
    private String skill_name;
    private String form_name;
    /**
     * price is kept as a String, so it can be shown exactly as received without any number
     * conversion.
     */
    private String price;
    private String explain;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getSkill_name() {
        return skill_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public String getPrice() {
        return price;
    }

    public String getExplain() {
        return explain;
    }
}

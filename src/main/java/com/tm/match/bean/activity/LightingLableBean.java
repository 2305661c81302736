/*
 * Holds one quick-order tag with its display name, list position and a picked flag that callers
 * flip through setCheck. tag_name and position can be set but have no getter here.
 */
package com.tm.match.bean.activity;

/** A quick-order tag and whether it is picked. */
public class LightingLableBean {
    private String tag;
    private String tag_name;
    private int position;
    /**
     * The flag starts false because Java defaults boolean fields to false.
     */
    private boolean check;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

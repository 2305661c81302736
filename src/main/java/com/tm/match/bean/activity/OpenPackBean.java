/*
 * Each opened-pack prize pairs a name and an image with num, the count won, which reads 0 until a
 * value is set.
 */
package com.tm.match.bean.activity;

/** One prize of an opened pack. */
public class OpenPackBean {
    private String name;
    private String img;
    private int num;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }
}

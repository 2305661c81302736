package com.tm.match.bean.activity;

/** One gift won from an egg: image, name and count. */
public class OpenedBean {
    private String img;
    private String name;
    private int num;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}

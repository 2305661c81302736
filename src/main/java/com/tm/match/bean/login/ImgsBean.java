/*
 * Describes one picture with its address, id, a bid number, a link, a title and the address of the
 * full image. img, img_id and bid have setters, so a caller can fill or change them in place; the
 * others are read-only. The class is Serializable, so it can travel in an Intent or Bundle.
 */
package com.tm.match.bean.login;

import java.io.Serializable;

/** One picture: a banner, an upload slot or a page of the image viewer. */
public class ImgsBean implements Serializable {
    private String img;
    private int img_id;
    private int bid;
    private String url;
    private String title;
    private String original_img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getOriginal_img() {
        return original_img;
    }
}

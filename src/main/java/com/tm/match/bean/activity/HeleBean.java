/*
 * Holds one help-centre entry that code fills through setters: a title, a content string and an
 * int image.
 */
package com.tm.match.bean.activity;

/** One help-centre entry: title, content and icon. */
public class HeleBean {
    private String title;
    private String content;
    /**
     * An int rather than a string, unlike the picture fields elsewhere, so it defaults to 0 when
     * not set.
     */
    private int image;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(int image) {
        this.image = image;
    }
}

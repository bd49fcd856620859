/*
 * Holds a title, content, content_en and an int imgBgId, all set once in the constructor. With no
 * setters, each instance keeps those values for its whole lifetime.
 */
package com.lenovo.thinkplus.bean;

public class GroupTypeBean {

    private String title;
    private String content;
    private String content_en;
    private int imgBgId;

    public GroupTypeBean(String title, String content, String content_en, int imgBgId) {
        this.title = title;
        this.content = content;
        this.content_en = content_en;
        this.imgBgId = imgBgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContent_en() {
        return content_en;
    }

    public int getImgBgId() {
        return imgBgId;
    }
}

/*
 * Pairs two int ids, imgId and strId. The one-argument constructor leaves strId at 0, and the
 * no-argument constructor leaves both at 0.
 */
package com.lenovo.thinkplus.bean;

public class MenuBean {

    private int imgId;
    private int strId;

    public MenuBean(int imgId) {
        this.imgId = imgId;
    }

    public MenuBean() {
    }

    public MenuBean(int imgId, int strId) {
        this.imgId = imgId;
        this.strId = strId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getStrId() {
        return strId;
    }

    public void setStrId(int strId) {
        this.strId = strId;
    }
}

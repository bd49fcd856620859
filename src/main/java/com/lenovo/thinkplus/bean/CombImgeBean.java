/*
 * Holds an image URL and two int values, thumbWh and thumbHt, set together through the
 * three-argument constructor or one at a time.
 */
package com.lenovo.thinkplus.bean;

public class CombImgeBean {

    private String imageUrl;
    private int thumbWh;
    private int thumbHt;

    public CombImgeBean() {
    }

    /**
     * Both ints share a type, so the compiler cannot catch them passed in reverse order. thumbWh
     * is the second argument and thumbHt the third.
     */
    public CombImgeBean(String imageUrl, int thumbWh, int thumbHt) {
        this.imageUrl = imageUrl;
        this.thumbWh = thumbWh;
        this.thumbHt = thumbHt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getThumbWh() {
        return thumbWh;
    }

    public void setThumbWh(int thumbWh) {
        this.thumbWh = thumbWh;
    }

    public int getThumbHt() {
        return thumbHt;
    }

    public void setThumbHt(int thumbHt) {
        this.thumbHt = thumbHt;
    }
}

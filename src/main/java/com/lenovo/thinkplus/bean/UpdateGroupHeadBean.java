/*
 * Carries a single int resId through a getter and setter.
 */
package com.lenovo.thinkplus.bean;

public class UpdateGroupHeadBean {

    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

/*
 * Holds a title, describe text and an int type, all fixed at construction, plus a whetherSelected
 * flag. The flag is the only value with a setter, so it is the one part that can change after
 * creation.
 */
package com.lenovo.thinkplus.bean;

public class TypeGroupBean {

    private String title;
    private String describe;
    private int type;
    private boolean whetherSelected;

    public TypeGroupBean(String title, String describe, int type, boolean whetherSelected) {
        this.title = title;
        this.describe = describe;
        this.type = type;
        this.whetherSelected = whetherSelected;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getType() {
        return type;
    }

    public boolean isWhetherSelected() {
        return whetherSelected;
    }

    public void setWhetherSelected(boolean whetherSelected) {
        this.whetherSelected = whetherSelected;
    }
}

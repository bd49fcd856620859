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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isWhetherSelected() {
        return whetherSelected;
    }

    public void setWhetherSelected(boolean whetherSelected) {
        this.whetherSelected = whetherSelected;
    }
}

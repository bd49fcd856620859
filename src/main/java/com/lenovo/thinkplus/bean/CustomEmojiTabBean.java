package com.lenovo.thinkplus.bean;

/**
 * Pairs a type string with an int resource id; both have getters and setters.
 */
public class CustomEmojiTabBean {

    private String type;
    private int resId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}

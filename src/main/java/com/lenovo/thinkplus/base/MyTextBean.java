package com.lenovo.thinkplus.base;

/**
 * Holds one integer isAES value; toString writes it as a one-field JSON object, e.g. {"isAES":1}.
 */
public class MyTextBean {
    private int isAES;

    public int getIsAES() {
        return isAES;
    }

    public void setIsAES(int isAES) {
        this.isAES = isAES;
    }

    @Override
    public String toString() {
        return "{" +
                "\"isAES\":" + isAES +
                '}';
    }
}

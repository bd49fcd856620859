/*
 * Holds a module string, the listurl and picurl strings and an int count mNum, all read and
 * written through plain accessors with no checks.
 */
package com.lenovo.thinkplus.bean;

@SuppressWarnings("all")
public class BackLogBean {
    private String module;
    private String listurl;
    private String picurl;
    /**
     * mNum starts at 0, so an entry whose count was never set reads as zero.
     */
    private int mNum =0;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }


    public String getListurl() {
        return listurl;
    }

    public void setListurl(String listurl) {
        this.listurl = listurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getmNum() {
        return mNum;
    }

    public void setmNum(int mNum) {
        this.mNum = mNum;
    }

}

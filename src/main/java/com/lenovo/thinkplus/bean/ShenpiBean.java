/*
 * Holds one entry's string fields (class_en, class_zh, module, listurl, picurl) alongside two
 * boolean flags and an int counter; every member is a plain getter or setter with no validation.
 */
package com.lenovo.thinkplus.bean;

public class ShenpiBean {

    private String class_en;
    private String class_zh;
    /**
     * The counter and both flags start at 0 and false, so a freshly built instance reads as
     * unselected with a zero count until a setter changes it.
     */
    private int mNum = 0;
    private boolean mSelect = false;
    private boolean mBtSutas = false;

    public boolean ismBtSutas() {
        return mBtSutas;
    }

    public void setmBtSutas(boolean mBtSutas) {
        this.mBtSutas = mBtSutas;
    }


    public String getClass_en() {
        return class_en;
    }

    public void setClass_en(String class_en) {
        this.class_en = class_en;
    }

    public String getClass_zh() {
        return class_zh;
    }

    public void setClass_zh(String class_zh) {
        this.class_zh = class_zh;
    }

    public int getmNum() {
        return mNum;
    }

    public void setmNum(int mNum) {
        this.mNum = mNum;
    }

    public boolean ismSelect() {
        return mSelect;
    }

    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    private String module;
    private String listurl;
    private String picurl;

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


    @Override
    public String toString() {
        // Only module, listurl and picurl are printed; class_en, class_zh, mNum, mSelect and
        // mBtSutas never appear, and a null field prints as null inside the quotes.
        return "ShenpiBean{" +
                "module='" + module + '\'' +
                ", listurl='" + listurl + '\'' +
                ", picurl='" + picurl + '\'' +
                '}';
    }
}

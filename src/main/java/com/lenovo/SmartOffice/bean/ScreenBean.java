/*
 * Holds two dates and four text values, filled either field by field or through the six-argument
 * constructor. The string getters never return null: each replaces a null field with an empty
 * string and stores it, while the Date getters return null when unset.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.Date;

public class ScreenBean implements Serializable {
    private Date time1;
    private Date time2;
    private String fangwen1;
    private String fangwen2;
    private String huifang1;
    private String huifang2;

    public ScreenBean() {
    }

    public ScreenBean(Date time1, Date time2, String fangwen1, String fangwen2, String huifang1, String huifang2) {
        this.time1 = time1;
        this.time2 = time2;
        this.fangwen1 = fangwen1;
        this.fangwen2 = fangwen2;
        this.huifang1 = huifang1;
        this.huifang2 = huifang2;
    }

    public Date getTime1() {
        return time1;
    }

    public void setTime1(Date time1) {
        this.time1 = time1;
    }

    public Date getTime2() {
        return time2;
    }

    public void setTime2(Date time2) {
        this.time2 = time2;
    }

    /**
     * Writes the empty string back into the field, so after the first call the field is no longer
     * null even though no setter ran; the other three string getters do the same.
     */
    public String getFangwen1() {
        if (fangwen1 == null)
            fangwen1 = "";
        return fangwen1;
    }

    public void setFangwen1(String fangwen1) {
        this.fangwen1 = fangwen1;
    }

    public String getFangwen2() {
        if (fangwen2 == null)
            fangwen2 = "";
        return fangwen2;
    }

    public void setFangwen2(String fangwen2) {
        this.fangwen2 = fangwen2;
    }

    public String getHuifang1() {
        if (huifang1 == null)
            huifang1 = "";
        return huifang1;
    }

    public void setHuifang1(String huifang1) {
        this.huifang1 = huifang1;
    }

    public String getHuifang2() {
        if (huifang2 == null)
            huifang2 = "";
        return huifang2;
    }

    public void setHuifang2(String huifang2) {
        this.huifang2 = huifang2;
    }


}

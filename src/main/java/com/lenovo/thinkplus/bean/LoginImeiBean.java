/*
 * Plain holder that pairs an itcode with an imei and a lastLogin value stored as a long. It has no
 * persistence or JSON annotations, so any mapper works from the field and accessor names.
 */
package com.lenovo.thinkplus.bean;

public class LoginImeiBean {
    private String itcode;
    private String imei;
    private long lastLogin;

    public String getItcode() {
        return itcode;
    }

    public void setItcode(String itcode) {
        this.itcode = itcode;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }
}

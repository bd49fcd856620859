/*
 * Base for shop responses: a status string and an int time, inherited by the cart beans.
 */
package com.lenovo.SmartOffice.bean;

public class BaseShopBean {

    private String status;
    private int time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

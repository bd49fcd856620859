/*
 * Holds a response of code, msg and a list of CityAddresscChildBean root regions.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class CityAddressBean {

    private String code;
    private String msg;
    /**
     * Null if never set; each item can hold its own children.
     */
    private List<CityAddresscChildBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CityAddresscChildBean> getData() {
        return data;
    }

    public void setData(List<CityAddresscChildBean> data) {
        this.data = data;
    }
}

/*
 * Holds a reply whose data is a flat List of String. The list is stored by reference and returned
 * unchanged along with code and msg, and it is null until setData runs.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class RoleListBean {

    private String code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

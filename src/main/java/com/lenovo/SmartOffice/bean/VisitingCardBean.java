/*
 * Holds a response with a code, a message and a DataBean of card fields: company name, position,
 * user name, mobile and image.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class VisitingCardBean implements Serializable {

    private String code;
    private String msg;
    private DataBean data;

    /**
     * DataBean is an inner class, not a static one. Each instance needs an enclosing
     * VisitingCardBean, created as outer.new DataBean(), and serializing one also writes that
     * outer object.
     */
    public class DataBean implements Serializable {
        public String companyName;
        public String position;
        public String userName;
        public String userMobile;
        public String userImg;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}

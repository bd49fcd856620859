/*
 * Extends PayInfoBean.DataBean, so it carries the six inherited string fields and adds type and
 * alipay_code as plain stored values.
 */
package com.lenovo.SmartOffice.bean;

public class PayH5Bean extends PayInfoBean.DataBean {

    private String type;
    private String alipay_code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAlipay_code() {
        return alipay_code;
    }

    public void setAlipay_code(String alipay_code) {
        this.alipay_code = alipay_code;
    }
}

/*
 * Wraps a reply of code, msg and a DataBean holding payId and payMoney, each stored and returned
 * unchanged; payId reads 0 and the others read null until set.
 */
package com.lenovo.SmartOffice.bean;

public class OrderPayBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public static class DataBean {
        private int payId;
        /**
         * payMoney is text, so callers parse it before any arithmetic.
         */
        private String payMoney;

        public int getPayId() {
            return payId;
        }

        public void setPayId(int payId) {
            this.payId = payId;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }
    }
}

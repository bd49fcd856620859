/*
 * Holds a response with a code, a message and a data payload. The payload's DataBean carries an
 * integer hrefType and a list of sellers, and each seller reuses UserInfoBean.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ShopListBean {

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
        /**
         * hrefType is a primitive int, so it reads 0 when never set; seller stays null until
         * setSeller is called.
         */
        private int hrefType;
        private List<UserInfoBean> seller;

        public int getHrefType() {
            return hrefType;
        }

        public void setHrefType(int hrefType) {
            this.hrefType = hrefType;
        }

        public List<UserInfoBean> getSeller() {
            return seller;
        }

        public void setSeller(List<UserInfoBean> seller) {
            this.seller = seller;
        }
    }
}

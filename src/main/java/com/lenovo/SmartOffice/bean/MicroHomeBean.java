/*
 * Holds a string code and message with one DataBean that describes a shop by name, logo, banner
 * and feature items, all kept as plain strings. getData returns null until setData is called, so
 * callers must check it before reading shop fields.
 */
package com.lenovo.SmartOffice.bean;

public class MicroHomeBean {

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
        private String shopName;
        private String shopLogo;
        /**
         * banner and featureItems are each a single String, and any structure inside them is left
         * to the caller to interpret.
         */
        private String banner;
        private String featureItems;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getFeatureItems() {
            return featureItems;
        }

        public void setFeatureItems(String featureItems) {
            this.featureItems = featureItems;
        }
    }
}

/*
 * Models a quote list reply: a code and a message with a list of DataBean quote entries. DataBean
 * is a static nested class with private fields behind getters and setters, mixing ints, a double
 * and strings.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

/**
 *  报价列表
 */
public class OffoerListBean {

    /**
     * code is a string, so checks against it must compare text, not numbers.
     */
    private String code;
    private String msg;
    private List<DataBean> data;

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

    /**
     * Returns the stored reference, or null if setData was never called, so callers should check
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * aboutId, bidRuId and payStatus are ints that read 0 when unset, which cannot be told
         * apart from a real 0.
         */
        private int aboutId;
        private String companyName;
        private String linkMobile;
        private String serviceDate;
        private String includeTaxStr;
        private String chargingModelStr;
        private int bidRuId;
        private String accId;
        private int payStatus;
        /**
         * money is a string while payMoney is a double; this class does not keep the two in step.
         */
        private String money;
        /**
         * payStatusStr is a separate text field beside the int payStatus, and setting one does not
         * update the other.
         */
        private String payStatusStr;
        /**
         * payMoney defaults to 0.0 and, as a double, may not hold decimal amounts exactly.
         */
        private double payMoney;
        /**
         * bid_user_id keeps its underscore name, unlike the camel-case fields around it.
         */
        private String bid_user_id;
        /**
         * payInfoId and accId are strings, while other ids here are ints.
         */
        private String payInfoId;

        public String getBid_user_id() {
            return bid_user_id;
        }

        public void setBid_user_id(String bid_user_id) {
            this.bid_user_id = bid_user_id;
        }

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getAboutId() {
            return aboutId;
        }

        public void setAboutId(int aboutId) {
            this.aboutId = aboutId;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public String getPayStatusStr() {
            return payStatusStr;
        }

        public void setPayStatusStr(String payStatusStr) {
            this.payStatusStr = payStatusStr;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getPayInfoId() {
            return payInfoId;
        }

        public void setPayInfoId(String payInfoId) {
            this.payInfoId = payInfoId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getChargingModelStr() {
            return chargingModelStr;
        }

        public void setChargingModelStr(String chargingModelStr) {
            this.chargingModelStr = chargingModelStr;
        }

        public String getIncludeTaxStr() {
            return includeTaxStr;
        }

        public void setIncludeTaxStr(String includeTaxStr) {
            this.includeTaxStr = includeTaxStr;
        }
        public int getBidRuId() {
            return bidRuId;
        }

        public void setBidRuId(int bidRuId) {
            this.bidRuId = bidRuId;
        }
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}

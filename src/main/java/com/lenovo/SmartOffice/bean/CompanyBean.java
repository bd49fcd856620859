/*
 * Carries a result envelope of code, msg and one DataBean describing a demand as a supplier sees
 * it: ids, budget range, tax settings, status, deadline and contact fields. Both classes are
 * Serializable, so a whole CompanyBean can be written out at once, and the static DataBean needs
 * no outer instance.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class CompanyBean implements Serializable {

    private DataBean data;
    /**
     * code and msg are plain Strings with no default, so both are null until set.
     */
    private String code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean implements Serializable{

        /**
         * Two supplier identifiers sit side by side as ints, so swapping bid_user_id and bidRuId
         * still compiles; check which one a call site needs.
         */
        private int bid_user_id;//供应商用户id

        private int bidRuId;//供应商id
        /**
         * accId is text and, like every String field here, starts null.
         */
        private String accId;
        private String companyName;
        /**
         * money, budgetMax and budgetMin are Strings, so comparing a quote against the budget
         * range needs parsing first; a blank or non-numeric value fails only at that point.
         */
        private String money;
        /**
         * overt is paired with overtStr, includeTax with includeTaxStr and demandType with
         * demandTypeStr; each int and its text twin are set separately, so nothing here keeps the
         * two in agreement.
         */
        private String overtStr;
        private int overt;
        private String budgetMax;
        private String budgetMin;
        /**
         * deadline and lastTime are raw Strings; this class does no date parsing or ordering.
         */
        private String deadline;
        private int includeTax;
        /**
         * haveQuotedPriceNum is an int that defaults to 0, so an unset count reads as zero quotes.
         */
        private int haveQuotedPriceNum;
        private String lastTime;
        /**
         * taxRate is the only double, so decimal rates may carry binary rounding when printed;
         * whether it holds a fraction or a percent is not fixed here.
         */
        private double taxRate;
        /**
         * regionNames is one String; any list of regions it carries is not split here.
         */
        private String regionNames;
        private String linkMobile;
        private String demandBaseCode;
        /**
         * id defaults to 0 when unset, as does every int field in this class.
         */
        private int id;
        private int demandType;
        /**
         * shopLogo is text and stays null when unset.
         */
        private String shopLogo;
        private String demandTypeStr;
        private String includeTaxStr;
        private String demandName;
        private String demandStatusCodeStr;
        /**
         * demandStatusCode is a String while demandType is an int, so status codes are compared
         * with equals and types with ==.
         */
        private String demandStatusCode;
        private String demandDesc;

        public int getBid_user_id() {
            return bid_user_id;
        }

        public void setBid_user_id(int bid_user_id) {
            this.bid_user_id = bid_user_id;
        }

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public int getBidRuId() {
            return bidRuId;
        }

        public void setBidRuId(int bidRuId) {
            this.bidRuId = bidRuId;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getHaveQuotedPriceNum() {
            return haveQuotedPriceNum;
        }

        public void setHaveQuotedPriceNum(int haveQuotedPriceNum) {
            this.haveQuotedPriceNum = haveQuotedPriceNum;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getRegionNames() {
            return regionNames;
        }

        public void setRegionNames(String regionNames) {
            this.regionNames = regionNames;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getOvertStr() {
            return overtStr;
        }

        public void setOvertStr(String overtStr) {
            this.overtStr = overtStr;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDemandBaseCode() {
            return demandBaseCode;
        }

        public void setDemandBaseCode(String demandBaseCode) {
            this.demandBaseCode = demandBaseCode;
        }

        public String getBudgetMax() {
            return budgetMax;
        }

        public void setBudgetMax(String budgetMax) {
            this.budgetMax = budgetMax;
        }

        public int getDemandType() {
            return demandType;
        }

        public void setDemandType(int demandType) {
            this.demandType = demandType;
        }

        public int getIncludeTax() {
            return includeTax;
        }

        public void setIncludeTax(int includeTax) {
            this.includeTax = includeTax;
        }

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(double taxRate) {
            this.taxRate = taxRate;
        }

        public int getOvert() {
            return overt;
        }

        public void setOvert(int overt) {
            this.overt = overt;
        }

        public String getDemandStatusCodeStr() {
            return demandStatusCodeStr;
        }

        public void setDemandStatusCodeStr(String demandStatusCodeStr) {
            this.demandStatusCodeStr = demandStatusCodeStr;
        }

        public String getDemandStatusCode() {
            return demandStatusCode;
        }

        public void setDemandStatusCode(String demandStatusCode) {
            this.demandStatusCode = demandStatusCode;
        }

        public String getDemandTypeStr() {
            return demandTypeStr;
        }

        public void setDemandTypeStr(String demandTypeStr) {
            this.demandTypeStr = demandTypeStr;
        }

        public String getIncludeTaxStr() {
            return includeTaxStr;
        }

        public void setIncludeTaxStr(String includeTaxStr) {
            this.includeTaxStr = includeTaxStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getBudgetMin() {
            return budgetMin;
        }

        public void setBudgetMin(String budgetMin) {
            this.budgetMin = budgetMin;
        }

        public String getDemandDesc() {
            return demandDesc;
        }

        public void setDemandDesc(String demandDesc) {
            this.demandDesc = demandDesc;
        }
    }
}

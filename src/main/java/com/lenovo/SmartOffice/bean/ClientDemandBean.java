/*
 * Stores a code and msg String with a DataBean that wraps a list of ListBean rows. Each row
 * gathers id, serviceType, dsc, deviceNum, deviceType, bargaining and includeTax, a
 * budgetMin/budgetMax pair, createDate, orderStatusStr, khMobile, accId and orderBy. Values pass
 * straight through setters and getters with no checks or conversion, so unset references are null
 * and unset ints are 0.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ClientDemandBean {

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

    /**
     * Holds only the row list and no separate total, so the number of rows available to a caller
     * is the list's size.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored reference, so edits made through it show up in this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private int serviceType;
            private String dsc;
            private int deviceNum;
            private String deviceType;
            /**
             * bargaining and includeTax are plain ints with no restriction, so any int can be
             * stored, not only 0 or 1.
             */
            private int bargaining;
            /**
             * The budget bounds are Strings and nothing enforces budgetMin not exceeding
             * budgetMax. Compared as Strings, "1000" sorts before "900", so they order correctly
             * only after parsing to numbers.
             */
            private String budgetMin;
            private String budgetMax;
            private int includeTax;
            /**
             * createDate is kept as raw text, with no parsing or format check.
             */
            private String createDate;
            private String orderStatusStr;
            private String khMobile;
            /**
             * accId is a String while id is an int, so the two identifiers are not interchangeable
             * without conversion.
             */
            private String accId;
            /**
             * orderBy is just another stored String on each row; nothing in this bean sorts the
             * list by it.
             */
            private String orderBy;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }

            public String getDsc() {
                return dsc;
            }

            public void setDsc(String dsc) {
                this.dsc = dsc;
            }

            public int getDeviceNum() {
                return deviceNum;
            }

            public void setDeviceNum(int deviceNum) {
                this.deviceNum = deviceNum;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public int getBargaining() {
                return bargaining;
            }

            public void setBargaining(int bargaining) {
                this.bargaining = bargaining;
            }

            public String getBudgetMin() {
                return budgetMin;
            }

            public void setBudgetMin(String budgetMin) {
                this.budgetMin = budgetMin;
            }

            public String getBudgetMax() {
                return budgetMax;
            }

            public void setBudgetMax(String budgetMax) {
                this.budgetMax = budgetMax;
            }

            public int getIncludeTax() {
                return includeTax;
            }

            public void setIncludeTax(int includeTax) {
                this.includeTax = includeTax;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public String getKhMobile() {
                return khMobile;
            }

            public void setKhMobile(String khMobile) {
                this.khMobile = khMobile;
            }

            public String getAccId() {
                return accId;
            }

            public void setAccId(String accId) {
                this.accId = accId;
            }

            public String getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(String orderBy) {
                this.orderBy = orderBy;
            }
        }
    }
}

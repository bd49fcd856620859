/*
 * Stores a code and msg String with one DataBean. That DataBean holds two link Strings, hrefUrl
 * and url, plus khMobile, productCount, a budgetMin/budgetMax pair, projectCode, createDate and
 * deviceName. There is no list layer, so each instance carries exactly one record, set and read
 * field by field with no checks.
 */
package com.lenovo.SmartOffice.bean;

public class ClientDemandMaintenanceDetailsBean {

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
         * hrefUrl and url are separate Strings; neither is built from the other or checked for
         * form.
         */
        private String hrefUrl;
        private String url;
        private String khMobile;
        /**
         * productCount is an int that stays 0 until set, and negative values are not rejected.
         */
        private int productCount;
        /**
         * Budget bounds are Strings, so numeric comparison needs parsing first; as text, "1000"
         * orders before "900".
         */
        private String budgetMin;
        private String budgetMax;
        private String projectCode;
        private String createDate;
        private String deviceName;

        public String getHrefUrl() {
            return hrefUrl;
        }

        public void setHrefUrl(String hrefUrl) {
            this.hrefUrl = hrefUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getKhMobile() {
            return khMobile;
        }

        public void setKhMobile(String khMobile) {
            this.khMobile = khMobile;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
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

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }
}

/*
 * Holds a response with two nested data layers: getData returns a DataBeanX with a result int and
 * an inner DataBean of company details, read as getData().getData(). The details cover two city
 * names, location, regions, address, enterprise type, license image, company name, license id and
 * contact name, phone and email. All fields are strings except result, and there are no checks.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;

public class AptitudeInfoBean {

    private String code;
    private String msg;
    /**
     * The outer data; its own data holds the company details, so reading them needs both getters.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle layer between the response and the details.
     */
    public static class DataBeanX {
        /**
         * An int that reads 0 when never set.
         */
        private int result;
        private DataBean data;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Only this innermost layer is Serializable, so the details can be passed in an Intent
         * without the wrappers.
         */
        public static class DataBean implements Serializable {
            private String cityName;
            /**
             * Stored apart from cityName; the class does not relate the two.
             */
            private String cityName2;
            private String companyLocated;
            private String regions;
            private String companyAddress;
            private String enterpriseType;
            /**
             * Kept as a plain string and not loaded here.
             */
            private String licenseFileImg;
            private String companyName;
            private String businessLicenseId;
            private String contactName;
            private String contactPhone;
            private String contactEmail;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityName2() {
                return cityName2;
            }

            public void setCityName2(String cityName2) {
                this.cityName2 = cityName2;
            }

            public String getCompanyLocated() {
                return companyLocated;
            }

            public void setCompanyLocated(String companyLocated) {
                this.companyLocated = companyLocated;
            }

            public String getRegions() {
                return regions;
            }

            public void setRegions(String regions) {
                this.regions = regions;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getEnterpriseType() {
                return enterpriseType;
            }

            public void setEnterpriseType(String enterpriseType) {
                this.enterpriseType = enterpriseType;
            }

            public String getLicenseFileImg() {
                return licenseFileImg;
            }

            public void setLicenseFileImg(String licenseFileImg) {
                this.licenseFileImg = licenseFileImg;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getBusinessLicenseId() {
                return businessLicenseId;
            }

            public void setBusinessLicenseId(String businessLicenseId) {
                this.businessLicenseId = businessLicenseId;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public String getContactEmail() {
                return contactEmail;
            }

            public void setContactEmail(String contactEmail) {
                this.contactEmail = contactEmail;
            }
        }
    }
}

/*
 * Wraps a response made of a code, a msg and a DataBean payload, each reached through plain
 * getters and setters. DataBean holds one fault demand's fields. Several of them are a code paired
 * with a matching Str field, and it also holds a list of ManListBean rows, each with an amount, an
 * engineer level and a skill type. Setters store references as given and getters return them, so a
 * caller that keeps the manList list shares it with the bean. All three types implement
 * Serializable without a serialVersionUID, so Java derives one from the class shape, and adding or
 * renaming a field breaks reading forms written before the change.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class FaultInfoBean implements Serializable {

    /**
     * code and msg are stored exactly as received, and nothing here checks or interprets them.
     */
    private String code;
    private DataBean data;
    private String msg;

    /**
     * Returns the code as stored; this class defines no success value.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * May return null when no payload was set, because nothing here creates a DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This class must stay Serializable, because serializing the outer bean also writes this
     * field, and a non-serializable type there would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * acceptanceDoc and acceptanceDocStr are both Strings, and each setter changes only its
         * own field, so nothing keeps the two in step.
         */
        private String acceptanceDocStr;
        private String acceptanceDoc;

        private String attachments;
        private String chargingModelStr;
        /**
         * chargingModel is an int code with its text held separately in chargingModelStr; when
         * absent it reads as 0, not null.
         */
        private int chargingModel;
        private String createDate;
        private String deadline;
        private String demandBaseCode;
        private String demandDesc;
        private int demandFaultId;
        private String demandName;
        private int faultType;
        private String faultTypeStr;
        /**
         * includeTax defaults to 0 when never set, and the getter cannot tell that apart from an
         * explicit 0.
         */
        private int includeTax;
        private String includeTaxStr;
        private String linkMobile;
        private String postscript;
        private String productName;
        private String productType;
        private String serviceDate;
        private String regionNames;
        private int serviceModel;
        private String serviceModelStr;
        private String vendorName;
        private String demandStatusCode;
        private String demandStatusCodeStr;
        /**
         * Null until set; setManList keeps the caller's list itself rather than a copy.
         */
        private List<ManListBean> manList;
        private String accId;

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public String getIncludeTaxStr() {
            return includeTaxStr;
        }

        public void setIncludeTaxStr(String includeTaxStr) {
            this.includeTaxStr = includeTaxStr;
        }

        /**
         * Returns the raw int code; its readable text lives in includeTaxStr and is not derived
         * from this value.
         */
        public int getIncludeTax() {
            return includeTax;
        }

        public void setIncludeTax(int includeTax) {
            this.includeTax = includeTax;
        }

        public int getChargingModel() {
            return chargingModel;
        }

        public void setChargingModel(int chargingModel) {
            this.chargingModel = chargingModel;
        }

        public int getServiceModel() {
            return serviceModel;
        }

        public void setServiceModel(int serviceModel) {
            this.serviceModel = serviceModel;
        }

        public String getRegionNames() {
            return regionNames;
        }

        public void setRegionNames(String regionNames) {
            this.regionNames = regionNames;
        }

        /**
         * Attachments are held as a single String rather than a list, and this class does no
         * splitting.
         */
        public String getAttachments() {
            return attachments;
        }

        public void setAttachments(String attachments) {
            this.attachments = attachments;
        }

        /**
         * Dates such as serviceDate, deadline and createDate are plain Strings, so no format or
         * ordering is enforced here.
         */
        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getPostscript() {
            return postscript;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public String getFaultTypeStr() {
            return faultTypeStr;
        }

        public void setFaultTypeStr(String faultTypeStr) {
            this.faultTypeStr = faultTypeStr;
        }

        public int getFaultType() {
            return faultType;
        }

        public void setFaultType(int faultType) {
            this.faultType = faultType;
        }

        public String getChargingModelStr() {
            return chargingModelStr;
        }

        public void setChargingModelStr(String chargingModelStr) {
            this.chargingModelStr = chargingModelStr;
        }

        /**
         * Raw text, so comparing two deadlines needs parsing first; string order matches date
         * order only for one fixed zero-padded format.
         */
        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getDemandDesc() {
            return demandDesc;
        }

        public void setDemandDesc(String demandDesc) {
            this.demandDesc = demandDesc;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Reads 0 when never set.
         */
        public int getDemandFaultId() {
            return demandFaultId;
        }

        public void setDemandFaultId(int demandFaultId) {
            this.demandFaultId = demandFaultId;
        }

        public String getServiceModelStr() {
            return serviceModelStr;
        }

        public void setServiceModelStr(String serviceModelStr) {
            this.serviceModelStr = serviceModelStr;
        }

        public String getDemandBaseCode() {
            return demandBaseCode;
        }

        public void setDemandBaseCode(String demandBaseCode) {
            this.demandBaseCode = demandBaseCode;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public String getAcceptanceDoc() {
            return acceptanceDoc;
        }

        public void setAcceptanceDoc(String acceptanceDoc) {
            this.acceptanceDoc = acceptanceDoc;
        }

        public String getDemandStatusCodeStr() {
            return demandStatusCodeStr;
        }

        public void setDemandStatusCodeStr(String demandStatusCodeStr) {
            this.demandStatusCodeStr = demandStatusCodeStr;
        }

        /**
         * Unlike the int code fields, this code is a String, so it can be null as well as empty.
         */
        public String getDemandStatusCode() {
            return demandStatusCode;
        }

        public void setDemandStatusCode(String demandStatusCode) {
            this.demandStatusCode = demandStatusCode;
        }

        public String getAcceptanceDocStr() {
            return acceptanceDocStr;
        }

        public void setAcceptanceDocStr(String acceptanceDocStr) {
            this.acceptanceDocStr = acceptanceDocStr;
        }

        /**
         * Returns the live list, so adding or removing rows through it changes this bean.
         */
        public List<ManListBean> getManList() {
            return manList;
        }

        public void setManList(List<ManListBean> manList) {
            this.manList = manList;
        }

        /**
         * One row of manList; it must be Serializable so the enclosing DataBean can be written
         * with its list.
         */
        public static class ManListBean implements Serializable {

            /**
             * amount is a String, so summing rows means parsing each value and handling null or
             * non-numeric text.
             */
            private String amount;
            /**
             * The int engineerLevel pairs with engineerLevelStr, and skillTypeCode pairs with
             * skillTypeCodeStr, though that code is a String.
             */
            private int engineerLevel;
            private String engineerLevelStr;
            private int id;
            private String skillTypeCode;
            private String skillTypeCodeStr;

            public int getEngineerLevel() {
                return engineerLevel;
            }

            public void setEngineerLevel(int engineerLevel) {
                this.engineerLevel = engineerLevel;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSkillTypeCodeStr() {
                return skillTypeCodeStr;
            }

            public void setSkillTypeCodeStr(String skillTypeCodeStr) {
                this.skillTypeCodeStr = skillTypeCodeStr;
            }

            /**
             * Row id defaults to 0 when never set.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSkillTypeCode() {
                return skillTypeCode;
            }

            public void setSkillTypeCode(String skillTypeCode) {
                this.skillTypeCode = skillTypeCode;
            }

            /**
             * Setting engineerLevel does not update this text, and setting the text does not
             * update engineerLevel.
             */
            public String getEngineerLevelStr() {
                return engineerLevelStr;
            }

            public void setEngineerLevelStr(String engineerLevelStr) {
                this.engineerLevelStr = engineerLevelStr;
            }
        }
    }
}

/*
 * Models a response made of a code, a message and a DataBean payload. The payload gathers a pay
 * id, a bid result with its engineer lines, an application check with attached files, extra pay
 * lines and a list of integer buts. Every nested class is static and Serializable, so the whole
 * tree can be built without outer instances and serialized together. Most enumerated values appear
 * twice, as an int code and a Str display text, and nothing in the beans keeps each pair
 * consistent. Setters store list references as given, without copying.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class ScondSelectBean implements Serializable{

    /**
     * Response code kept as a String, so checks compare text rather than numbers.
     */
    private String code;
    /**
     * Null until set; callers read it through getData before touching nested beans.
     */
    private DataBean data;
    /**
     * Message text, null until set.
     */
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
     * Payload of the response; static, so it needs no ScondSelectBean instance to be created.
     */
    public static class DataBean implements Serializable {
        /**
         * Plain string id, not tied in code to appendPayInfo or bidFaultResult.
         */
        private String payId;

        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        /**
         * Null until set; nothing here fills defaults.
         */
        private BidFaultResultBean bidFaultResult;
        private ShowApplyCheckBean showApplyCheck;
        private List<AppendPayInfoBean> appendPayInfo;
        /**
         * Integer codes whose meaning is not defined in this class; the list is returned and
         * stored by reference.
         */
        private List<Integer> buts;

        /**
         * Returns the same list object, so changes made by the caller show up in this bean.
         */
        public List<Integer> getButs() {
            return buts;
        }

        public void setButs(List<Integer> buts) {
            this.buts = buts;
        }

        public BidFaultResultBean getBidFaultResult() {
            return bidFaultResult;
        }

        public void setBidFaultResult(BidFaultResultBean bidFaultResult) {
            this.bidFaultResult = bidFaultResult;
        }

        public ShowApplyCheckBean getShowApplyCheck() {
            return showApplyCheck;
        }

        public void setShowApplyCheck(ShowApplyCheckBean showApplyCheck) {
            this.showApplyCheck = showApplyCheck;
        }

        /**
         * Null when unset; iterate only after a null check.
         */
        public List<AppendPayInfoBean> getAppendPayInfo() {
            return appendPayInfo;
        }

        public void setAppendPayInfo(List<AppendPayInfoBean> appendPayInfo) {
            this.appendPayInfo = appendPayInfo;
        }

        /**
         * Result of a bid: money as a double; tax, charging and service settings as int codes
         * paired with Str texts; free-text explain and attachments; and the engineer lines in
         * bidManList.
         */
        public static class BidFaultResultBean implements Serializable{

            /**
             * Int code; acceptanceDocStr carries its text form.
             */
            private int acceptanceDoc;
            private String acceptanceDocStr;
            /**
             * Attachments come as one string, not as a list of file beans like
             * ShowApplyCheckBean.fileNames.
             */
            private String attachments;
            private String bidExplain;
            private String chargingModelStr;
            private int faultType;
            private String faultTypeStr;
            /**
             * Defaults to 0 when never set, as does every int field here.
             */
            private int id;
            private int includeTax;
            private String includeTaxStr;
            private String serviceModelStr;
            /**
             * Held as a double, so sums of several amounts can show binary rounding, e.g. 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double money;
            private String productName; //产品名称
            /**
             * Kept as text; no date parsing happens in the bean.
             */
            private String serviceDate;  //服务开始时间
            private List<BidManListBean> bidManList;
            private int chargingModel; //投标收费模式：0=工时费,1=赠送
            private int serviceModel;  //投标服务:1=驻场，2=非驻场， 3= 远程

            /**
             * Returns the raw code; the matching text is read separately through
             * getChargingModelStr.
             */
            public int getChargingModel() {
                return chargingModel;
            }

            public void setChargingModel(int chargingModel) {
                this.chargingModel = chargingModel;
            }

            /**
             * Raw service code; getServiceModelStr returns its text form, which is set
             * independently.
             */
            public int getServiceModel() {
                return serviceModel;
            }

            public void setServiceModel(int serviceModel) {
                this.serviceModel = serviceModel;
            }

            /**
             * Returns the single attachments string unparsed.
             */
            public String getAttachments() {
                return attachments;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            public String getServiceDate() {
                return serviceDate;
            }

            public void setServiceDate(String serviceDate) {
                this.serviceDate = serviceDate;
            }

            public String getServiceModelStr() {
                return serviceModelStr;
            }

            public void setServiceModelStr(String serviceModelStr) {
                this.serviceModelStr = serviceModelStr;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getAcceptanceDoc() {
                return acceptanceDoc;
            }

            public void setAcceptanceDoc(int acceptanceDoc) {
                this.acceptanceDoc = acceptanceDoc;
            }

            public String getBidExplain() {
                return bidExplain;
            }

            public void setBidExplain(String bidExplain) {
                this.bidExplain = bidExplain;
            }

            /**
             * Int code for tax inclusion, separate from the text in includeTaxStr.
             */
            public int getIncludeTax() {
                return includeTax;
            }

            public void setIncludeTax(int includeTax) {
                this.includeTax = includeTax;
            }


            public String getFaultTypeStr() {
                return faultTypeStr;
            }

            public void setFaultTypeStr(String faultTypeStr) {
                this.faultTypeStr = faultTypeStr;
            }

            /**
             * Returns the double as stored; formatting for display is left to callers.
             */
            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getAcceptanceDocStr() {
                return acceptanceDocStr;
            }

            public void setAcceptanceDocStr(String acceptanceDocStr) {
                this.acceptanceDocStr = acceptanceDocStr;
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

            /**
             * Returns the stored list itself, null if never set.
             */
            public List<BidManListBean> getBidManList() {
                return bidManList;
            }

            /**
             * Keeps the caller's list, so later edits to that list change this bean.
             */
            public void setBidManList(List<BidManListBean> bidManList) {
                this.bidManList = bidManList;
            }

            /**
             * One engineer line in a bid: level and skill type as codes with text forms, unitPrice
             * and manDayFee as doubles, manDays, and an add_to_num count.
             */
            public static class BidManListBean implements Serializable{

                private String engineerLevelStr;
                private double unitPrice; //单价
                private int engineerLevel;
                private String skillTypeCodeStr;
                /**
                 * Whole days as int; fractional days cannot be stored.
                 */
                private int manDays;
                private int id;
                private String skillTypeCode;
                /**
                 * Double fee stored apart from unitPrice and manDays.
                 */
                private double manDayFee;
                /**
                 * Snake-case name, unlike the camelCase fields around it; this field and id feed
                 * getAddToBean.
                 */
                private int add_to_num;

                /**
                 * Builds a new AddToBean on every call from the current id and add_to_num, so
                 * later changes to either are not reflected in beans already returned.
                 */
                public AddToBean getAddToBean(){
                    // The id is turned into text by concatenation: id 42 with add_to_num 3 gives
                    // new AddToBean("42", 3); an unset id gives "0".
                    AddToBean addToBean = new AddToBean(id+"", add_to_num);
                    return addToBean;
                }

                /**
                 * Raw count; getAddToBean reads this same field.
                 */
                public int getAdd_to_num() {
                    return add_to_num;
                }

                public void setAdd_to_num(int add_to_num) {
                    this.add_to_num = add_to_num;
                }

                public String getEngineerLevelStr() {
                    return engineerLevelStr;
                }

                public void setEngineerLevelStr(String engineerLevelStr) {
                    this.engineerLevelStr = engineerLevelStr;
                }

                /**
                 * Returns the double price as stored, with no rounding.
                 */
                public double getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }

                public int getEngineerLevel() {
                    return engineerLevel;
                }

                public void setEngineerLevel(int engineerLevel) {
                    this.engineerLevel = engineerLevel;
                }

                public String getSkillTypeCodeStr() {
                    return skillTypeCodeStr;
                }

                public void setSkillTypeCodeStr(String skillTypeCodeStr) {
                    this.skillTypeCodeStr = skillTypeCodeStr;
                }

                public int getManDays() {
                    return manDays;
                }

                public void setManDays(int manDays) {
                    this.manDays = manDays;
                }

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
                 * Read as stored; no method here derives it from manDays or unitPrice.
                 */
                public double getManDayFee() {
                    return manDayFee;
                }

                public void setManDayFee(double manDayFee) {
                    this.manDayFee = manDayFee;
                }
            }
        }

        /**
         * State of an application check: numeric checkId and checkStatus with checkStatusStr text,
         * a free-text reason, and the attached files in fileNames.
         */
        public static class ShowApplyCheckBean implements Serializable{

            /**
             * Int id of the check, 0 until set.
             */
            private int checkId;
            private String checkStatusStr;
            private String reason;
            /**
             * Int status code; its text form lives in checkStatusStr.
             */
            private int checkStatus;
            /**
             * Files are full beans here, unlike the single attachments string in
             * BidFaultResultBean.
             */
            private List<FileNamesBean> fileNames;

            public String getCheckStatusStr() {
                return checkStatusStr;
            }

            public void setCheckStatusStr(String checkStatusStr) {
                this.checkStatusStr = checkStatusStr;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }

            public int getCheckId() {
                return checkId;
            }

            public void setCheckId(int checkId) {
                this.checkId = checkId;
            }

            /**
             * Returns the list reference itself, or null when unset.
             */
            public List<FileNamesBean> getFileNames() {
                return fileNames;
            }

            public void setFileNames(List<FileNamesBean> fileNames) {
                this.fileNames = fileNames;
            }

            /**
             * Metadata of one attached file: several int ids, names, extension, size, image flag,
             * URL, and create and update fields.
             */
            public static class FileNamesBean implements Serializable{

                /**
                 * Int ids default to 0, which cannot be told apart from a real 0 id.
                 */
                private int aboutId;
                private String attachmentsCode;
                private String attachmentsName;
                /**
                 * Long rather than int, so it holds values past 2147483647.
                 */
                private long createDate;
                private int createUser;
                private int demandBaseId;
                private String extension;
                private String fileName;
                /**
                 * Int size, so values above 2147483647 do not fit.
                 */
                private int fileSize;
                private int id;
                /**
                 * Int flag; its values are not defined in this class.
                 */
                private int imgFlag;
                /**
                 * Typed as Object, so any value can be stored and callers must check its type
                 * before casting; updateUser works the same way.
                 */
                private Object updateDate;
                private Object updateUser;
                private String url;

                public int getAboutId() {
                    return aboutId;
                }

                public void setAboutId(int aboutId) {
                    this.aboutId = aboutId;
                }

                public String getAttachmentsCode() {
                    return attachmentsCode;
                }

                public void setAttachmentsCode(String attachmentsCode) {
                    this.attachmentsCode = attachmentsCode;
                }

                public String getAttachmentsName() {
                    return attachmentsName;
                }

                public void setAttachmentsName(String attachmentsName) {
                    this.attachmentsName = attachmentsName;
                }

                /**
                 * Returns the long as stored; any conversion to a date is left to the caller.
                 */
                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public int getCreateUser() {
                    return createUser;
                }

                public void setCreateUser(int createUser) {
                    this.createUser = createUser;
                }

                public int getDemandBaseId() {
                    return demandBaseId;
                }

                public void setDemandBaseId(int demandBaseId) {
                    this.demandBaseId = demandBaseId;
                }

                public String getExtension() {
                    return extension;
                }

                public void setExtension(String extension) {
                    this.extension = extension;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public int getFileSize() {
                    return fileSize;
                }

                public void setFileSize(int fileSize) {
                    this.fileSize = fileSize;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getImgFlag() {
                    return imgFlag;
                }

                public void setImgFlag(int imgFlag) {
                    this.imgFlag = imgFlag;
                }

                public Object getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(Object updateDate) {
                    this.updateDate = updateDate;
                }

                public Object getUpdateUser() {
                    return updateUser;
                }

                public void setUpdateUser(Object updateUser) {
                    this.updateUser = updateUser;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Extra pay line with the same level, skill, price and day fields as BidManListBean, plus
         * pay_status with its payStatusStr text, and no add_to_num.
         */
        public static class AppendPayInfoBean implements Serializable{

            private String engineerLevelStr;
            private String payStatusStr;
            /**
             * Double unit price, as in BidManListBean.
             */
            private double unitPrice;
            private int engineerLevel;
            /**
             * Snake-case int status; getPay_status and setPay_status keep the underscore in their
             * names.
             */
            private int pay_status;
            private String skillTypeCodeStr;
            private int manDays;
            private int id;
            private String skillTypeCode;
            private double manDayFee;

            public String getEngineerLevelStr() {
                return engineerLevelStr;
            }

            public void setEngineerLevelStr(String engineerLevelStr) {
                this.engineerLevelStr = engineerLevelStr;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getEngineerLevel() {
                return engineerLevel;
            }

            public void setEngineerLevel(int engineerLevel) {
                this.engineerLevel = engineerLevel;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            /**
             * Text form set independently of pay_status, so the two can differ if only one is
             * updated.
             */
            public String getPayStatusStr() {
                return payStatusStr;
            }

            public void setPayStatusStr(String payStatusStr) {
                this.payStatusStr = payStatusStr;
            }


            public String getSkillTypeCodeStr() {
                return skillTypeCodeStr;
            }

            public void setSkillTypeCodeStr(String skillTypeCodeStr) {
                this.skillTypeCodeStr = skillTypeCodeStr;
            }

            public int getManDays() {
                return manDays;
            }

            public void setManDays(int manDays) {
                this.manDays = manDays;
            }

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
             * Returned as stored; nothing in this bean computes it.
             */
            public double getManDayFee() {
                return manDayFee;
            }

            public void setManDayFee(double manDayFee) {
                this.manDayFee = manDayFee;
            }
        }
    }


}

/*
 * Models a detail payload as a string code and message plus one DataBean that bundles several
 * optional sections: a transfer setting, a list of integers, an evaluation, a bid result with its
 * own staffing rows, payment info, and a check with attached files. Each section is a separate
 * nested class reached through its own getter on DataBean. Any section that was never set comes
 * back null, so callers must check each one before reading its fields. Money, days and prices are
 * kept as Strings, while ids and a few codes are ints.
 */
package com.lenovo.SmartOffice.bean;

import java.io.Serializable;
import java.util.List;

public class OffoerDetailsBean {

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
         * supportOfflineTransfer is a String, so whatever value enables it must be matched as
         * text.
         */
        private String supportOfflineTransfer;
        /**
         * buts holds boxed Integers, so an entry can be null, and unboxing a null entry into an
         * int throws NullPointerException.
         */
        private List<Integer> buts;
        /**
         * The field's type is BemandEvaluateBean, and getDemandEvaluate and setDemandEvaluate are
         * the accessors that read and write it.
         */
        private BemandEvaluateBean demandEvaluate;
        private BidFaultResultBean bidFaultResult;
        private SelectPayInfoBean selectPayInfo;
        private ShowApplyCheckBean showApplyCheck;

        public String getSupportOfflineTransfer() {
            return supportOfflineTransfer;
        }

        public void setSupportOfflineTransfer(String supportOfflineTransfer) {
            this.supportOfflineTransfer = supportOfflineTransfer;
        }

        public List<Integer> getButs() {
            return buts;
        }

        public void setButs(List<Integer> buts) {
            this.buts = buts;
        }

        public BemandEvaluateBean getDemandEvaluate() {
            return demandEvaluate;
        }

        public void setDemandEvaluate(BemandEvaluateBean demandEvaluate) {
            this.demandEvaluate = demandEvaluate;
        }

        public BidFaultResultBean getBidFaultResult() {
            return bidFaultResult;
        }

        public void setBidFaultResult(BidFaultResultBean bidFaultResult) {
            this.bidFaultResult = bidFaultResult;
        }

        public SelectPayInfoBean getSelectPayInfo() {
            return selectPayInfo;
        }

        public void setSelectPayInfo(SelectPayInfoBean selectPayInfo) {
            this.selectPayInfo = selectPayInfo;
        }

        public ShowApplyCheckBean getShowApplyCheck() {
            return showApplyCheck;
        }

        public void setShowApplyCheck(ShowApplyCheckBean showApplyCheck) {
            this.showApplyCheck = showApplyCheck;
        }

        /**
         * Implements Serializable, unlike its enclosing DataBean, so an evaluation can be
         * serialized on its own.
         */
        public static class BemandEvaluateBean implements Serializable {
            private String evaluateItems;
            /**
             * scores and evaluateItems are each a single String, so the caller has to parse any
             * list or number inside them.
             */
            private String scores;

            public String getEvaluateItems() {
                return evaluateItems;
            }

            public void setEvaluateItems(String evaluateItems) {
                this.evaluateItems = evaluateItems;
            }

            public String getScores() {
                return scores;
            }

            public void setScores(String scores) {
                this.scores = scores;
            }
        }

        /**
         * Holds one bid: an int id, a money amount, several display strings, two integer codes, an
         * attachments string and a list of staffing rows.
         */
        public static class BidFaultResultBean {
            private int id;
            /**
             * money is a String, so totals or comparisons require parsing and a plan for text that
             * is not numeric.
             */
            private String money;
            private String faultTypeStr;
            private String productName;
            private String serviceDate;
            private String serviceModelStr;
            /**
             * chargingModel is the raw int and chargingModelStr carries text for it, but this
             * class does not keep the two in step, so setting one leaves the other unchanged.
             */
            private int chargingModel;
            private String chargingModelStr;
            private String acceptanceDocStr;
            private String bidExplain;
            /**
             * includeTax is an int with no meaning defined here, and it reads as 0 when unset.
             */
            private int includeTax;
            /**
             * attachments is a single String, unlike fileNames in ShowApplyCheckBean, which is a
             * list of name and URL pairs.
             */
            private String attachments;
            /**
             * bidManList is null when no staffing rows were set.
             */
            private List<BidManListBean> bidManList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getFaultTypeStr() {
                return faultTypeStr;
            }

            public void setFaultTypeStr(String faultTypeStr) {
                this.faultTypeStr = faultTypeStr;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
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

            public int getChargingModel() {
                return chargingModel;
            }

            public void setChargingModel(int chargingModel) {
                this.chargingModel = chargingModel;
            }

            public String getChargingModelStr() {
                return chargingModelStr;
            }

            public void setChargingModelStr(String chargingModelStr) {
                this.chargingModelStr = chargingModelStr;
            }

            public String getAcceptanceDocStr() {
                return acceptanceDocStr;
            }

            public void setAcceptanceDocStr(String acceptanceDocStr) {
                this.acceptanceDocStr = acceptanceDocStr;
            }

            public String getBidExplain() {
                return bidExplain;
            }

            public void setBidExplain(String bidExplain) {
                this.bidExplain = bidExplain;
            }

            public int getIncludeTax() {
                return includeTax;
            }

            public void setIncludeTax(int includeTax) {
                this.includeTax = includeTax;
            }

            public String getAttachments() {
                return attachments;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            public List<BidManListBean> getBidManList() {
                return bidManList;
            }

            public void setBidManList(List<BidManListBean> bidManList) {
                this.bidManList = bidManList;
            }

            /**
             * Each row describes one staffing line by skill type text, engineer level text,
             * man-days and unit price.
             */
            public static class BidManListBean {
                private String skillTypeCodeStr;
                private String engineerLevelStr;
                /**
                 * manDays and unitPrice are Strings, so a line cost such as 3 man-days at 500
                 * needs both parsed before multiplying them to 1500, and nothing here does that.
                 */
                private String manDays;
                private String unitPrice;

                public String getSkillTypeCodeStr() {
                    return skillTypeCodeStr;
                }

                public void setSkillTypeCodeStr(String skillTypeCodeStr) {
                    this.skillTypeCodeStr = skillTypeCodeStr;
                }

                public String getEngineerLevelStr() {
                    return engineerLevelStr;
                }

                public void setEngineerLevelStr(String engineerLevelStr) {
                    this.engineerLevelStr = engineerLevelStr;
                }

                public String getManDays() {
                    return manDays;
                }

                public void setManDays(String manDays) {
                    this.manDays = manDays;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }
        }

        /**
         * Every payment detail is a String, including payMoney and payDate, so no numeric or date
         * checks happen here.
         */
        public static class SelectPayInfoBean {
            private String payDate;
            private String payMoney;
            private String payOrderCode;
            private String payName;

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public String getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(String payMoney) {
                this.payMoney = payMoney;
            }

            public String getPayOrderCode() {
                return payOrderCode;
            }

            public void setPayOrderCode(String payOrderCode) {
                this.payOrderCode = payOrderCode;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }
        }

        /**
         * Describes a check by an integer id, a status text and a list of files.
         */
        public static class ShowApplyCheckBean {
            private int checkId;
            private String checkStatusStr;
            /**
             * Each file entry pairs a display name with a URL, and the list is null until
             * setFileNames is called.
             */
            private List<FileNamesBean> fileNames;

            public int getCheckId() {
                return checkId;
            }

            public void setCheckId(int checkId) {
                this.checkId = checkId;
            }

            public String getCheckStatusStr() {
                return checkStatusStr;
            }

            public void setCheckStatusStr(String checkStatusStr) {
                this.checkStatusStr = checkStatusStr;
            }

            public List<FileNamesBean> getFileNames() {
                return fileNames;
            }

            public void setFileNames(List<FileNamesBean> fileNames) {
                this.fileNames = fileNames;
            }

            public static class FileNamesBean {
                private String fileName;
                private String url;

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}

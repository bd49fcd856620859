/*
 * Holds a code and msg String with a single DataBean rather than a list. That one record carries
 * id, khMobile, serviceTypeStr, dsc, the bargaining and includeTax ints, a budget range,
 * simpleDemandOrderCode, createDate, and a list of RemarkListBean entries. Each remark entry is a
 * remarkId, remark text and its own createDate. Setters store and getters return values as given,
 * and no field is checked, converted or derived from another.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ClientDemandDetailsBean {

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
        private int id;
        private String khMobile;
        /**
         * serviceTypeStr is a String, while ClientDemandBean rows carry serviceType as an int; no
         * mapping between the two is done here.
         */
        private String serviceTypeStr;
        private String dsc;
        private int bargaining;
        /**
         * Budget bounds are unparsed Strings with no check that budgetMin is not above budgetMax.
         */
        private String budgetMin;
        private String budgetMax;
        private int includeTax;
        private String simpleDemandOrderCode;
        private String createDate;
        /**
         * remarkList is null until setRemarkList is called, so an empty list and null are distinct
         * states that code iterating it has to tell apart.
         */
        private List<RemarkListBean> remarkList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKhMobile() {
            return khMobile;
        }

        public void setKhMobile(String khMobile) {
            this.khMobile = khMobile;
        }

        public String getServiceTypeStr() {
            return serviceTypeStr;
        }

        public void setServiceTypeStr(String serviceTypeStr) {
            this.serviceTypeStr = serviceTypeStr;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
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

        public String getSimpleDemandOrderCode() {
            return simpleDemandOrderCode;
        }

        public void setSimpleDemandOrderCode(String simpleDemandOrderCode) {
            this.simpleDemandOrderCode = simpleDemandOrderCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns the stored list reference, not a copy, so added remarks appear in this bean.
         */
        public List<RemarkListBean> getRemarkList() {
            return remarkList;
        }

        public void setRemarkList(List<RemarkListBean> remarkList) {
            this.remarkList = remarkList;
        }

        /**
         * Each remark carries its own createDate, independent of the parent's createDate, and
         * nothing orders the list by either date.
         */
        public static class RemarkListBean {
            private int remarkId;
            private String remark;
            private String createDate;

            public int getRemarkId() {
                return remarkId;
            }

            public void setRemarkId(int remarkId) {
                this.remarkId = remarkId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}

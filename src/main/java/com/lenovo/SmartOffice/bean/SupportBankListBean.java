/*
 * Holds a list of supported banks, each with a code, a bank name and an abbreviation.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class SupportBankListBean {

    /**
     * data is a public field with no accessors, so callers read and assign it directly; it is null
     * until set.
     */
    public List<DataBean> data;

    public static class DataBean {
        private String code;
        private String bankName;
        private String abbreviation;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }
    }
}

/*
 * Lists bank cards under an integer result code and a message, and each card has an integer id, a
 * bank name and a card number.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class MyBankCardBean {

    /**
     * resultCode is an int here, while several sibling beans use String codes, so checks against
     * it compare numbers.
     */
    private int resultCode;
    private String resultMsg;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String bankName;
        /**
         * cardNo is a String, which keeps any leading zeros, and digits beyond the int range,
         * intact.
         */
        private String cardNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}

/*
 * Pairs a string result code and message with a DataBean that holds a single txSN string.
 */
package com.lenovo.SmartOffice.bean;

public class IdentityBean {

    private String resultCode;
    private String resultMsg;

    /**
     * data is public and has no getter or setter, so callers read and assign the field directly.
     */
    public DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public static class DataBean {
        private String txSN;

        public String getTxSN() {
            return txSN;
        }

        public void setTxSN(String txSN) {
            this.txSN = txSN;
        }
    }
}

/*
 * Holds a code and msg String with one DataBean made of a String status and an int href.
 */
package com.lenovo.SmartOffice.bean;

public class FaultStatusTextBean {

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
         * Here status is a String, while FaultStatusBean entries store status as an int, so values
         * from the two beans compare only after conversion.
         */
        private String status;
        /**
         * href is an int, not a link String, and it is 0 until setHref runs.
         */
        private int href;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getHref() {
            return href;
        }

        public void setHref(int href) {
            this.href = href;
        }
    }
}

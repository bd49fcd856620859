/*
 * Wraps a single DataBean that holds an integer code and a message, so the status code sits inside
 * data rather than at the top level as in several sibling beans.
 */
package com.lenovo.SmartOffice.bean;

public class HomeTakeOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * When unset, code reads as 0.
         */
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}

/*
 * Shop response extending BaseShopBean whose data holds an error int and a msg string.
 */
package com.lenovo.SmartOffice.bean;

public class ClearcartBean extends BaseShopBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int that reads 0 when never set.
         */
        private int error;
        private String msg;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

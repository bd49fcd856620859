/*
 * Wraps a single msg String inside a nested DataBean with no top-level code or msg.
 * getData().getMsg() throws NullPointerException if setData was never called.
 */
package com.lenovo.SmartOffice.bean;

public class CommentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

/*
 * Holds a code and msg String with data as a list of DataBean entries, each an int status paired
 * with an axisName String.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class FaultStatusBean {

    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * status is an int with no range check and axisName is free text. List order is whatever
         * the setter received, since nothing sorts it.
         */
        private int status;
        private String axisName;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAxisName() {
            return axisName;
        }

        public void setAxisName(String axisName) {
            this.axisName = axisName;
        }
    }
}

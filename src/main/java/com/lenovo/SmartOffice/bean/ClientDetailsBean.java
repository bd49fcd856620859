/*
 * Holds a code and msg String with data as a list of DataBean entries, each an id, create_date,
 * name and remark, stored and returned without change.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class ClientDetailsBean {

    private String code;
    private String msg;
    /**
     * data is a List directly, with no total or nested wrapper between it and the entries.
     */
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
         * id is a String here, so a value such as "007" keeps its leading zeros, which an int
         * would drop.
         */
        private String id;
        /**
         * create_date is a long, so values past the int limit of 2,147,483,647 fit without
         * overflow; the bean does not interpret them.
         */
        private long create_date;
        private String name;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreate_date() {
            return create_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}

/*
 * Holds a string code and message together with a list of categories, each made of an integer id
 * and a name. Getters return the stored references unchanged, so the list is null until setData
 * runs.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class InformationClassifyBean {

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
         * cat_id is a primitive int, so a category with no id set reads as 0.
         */
        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}

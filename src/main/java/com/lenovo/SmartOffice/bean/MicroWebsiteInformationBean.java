/*
 * Holds a string code and message with a list of category entries, each with an integer id, a type
 * name and two display flags kept as strings. The list stays null until setData runs.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class MicroWebsiteInformationBean {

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
         * catId reads as 0 when unset.
         */
        private int catId;
        private String catTypeName;
        /**
         * showInApp and showInPc are Strings, not booleans, so the caller must compare them as
         * text to decide whether to show or hide an entry.
         */
        private String showInApp;
        private String showInPc;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public String getCatTypeName() {
            return catTypeName;
        }

        public void setCatTypeName(String catTypeName) {
            this.catTypeName = catTypeName;
        }

        public String getShowInApp() {
            return showInApp;
        }

        public void setShowInApp(String showInApp) {
            this.showInApp = showInApp;
        }

        public void setShowInPc(String showInPc) {
            this.showInPc = showInPc;
        }
    }
}

/*
 * Holds a response made of code, msg and a data object describing an app version: a numeric
 * version, an isNeed int, an appUrl string and versionMsg text. Only getters and setters, with no
 * checks.
 */
package com.lenovo.SmartOffice.bean;

public class AppInfoBean {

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

    /**
     * The int fields read 0 when never set, and the strings read null.
     */
    public static class DataBean {
        private int version;
        private int isNeed;
        private String appUrl;
        private String versionMsg;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getIsNeed() {
            return isNeed;
        }

        public void setIsNeed(int isNeed) {
            this.isNeed = isNeed;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getVersionMsg() {
            return versionMsg;
        }

        public void setVersionMsg(String versionMsg) {
            this.versionMsg = versionMsg;
        }
    }
}

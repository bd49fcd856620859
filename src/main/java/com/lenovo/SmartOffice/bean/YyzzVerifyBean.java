/*
 * Holds a verification result: a code and a DataBean with a name and a reg_num.
 */
package com.lenovo.SmartOffice.bean;

public class YyzzVerifyBean {

    /**
     * Unlike most responses alongside it, this one declares no msg field, so only code and data
     * are available.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String reg_num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReg_num() {
            return reg_num;
        }

        public void setReg_num(String reg_num) {
            this.reg_num = reg_num;
        }
    }
}

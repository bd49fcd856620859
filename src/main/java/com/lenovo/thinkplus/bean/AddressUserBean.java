package com.lenovo.thinkplus.bean;

import java.util.List;

/**
 * A response envelope: a numeric code, a message, and a data object whose list holds
 * AddressUsersBean entries. Any part missing from the input stays null, or 0 for code.
 */
public class AddressUserBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the user list alone. getList returns null when the list was never set.
     */
    public static class DataBean {
        private List<AddressUsersBean> list;

        public List<AddressUsersBean> getList() {
            return list;
        }

        public void setList(List<AddressUsersBean> list) {
            this.list = list;
        }
    }
}

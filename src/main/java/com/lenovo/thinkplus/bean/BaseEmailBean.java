package com.lenovo.thinkplus.bean;

public class BaseEmailBean {

    private boolean success;
    private String json;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

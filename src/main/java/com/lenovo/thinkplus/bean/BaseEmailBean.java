package com.lenovo.thinkplus.bean;

/**
 * Both fields have setters only, so nothing outside can read success or json back.
 */
public class BaseEmailBean {

    private boolean success;
    private String json;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

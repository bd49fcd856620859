package com.lenovo.thinkplus.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A generic response wrapper with room for several result shapes: code, msg, message and success
 * on one side, and _code with a typed _data payload of T on the other. Only the fields present in
 * the input are filled; the rest keep their defaults.
 */
public class BaseBean<T> {

    private String json;
    private int code;
    private String msg;
    private String message;
    private boolean success;

    /**
     * The JSONField annotations on these accessors fix the fastjson keys as "_code" and "_data",
     * so they stay separate from "code".
     */
    private int _code;
    private T _data;

    @JSONField(name = "_code")
    public int get_code() {
        return _code;
    }

    @JSONField(name = "_code")
    public void set_code(int _code) {
        this._code = _code;
    }

    @JSONField(name = "_data")
    public T get_data() {
        return _data;
    }

    @JSONField(name = "_data")
    public void set_data(T _data) {
        this._data = _data;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

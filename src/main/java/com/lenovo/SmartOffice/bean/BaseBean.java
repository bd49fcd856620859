/*
 * Generic response wrapper with two status pairs, a string code with msg and an int resultCode
 * with resultMsg, plus data of type T. MainActivity treats code "1" as success and reads an
 * Integer or no data.
 */
package com.lenovo.SmartOffice.bean;

public class BaseBean<T> {

    private String code;
    private String msg;
    /**
     * An int, so it reads 0 when the response omits it.
     */
    private int resultCode;
    private String resultMsg;
    /**
     * Null when the response has no data, which MainActivity checks before comparing.
     */
    private T data;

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

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

package com.lenovo.SmartOffice.business;

/**
 * 请求的各种回调
 */
public interface OnRequestCallback<T>{

    /**
     * 进行请求成功后的回调
     */
    void onSuccess(T t);

    /**
     * 进行请求失败之后的回调
     */
    void onError(String msg);
}

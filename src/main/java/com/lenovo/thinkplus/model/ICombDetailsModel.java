/*
 * Declares one lookup of message data keyed by an md5Url string.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ICombDetailsModel {
    //取得消息
    void getMessage(String md5Url, OnResponseListener callback);
}

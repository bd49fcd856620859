/*
 * Declares saving the image carried by a Message, reporting through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.model.Message;

public interface IPicShowModel {
    /* 保存图片 */
    void save(Message message, OnResponseListener callback);
}

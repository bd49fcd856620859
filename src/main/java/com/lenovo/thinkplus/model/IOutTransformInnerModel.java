/*
 * Declares converting a login url for appId to an inner address via listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IOutTransformInnerModel {
    //登录转到内网地址
    void outTransformInner(String url, String appId, OnResponseListener callback);

}

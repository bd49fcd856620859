/*
 * Declares setting or clearing a gesture password for a user id.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ISetGesturePwdModel {
    //设置手势密码
    void setGesture(String userId, boolean isSign, String sign, OnResponseListener callback);
}

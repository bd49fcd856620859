/*
 * Declares checking a phone code string for password setup via listener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ISetPwdModel {
    //设置密码用的phone check
    void checkTelCode(String appId, String strMsgPwd, OnResponseListener callBack);
}

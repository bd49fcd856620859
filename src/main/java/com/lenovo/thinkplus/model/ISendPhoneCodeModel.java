/*
 * Declares sending a verification code to a number and checking an entered code, both tagged with
 * a service type string.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ISendPhoneCodeModel {
    //发送验证码
    void sendCode(String strNumber, String strServiceType, OnResponseListener callback);

    //验证码检验
    void checkCode(String strNumber, String strServiceType, String strVerCode, OnResponseListener callback);

}

/*
 * Declares login by user id and saving registration data to the server, each reporting through an
 * OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface ILoginModel {
    //根据传过来的uid登录
    void login(String strUserId, OnResponseListener callback);

    //保存注册的数据到服务器
    void saveRegistInfo(String appId, String phone, String password, String iMegPwd, OnResponseListener callback);
}

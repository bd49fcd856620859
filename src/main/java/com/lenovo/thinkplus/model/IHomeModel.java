/*
 * Declares a system-notice fetch by appId and a user-settings fetch, both answered through
 * listeners.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IHomeModel {

    void getAppSysNotice(String appId, OnResponseListener callback);
    //取得用户设置
    void getUerSeetings(OnResponseListener callback);
}

/*
 * Declares new-message alert and push-content visibility settings. setPushContentShowStatus
 * answers through RongIMClient's OperationCallback; the other two methods answer through an
 * OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.RongIMClient;

public interface INewMsgAlertModel {

    void setMyAppSetting(String userId, String strNewMsgAlert, OnResponseListener callback);

    void setPushContentShowStatus(boolean showContent, RongIMClient.OperationCallback callback);

    void getPushContentShowStatus(OnResponseListener callback);
}

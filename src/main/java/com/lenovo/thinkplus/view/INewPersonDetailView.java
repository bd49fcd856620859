/*
 * View contract that takes an icon path and LoginInfoBean data, shows a popup, and toggles friend
 * state and the send-message action.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import com.lenovo.thinkplus.bean.LoginInfoBean;

public interface INewPersonDetailView extends IBaseView {
    void setIcon(String file);
    void setData(LoginInfoBean result);
    void showPopWindow(View view);
    void setIsFriends(boolean isFriends);
    String getLenovoId();
    void showOrHideSendMessage(boolean boo);
    String getLoginName();
}

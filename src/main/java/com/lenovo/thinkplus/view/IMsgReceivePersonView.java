/*
 * View contract that receives separate unread and already lists of LoginUserInfoBean, and supplies
 * an int message id, the room id and the intent message.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IMsgReceivePersonView extends IBaseView {

    void setUnreadList(List<LoginUserInfoBean> unreadList);
    void setAlreadyList(List<LoginUserInfoBean> alreadyList);
    int getMsgId();
    String getRoomId();
    String getIntentMsg();
}

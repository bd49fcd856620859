/*
 * Declares group setting calls: saving to contacts, quitting and fetching detail. Only quitGroup
 * types its listener, as OnResponseListener<String>.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IGroupChatSettingModel {

    //保存通讯录
    void saveContacts(String appId, boolean isSaveContacts, OnResponseListener callback);

    //退出群
    void quitGroup(String targetId, OnResponseListener<String> callback);

    void getGroupDetail(String appId, String groupId, OnResponseListener callback);
}

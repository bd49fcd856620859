/*
 * Declares display-name lookups for group chats and single chats, each answered through an
 * OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IDisNameModel {
    /* 获取群聊显示名称 */
    void getGroupChatDisPlayName(String strUserId, OnResponseListener callback);

    /*获取单聊显示名称 */
    void getSingleChatDisPlayName(String strSelfUserId, OnResponseListener callback);
}

/*
 * Declares service account calls: following with an operation and extra data, reading a
 * conversation's notification status, and fetching an account's details.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public interface IServiceDetailModel {
    void addAttention(String appId, String strOperation, String strData, OnResponseListener callback);

    /**
     * Answers through RongIMClient's typed ResultCallback, unlike the other two methods, which use
     * OnResponseListener.
     */
    void getConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId
            , RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback);

    //取得一个公众号信息
    void getServiceDetail(String appId, String strServiceId, OnResponseListener callback);


}

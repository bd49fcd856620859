/*
 * Declares per-conversation settings backed by RongIMClient: reading the conversation, setting its
 * notification status and pinning it to top. Every result comes through a typed ResultCallback,
 * not through OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public interface ISingleChatSettingModel {
    //获取会话的免打扰设置
    void getConversation(Conversation.ConversationType conversationType, String targetId
            , RongIMClient.ResultCallback<Conversation> callback);

    //会话设置免扰
    void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId
            , Conversation.ConversationNotificationStatus notificationStatus, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback);

    //会话设置置顶
    void setConversationToTop(Conversation.ConversationType conversationType, String targetId
            , boolean isTop, RongIMClient.ResultCallback<Boolean> callback);

}

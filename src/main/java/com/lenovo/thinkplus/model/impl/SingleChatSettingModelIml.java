/*
 * Sets and reads per-conversation options through the shared RongIMClient instance: pinning to
 * top, notification status, and fetching the conversation itself. Each method wraps the caller's
 * ResultCallback in a new one that forwards success and error values unchanged. The class keeps no
 * state of its own.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.lenovo.thinkplus.model.ISingleChatSettingModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class SingleChatSettingModelIml extends BaseHttpRequest implements ISingleChatSettingModel {

    public SingleChatSettingModelIml(Context mContext) {
        super(mContext);
    }

    /**
     * 置顶
     */
    @Override
    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, final RongIMClient.ResultCallback<Boolean> callback) {
        // isTop true pins the conversation and false unpins it. The Boolean the IM client returns
        // is passed straight through.
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    /**免打扰 */
    @Override
    public void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId, Conversation.ConversationNotificationStatus notificationStatus, final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(conversationType, targetId, notificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // On success the callback is checked for null. When it is null, the new status is
                // dropped.
                if (callback != null){
                    callback.onSuccess(conversationNotificationStatus);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }


    /**获得会话*/
    @Override
    public void getConversation(Conversation.ConversationType conversationType, String targetId, final RongIMClient.ResultCallback<Conversation> callback) {
        // The Conversation returned by the IM client reaches the caller unchanged.
        RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                callback.onSuccess(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });

    }





}

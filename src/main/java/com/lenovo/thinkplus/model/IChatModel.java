/*
 * Declares the chat screen's message operations over RongIMClient types: sending text, file,
 * image, media, location and shop-share content, inserting local messages, cancelling, recalling
 * and deleting messages, history and draft queries, unread and read-receipt handling, plus emoji
 * tabs, link info and translation. Every method returns void, so a result arrives later through
 * the listener the caller passes, either the app's OnResponseListener or RongIMClient's
 * ResultCallback or OperationCallback. Two methods, sendTypingStatus and sendReadReceiptMessage,
 * take no callback and report no result. A conversation is addressed by a
 * Conversation.ConversationType paired with a target or group id string. A single message is
 * passed either as a Message object, by its int id or by its uid string.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.List;

/**
 * Several names are overloaded, so callers pick the form that matches what they already hold. send
 * takes either a ready Message or raw MessageContent plus app and group ids. sendImage has three
 * forms: one takes MessageContent, one takes a Message, and one adds push content and friend,
 * delete-chat and group flags. clearMessagesUnreadStatus has a form with an extra long time bound.
 * deleteMessage takes either one Message or a List of them. Read receipts come in two shapes:
 * sendReadReceiptRequest names a single Message, while sendReadReceiptResponse names the
 * conversation and a list of messages.
 */
public interface IChatModel {
    // 发送Message
    void send(String dialogId, Conversation.ConversationType conversationType, Message message, OnResponseListener callback);

    //发送Message
    void send(String appID, String groupID, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isSaveMessage, OnResponseListener callback);

    //发送文件
    void sendFile(String appID, String groupID, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isSaveMessage
            , OnResponseListener callback);

    //发送图片消息
    void sendImage(String appID, String groupID, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isSaveMessage
            , OnResponseListener callback);

    //发送图片消息
    void sendImage(String appID, Conversation.ConversationType conversationType, Message message, boolean isSaveMessage
            , OnResponseListener callback);

    //发送媒体消息
    void sendMediaMessage(String appID, Conversation.ConversationType conversationType, Message message
            , OnResponseListener callback);

    //发送位置信息
    void sendLocation(String appID, String groupID, String type, Conversation.ConversationType conversationType, MessageContent messageContent, boolean isSaveMessage
            , OnResponseListener callback);

    /**
     * Unlike the other MessageContent send methods here, this one takes no isSaveMessage flag, so
     * callers cannot choose whether the message is saved.
     */
    void sendShopShare(String appID, String groupID, Conversation.ConversationType conversationType, MessageContent messageContent
            , OnResponseListener callback);

    // 插入消息
    void insertMessage(Conversation.ConversationType conversationType, String targetId, String strContent, String extra, MessageContent messageContent
            , long sentTime, OnResponseListener callback);

    //插入外发消息
    void insertOutgoingMessage(Conversation.ConversationType conversationType, String targetId, String sentStatus, String receivedStatus, MessageContent messageContent
            , long sentTime, OnResponseListener callback);

    //取消发送消息
    void cancleSendMessage(Message message, OnResponseListener callback);

    //通过id获得
    void getMessage(int id, RongIMClient.ResultCallback<Message> callback);

    //设置消息附加信息
    void setMessageExtra(Message message, String extra, OnResponseListener callback);

    //撤回
    void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback);

    // 查询所有历史消息
    void getRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId, long sentTime, int count
            , OnResponseListener callback);

    // 查询所有历史消息
    void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, long sentTime, int count, int order
            , RongIMClient.ResultCallback<List<Message>> callback);

    //获取草稿
    void getTextMessageDraft(Conversation.ConversationType conversationType, String targetId, OnResponseListener callback);

    //保存草稿
    void saveTextMessageDraft(Conversation.ConversationType conversationType, String targetId, String content, OnResponseListener callback);

    //清除草稿
    void clearTextMessageDraft(Conversation.ConversationType conversationType, String targetId, OnResponseListener callback);

    //转发上传图片
    void uploadImage(boolean isOriginalPhoto, String imagePath, OnResponseListener callback);

    //发送自定义图片(名片)
    void sendImage(String appId, String targetId, Conversation.ConversationType conversationType, MessageContent content, String pushContent, boolean isVerifyFriend, boolean isDeleteChat, boolean isBeyondGroup, OnResponseListener callback);

    //根据当前会话内的id清理消息未读状态
    void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, OnResponseListener callback);

    //根据当前会话内的id和时间清理消息未读状态
    void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, long time, OnResponseListener callback);

    //清空会话信息
    void clearMessages(Conversation.ConversationType conversationType, String targetId, OnResponseListener callback);

    //查询进入会话时的历史消息
    void getEnterRoomHistoryMsg(Conversation.ConversationType conversationType, String targetId, int count, OnResponseListener callback);

    //查找房间历史聊天记录
    void getRoomHistory(Conversation.ConversationType conversationType, String targetId, int count, int order, OnResponseListener callback);

    //删除聊天记录
    void deleteMessages(Conversation.ConversationType conversationType, String targetId, OnResponseListener callback);

    //发送输入状态
    void sendTypingStatus(Conversation.ConversationType conversationType, String targetId, String typingContentType);

    /**
     * Takes a long lastReadTime and no callback, so the caller gets no report of success or
     * failure; ISingleChatModel declares the same signature.
     */
    void sendReadReceiptMessage(Conversation.ConversationType conversationType, String targetId, long lastReadTime);

    //获取消息免打扰
    void getNoDisturb(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback);

    //删除消息
    void deleteMessage(Conversation.ConversationType conversationType, String targetId, Message message, OnResponseListener callback);

    //批量删除消息
    void deleteMessage(Conversation.ConversationType conversationType, String targetId, List<Message> messages, OnResponseListener callback);

    //发送已读回执请求
    void sendReadReceiptRequest(Message message, RongIMClient.OperationCallback operationCallback);

    //发送已读回执响应
    void sendReadReceiptResponse(Conversation.ConversationType conversationType, String targetId, List<Message> messages, RongIMClient.OperationCallback operationCallback);

    // 删除本地消息
    void deleteLocalItemMessage(final int[] ids, OnResponseListener callback);

    //更改消息状态
    void alterMessageStatus(int messageId, Message.ReceivedStatus receivedStatus, OnResponseListener callback);

    //获取自定义表情
    void getCustomEmoji(OnResponseListener callback);

    //获取收藏表情
    void getEmojiTabs(OnResponseListener callback);

    //更新表情标签
    void updateEmojiTabs(String emojiTabs, OnResponseListener callback);

    //获取链接的信息
    void fetchUrlInfo(String appId, String link, OnResponseListener callback);

    //翻译接口
    void translate(String text, OnResponseListener callback);

    //根据消息uid获取Message
    void getMessageByUid(String messageUId, OnResponseListener callback);
}

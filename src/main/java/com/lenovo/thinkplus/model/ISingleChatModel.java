/*
 * Declares single-chat calls: sending a read receipt, fetching other users' lync status from a
 * JSONArray of ids, creating a lync session and sending a message into that session.
 */
package com.lenovo.thinkplus.model;

import com.alibaba.fastjson.JSONArray;
import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.model.Conversation;

public interface ISingleChatModel {
    /**
     * Takes no callback and reports no result to the caller.
     */
    void sendReadReceiptMessage(Conversation.ConversationType conversationType, String targetId, long timestamp);

    //获取 lyncStatus
    void getOtherLyncStatus(JSONArray jaId, OnResponseListener callback);

    //创建lync session
    void createLyncSession(String uid, OnResponseListener callback);

    //发送消息 返回LyncMessaging
    void sendLyncMsg(String strSessionId, String strSendUser, String strReceiver, String strMessging
            , String strMessageType, String strOption, OnResponseListener callback);
}

/*
 * Declares fetching a group's info by appId and removing a conversation identified by type and
 * target id, both answered through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.model.Conversation;

public interface IGroupChatModel {
    //取得一个群组
    void getGroupInfo(String appId, OnResponseListener callBack);

    // 删除会话
    void reMoveConversion(Conversation.ConversationType conversationType, String targetId, OnResponseListener callBack);
}

/*
 * Declares conversation-list operations: listing conversations, reading and saving the pinned
 * list, group type lookups, push-content display status and notify type, all answered through an
 * OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IMessageModel {

    // 查询会话列表
    void getConversationList(OnResponseListener callback);

    /**
     * Overload that adds a long lastTime bound to the listing.
     */
    void getConversationList(long lastTime, OnResponseListener callback);

    // 设置置顶列表
    void setTopList(List<TopBean> list, OnResponseListener callback);

    // 获取置顶列表
    void getTopList(OnResponseListener callback);

    void getGroupType(String groupId, OnResponseListener callback);

    /**
     * Batch form of getGroupType that takes many group ids in one call.
     */
    void getGroupType(List<String> groupIds, OnResponseListener callback);

    void getPushContentShowStatus(OnResponseListener callback);

    void getNotifyType(Conversation.ConversationType conversationType, String strReceptId, OnResponseListener callback);
}

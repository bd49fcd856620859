/*
 * Declares searches within one conversation. A keyword search is bounded by count and begin time.
 * One history query filters by a single object name with a page number. The other filters by
 * several object names starting from a sent time. Both history queries are ordered by
 * RongCommonDefine.GetMessageDirection.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface ISearchChatModel {
    /* 根据聊天类型 , id 的到聊天记录 */
    void searchMessages(Conversation.ConversationType conversationType, String targetId, String keyword
            , int count, long beginTime, OnResponseListener callback);

    // 查询所有历史消息
    void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, String objectName
            , int count, int page, RongCommonDefine.GetMessageDirection order, OnResponseListener callback);

    // 查询所有历史消息
    void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, List<String> objectNames
            , long sentTime, int count, final RongCommonDefine.GetMessageDirection order, OnResponseListener callback);

}

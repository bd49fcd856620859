/*
 * Adapts the RongIMClient message search and history queries to the app's OnResponseListener. Each
 * method passes its arguments unchanged to the shared RongIMClient instance and relays the
 * asynchronous result. A list of messages goes to onSuccess, and an error code becomes onFailed
 * with the code's message and an empty second string. The class holds no state, so its methods may
 * be called in any order.
 */
package com.lenovo.thinkplus.model.impl;

import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISearchChatModel;
import com.lenovo.thinkplus.utils.LogUtils;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class SearchChatModelImpl implements ISearchChatModel {
    @Override
    public void searchMessages(Conversation.ConversationType conversationType, String targetId, String keyword, int count,
                               long beginTime, final OnResponseListener onResponseListener) {
        // The search result is only logged and passed on, with no filtering or sorting here. The
        // listener sees exactly the list the IM client returns, which may be empty.
        RongIMClient.getInstance().searchMessages(conversationType, targetId, keyword, count, beginTime, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                LogUtils.e("jieguo" + messages);
                onResponseListener.onSuccess(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtils.e("jieguo" + e);
                // On this path the second onFailed argument is always empty, so callers get only
                // the error code's message.
                onResponseListener.onFailed(e.getMessage(), "");
            }
        });
    }

    @Override
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, String objectName,
                                   int oldestMessageId, int count, RongCommonDefine.GetMessageDirection direction,
                                   final OnResponseListener onResponseListener) {

        // This overload pages from a message id and filters on a single object name. The other
        // overload pages from a timestamp and takes a list of object names. In both, direction
        // picks which side of that anchor the count of messages is read from.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, objectName, oldestMessageId, count, direction, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                onResponseListener.onSuccess(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed(e.getMessage(), "");

            }
        });
    }

    @Override
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, List<String> objectNames,
                                   long beginTime, int count, RongCommonDefine.GetMessageDirection direction,
                                   final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, objectNames, beginTime, count, direction, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                onResponseListener.onSuccess(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                onResponseListener.onFailed(e.getMessage(), "");

            }
        });
    }
}

/*
 * Reads a conversation's notification status from RongIMClient and builds the JSON bodies for
 * service detail and attention requests. The status lookup passes the conversation type and target
 * to the shared IM client and relays success and error unchanged to the caller's callback. The
 * detail and attention methods set the common header from getHeader on the request object.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IServiceDetailModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ServiceDetailModelImpl extends BaseHttpRequest implements IServiceDetailModel {

    public ServiceDetailModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getServiceDetail(String pnId, String itCode, OnResponseListener onResponseListener) {
        //添加头
        addHead(getHeader());

    }

    @Override
    public void addAttention(String mcId, String mItCode, String flag, final OnResponseListener onResponseListener) {
        //添加头
        addHead(getHeader());

    }

    @Override
    public void getConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId, final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // The wrapper callback adds no behavior: status values and error codes reach the caller
        // exactly as received.
        RongIMClient.getInstance().getConversationNotificationStatus(conversationType, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                callback.onSuccess(conversationNotificationStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 請求參數
     */
    private JSONObject getJson(String itCode, String pnId) {
        // The parameter order here is itCode then pnId, the reverse of getServiceDetail, so values
        // passed through from that method must be swapped.
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("pnId", pnId);
        json.put("itCode", itCode);
        return json;
    }

    private JSONObject getAttentionJson(String mcId, String mItCodes, String flag) {
        // A single itCode is wrapped into a one-element array, so "abc" is sent as itCodes:
        // ["abc"]. flag goes out unchanged under "action".
        JSONArray array = new JSONArray();
        array.add(mItCodes);
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("mcId", mcId);
        json.put("itCodes", array);
        json.put("action", flag);
        return json;
    }
}

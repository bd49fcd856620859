/*
 * Sends read receipts through RongIMClient and builds the JSON bodies for one-to-one chat
 * requests: a peer online-status query, session creation and sending a message. The request
 * methods set the common header from getHeader. Each body starts from the base object
 * JsonUtils.getJson gives for the context. The status and session bodies take the current user
 * from Constants.getUserId, while the message body takes the sender id from its caller.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISingleChatModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.SharedPreferenceManager;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class SingleChatModelImpl extends BaseHttpRequest implements ISingleChatModel {

    public SingleChatModelImpl(Context mContext) {
        super(mContext);
    }

    /**
     * 发送阅读回执接口
     *
     * @param conversationType 会话类型
     * @param targetId         目标
     * @param timestamp        时间戳
     */
    @Override
    public void sendReadReceiptMessage(Conversation.ConversationType conversationType, final String targetId, long timestamp) {
        // Attach, success and error are all ignored, so this method reports no outcome to its
        // caller.
        RongIMClient.getInstance().sendReadReceiptMessage(conversationType, targetId, timestamp, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void getOtherLyncStatus(JSONArray mArray, final OnResponseListener onResponseListener) {
        //添加头
        addHead(getHeader());

    }

    @Override
    public void createLyncSession(String mSession, final OnResponseListener onResponseListener) {

        //添加头
        addHead(getHeader());

    }

    @Override
    public void sendLyncMsg(String userId, String msgType, String recvId, String recvNameEn, String recvType, String txt, final OnResponseListener onResponseListener) {

        //添加头
        addHead(getHeader());
    }


    /**
     * 獲取聊天對方的是否在線
     */
    protected JSONObject getJson(JSONArray mArray) {
        JSONObject mJson = JsonUtils.getJson(mContext);
        // When Constants has no user id, the value stored under "userId" in shared preferences is
        // sent instead.
        if (TextUtils.isEmpty(Constants.getUserId(mContext))) {
            String userId = SharedPreferenceManager.getStringValue("userId", mContext);
            mJson.put("userId", userId);
        } else {
            mJson.put("userId", Constants.getUserId(mContext));
        }
        // The whole array of peer ids is sent under the single key "friendId".
        mJson.put("friendId", mArray);
        return mJson;
    }

    /**
     * 創建會話id的請求參数
     */
    protected JSONObject getCreateSeesinJson(String recId) {
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("userId", Constants.getUserId(mContext));
        mJson.put("recvId", recId);
        // isGroup is fixed to false, so this builder serves only one-to-one sessions.
        mJson.put("isGroup", false);
        return mJson;
    }

    @Override
    protected JSONObject getJson(String mSessionId) {
        // Overrides the base class builder with a body of the current user id plus the given
        // session id under "recvId".
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("userId", Constants.getUserId(mContext));
        mJson.put("recvId", mSessionId);
        return mJson;
    }

    /**
     * 發送消息的參數
     */
    protected JSONObject getJson(String userId, String msgType, String recvId, String recvNameEn, String recvType, String txt) {
        // The sender id comes from the caller, but the sender's English name is read from
        // Constants.getUserNameEn, so the caller's userId must refer to that same current user.
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("msgType", msgType);
        mJson.put("userId", userId);
        mJson.put("userNameEn", Constants.getUserNameEn(mContext));
        mJson.put("recvId", recvId);
        mJson.put("recvNameEn", recvNameEn);
        mJson.put("recvType", recvType);
        mJson.put("txt", txt);
        return mJson;
    }
}

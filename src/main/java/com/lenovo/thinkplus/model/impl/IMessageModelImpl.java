/*
 * Reads and saves the user's top list and group properties on the server, and reads conversations
 * and notification settings from the RongIMClient SDK, reporting results through
 * OnResponseListener. HTTP calls add the getHeader headers, build bodies from JsonUtils.getJson
 * and unpack the JSON reply. SDK calls wrap a RongIMClient callback around the listener. Saving
 * the top list also sends a sync message, through a new ChatModelImpl, that carries the same list
 * as a JSON array. Both conversation list queries share the conversationType filter.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.GroupRoomTypeBean;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IMessageModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.widget.SyncMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IMessageModelImpl extends BaseHttpRequest implements IMessageModel {
    /**
     * Type filter for both conversation list queries: only private, app public service and group
     * conversations are returned.
     */
    private Conversation.ConversationType[] conversationType = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.APP_PUBLIC_SERVICE,Conversation.ConversationType.GROUP};

    public IMessageModelImpl(Context context) {
        super(context);
    }

    /**
     * Fetches the saved top list with a GET. The listener gets a List of TopBean only when data is
     * present and holds a chatListArray key. A missing data field, a missing key, an empty body or
     * a parse error calls no callback. Transport failures pass an empty first argument and the
     * transport message.
     */
    @Override
    public void getTopList(OnResponseListener onResponseListener) {
        addHead(getHeader());
        get(Constants.APP_GET_MY_TOPGROUPS, getJson(Constants.getLenovoId(mContext)), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    LogUtils.e("chatListArray====" + baseBean.getJson());
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                    if (bean.get_data() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(bean.get_data().toString());
                            if (jsonObject.has("chatListArray")) {
                                List<TopBean> topList = JsonUtils.getArrayBean(jsonObject.optString("chatListArray"), TopBean.class);
                                onResponseListener.onSuccess(topList);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed("", message);
            }
        });
    }

    /**
     * Posts the given list under topList. On code 200 the listener is told true first, and then
     * the same list goes out as a sync message. Because both run inside the try, an exception from
     * sending is only printed. Non-200 codes pass the server message to onFailed.
     */
    @Override
    public void setTopList(final List<TopBean> topList, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_SAVE_MY_TOP_GROUPS, getJson(Constants.getLenovoId(mContext), topList), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        if (jsonObject.optInt("code") == 200) {
                            onResponseListener.onSuccess(true);
                            // The list is serialised again with JsonUtils.toJsonArray, the same
                            // conversion used for the topList field of the request body.
                            sendSyncMessage(JsonUtils.toJsonArray(topList).toJSONString());
                        } else {
                            onResponseListener.onFailed(jsonObject.optString("message"), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed("", message);
            }
        });
    }

    /**
     * Looks up properties of several groups in one request, with groupIds sent as a JSON array.
     * Code 200 yields a List of GroupRoomTypeBean parsed from data, and other codes give the
     * server message. Empty or unparsable replies call neither callback.
     */
    @Override
    public void getGroupType(List<String> groupIds, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_SEARCH_PROPERTY, getGroupTypeJson(Constants.getLenovoId(mContext), groupIds), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if(!TextUtils.isEmpty(baseBean.getJson())){
                    try {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        if(jsonObject.optInt("code") == 200) {
                            LogUtils.e("getGroupType", baseBean.getJson());
                            List<GroupRoomTypeBean> topList = JsonUtils.getArrayBean(jsonObject.optString("data"), GroupRoomTypeBean.class);
                            onResponseListener.onSuccess(topList);
                        }else
                        {
                            onResponseListener.onFailed(jsonObject.optString("message"),"");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed("", message);
                LogUtils.e("getGroupType", "10011");
            }
        });
    }

    /**
     * Single-id form: "g1" becomes the list ["g1"] and then goes through the list version's
     * request and parsing.
     */
    @Override
    public void getGroupType(String groupId, final OnResponseListener onResponseListener) {
        List<String> ids= new ArrayList<>();
        ids.add(groupId);
        getGroupType(ids,onResponseListener);

    }

    /**
     * Wraps dataString in a SyncMessage tagged "TopSetting" and sends it as a private message,
     * using the id from Constants.getUserId and the name from getUserNameEn. Its listener has
     * empty bodies, so the outcome of the send never reaches setTopList's caller.
     */
    public void sendSyncMessage(String dataString){
        SyncMessage syncMessage = SyncMessage.obtain(dataString, "TopSetting");
        ChatModelImpl chatModelImpl=new ChatModelImpl(mContext);
        chatModelImpl.send(Constants.getUserId(mContext),Constants.getUserNameEn(mContext), Conversation.ConversationType.PRIVATE, syncMessage, false, new OnResponseListener() {
            @Override
            public void onFailed(String exception, String message) {
            }
            @Override
            public void onSuccess(Object urlBean) {
            }
        });
    }

    /**
     * Body for getGroupType: the base fields, the given id, and the group ids converted to a JSON
     * array under groupIds.
     */
    protected com.alibaba.fastjson.JSONObject getGroupTypeJson(String lenovoId, List<String> groupIds) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("lenovoId", lenovoId);
        jsonObject.put("groupIds", JsonUtils.toJsonArray(groupIds));
        return jsonObject;
    }

    /**
     * Body for setTopList: the base fields, the given id, and the TopBean list converted to a JSON
     * array under topList.
     */
    protected com.alibaba.fastjson.JSONObject getJson(String lenovoId, List<TopBean> topList) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("lenovoId", lenovoId);
        jsonObject.put("topList", JsonUtils.toJsonArray(topList));
        return jsonObject;
    }

    /**
     * Asks RongIMClient for all conversations of the three filtered types and hands the list
     * straight to the listener. Errors pass the error code's message with an empty second
     * argument.
     */
    @Override
    public void getConversationList(final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                onResponseListener.onSuccess(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                onResponseListener.onFailed(errorCode.getMessage(), "");
            }
        }, conversationType);
    }

    /**
     * Paged form: passes timestamp and a page size of 100 with the same type filter. Results and
     * errors reach the listener as in the unpaged call.
     */
    @Override
    public void getConversationList(long timestamp, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                onResponseListener.onSuccess(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                onResponseListener.onFailed(errorCode.getMessage(), "");
            }
        }, timestamp, 100, conversationType);
    }

    /**
     * Reports a Boolean that is true only when the conversation's status is DO_NOT_DISTURB, and
     * false for any other status.
     */
    @Override
    public void getNotifyType(Conversation.ConversationType type, String targetId, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus notificationStatus) {
                onResponseListener.onSuccess(notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Relays the SDK's Boolean setting unchanged; on error, the error code's message fills both
     * listener arguments.
     */
    @Override
    public void getPushContentShowStatus(final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getPushContentShowStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.e("获取通知详情开关" + aBoolean);
                onResponseListener.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtils.e("获取通知详情开关失败" + errorCode.toString());
                onResponseListener.onFailed(errorCode.getMessage(), errorCode.getMessage());
            }
        });
    }

}

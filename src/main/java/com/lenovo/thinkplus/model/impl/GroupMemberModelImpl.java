/*
 * Fetches group members from the server with unencrypted POST requests, parses the JSON envelope
 * and reports the outcome through an OnResponseListener; it also passes local message lookups
 * through to RongIMClient. Each HTTP method adds the headers from getHeader and builds its body
 * from the base object of JsonUtils.getJson. On a reply, it checks that "code" is 200 before
 * converting "data" into beans. The paged member request can cache the raw reply in
 * SharedPreferences under the group id plus "all", and findHistoryGroupMemberData reads that same
 * key back. So the cache holds data only after a getGroupMember call with no_page true.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberModelImpl extends BaseHttpRequest implements IGroupMemberModel {
    public GroupMemberModelImpl(Context context) {
        super(context);
    }

    /**
     * Requests one page of members, and with no_page true stores the raw reply for later offline
     * reads. A 200 code gives the listener an AllGroupMemberBean built from "data". Any other code
     * passes the server "message" to onFailed with an empty second argument. An empty body or
     * unparsable JSON calls neither callback.
     */
    @Override
    public void getGroupMember(final String groupId, int pageNumber, final boolean no_page, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_USERS_LIST, getJson(groupId, pageNumber), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                LogUtils.e("获取的成员数据：" + baseBean.getJson());
                //缓存群成员数据
                if (no_page) {
                    // The raw text is stored before the emptiness or the code is checked, so an
                    // error reply or an empty string also replaces any earlier cache entry for
                    // this group.
                    SharedPreferencesUtils.getInstance(mContext).put(groupId + "all", baseBean.getJson());
                }
                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        if (jsonObject.optInt("code") == 200) {
                            AllGroupMemberBean allGroupMemberBean = JsonUtils.getBaseBean(jsonObject.optString("data"), AllGroupMemberBean.class);
                            onResponseListener.onSuccess(allGroupMemberBean);
                        } else {
                            onResponseListener.onFailed(jsonObject.optString("message"), "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed(exception, message);
            }
        });
    }

    /**
     * Asks for the whole member list in one request whose body adds only groupId. On code 200 the
     * "data" array becomes a List of LoginUserInfoBean, so the listener gets a List rather than
     * the AllGroupMemberBean of the paged call. Nothing is cached here.
     */
    @Override
    public void getAllGroupMember( String groupId,final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_ALL_USER, getAllGroupMemberJson(groupId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                LogUtils.e("获取全部成员数据：" + baseBean.getJson());

                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        if (jsonObject.optInt("code") == 200) {
                            List<LoginUserInfoBean> loginUserInfoBeans = JsonUtils.getArrayBean(jsonObject.optString("data"), LoginUserInfoBean.class);
                            onResponseListener.onSuccess(loginUserInfoBeans);
                        } else {
                            onResponseListener.onFailed(jsonObject.optString("message"), "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed(exception, message);
            }
        });
    }

    /**
     * Sends the same request to the same endpoint as getAllGroupMember and parses the reply the
     * same way. The listener gets a List of LoginUserInfoBean on code 200 and the server message
     * otherwise.
     */
    @Override
    public void getAllGroupMember2(String groupId, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_ALL_USER, getAllGroupMemberJson(groupId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                LogUtils.e("获取全部成员数据：" + baseBean.getJson());

                if (!TextUtils.isEmpty(baseBean.getJson())) {
                    try {
                        JSONObject jsonObject = new JSONObject(baseBean.getJson());
                        if (jsonObject.optInt("code") == 200) {
                            List<LoginUserInfoBean> loginUserInfoBeans = JsonUtils.getArrayBean(jsonObject.optString("data"), LoginUserInfoBean.class);
                            onResponseListener.onSuccess(loginUserInfoBeans);
                        } else {
                            onResponseListener.onFailed(jsonObject.optString("message"), "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed(exception, message);
            }
        });
    }

    /**
     * Works without the network, from the text cached by getGroupMember; the entry must hold the
     * envelope with "data" as an object whose "users" field is the member array. A missing or
     * empty key yields the default "", and the method returns without calling the listener. A
     * cached non-200 code is reported as a failure with its stored message.
     */
    @Override
    public void findHistoryGroupMemberData(String groupId, OnResponseListener onResponseListener) {
        String o = (String) SharedPreferencesUtils.getInstance(mContext).get(groupId + "all", "");
        if(!TextUtils.isEmpty(o)) {
            try {
                JSONObject jsonObject = new JSONObject(o);
                if(jsonObject.optInt("code") == 200) {
                    List<LoginUserInfoBean> loginUserInfoBeans = JsonUtils.getArrayBean(jsonObject.optJSONObject("data").getString("users"), LoginUserInfoBean.class);
                    onResponseListener.onSuccess(loginUserInfoBeans);
                }else
                {
                    onResponseListener.onFailed(jsonObject.optString("message"),"");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up a stored message by its numeric id through RongIMClient, then relays the message or
     * the error code unchanged to the caller's callback.
     */
    @Override
    public void getMessage(final int messageId, final RongIMClient.ResultCallback<Message> resultCallback) {
        RongIMClient.getInstance().getMessage(messageId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                resultCallback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                resultCallback.onError(errorCode);
            }
        });
    }

    /**
     * Body for the all-members call: the base fields from JsonUtils.getJson plus groupId.
     */
    private com.alibaba.fastjson.JSONObject getAllGroupMemberJson(String groupId) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("groupId", groupId);
        return jsonObject;
    }

    /**
     * Body for the paged call with a fixed page size: for example, pageNumber 2 adds groupId,
     * pageNumber 2 and pageSize 20 to the base fields.
     */
    private com.alibaba.fastjson.JSONObject getJson(String groupId, int pageNumber) {
        com.alibaba.fastjson.JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("groupId", groupId);
        jsonObject.put("pageNumber", pageNumber);
        jsonObject.put("pageSize", 20);
        return jsonObject;
    }

}

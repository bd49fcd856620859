/*
 * Covers group settings requests: leaving a group, fetching group detail, and setting whether the
 * group is kept in the address book. Each request method attaches headers, posts a body from one
 * of the two getJson overloads and passes the outcome to the caller's OnResponseListener.
 * getGroupDetail also writes the detail JSON into SharedPreferences under the group id, and
 * findHistoryData reads that entry back. Both body builders add lenovoId from Constants on top of
 * the JsonUtils base object.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.GroupDetailBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupChatSettingModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

public class GroupChatSettingModelImpl extends BaseHttpRequest implements IGroupChatSettingModel {

    public GroupChatSettingModelImpl(Context context) {
        super(context);
    }

    @Override
    public void quitGroup(String groupId, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_DEL_OWNER, getJson(groupId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                // The raw response text is passed on without checking the envelope code, so any
                // reply that reaches onSuccess is reported as success.
                onResponseListener.onSuccess(bean.getJson());
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                onResponseListener.onFailed(errMsg, errCode);
            }
        });

    }

    @Override
    public void getGroupDetail(String version, final String groupId, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_DETAIL, getJson(groupId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                BaseBean base = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                if (base.get_code() == 200) {
                    // The data is cached before it is parsed, keyed by groupId. A later call for
                    // the same group overwrites the entry, and findHistoryData can replay it.
                    SharedPreferencesUtils.getInstance(mContext).put(groupId, base.get_data().toString());
                    GroupDetailBean groupBean = JsonUtils.getBaseBean(base.get_data().toString(), GroupDetailBean.class);
                    listener.onSuccess(groupBean);
                } else {
                    // This branch reports getMsg together with the transport error code, not the
                    // envelope's code.
                    listener.onFailed(base.getMsg(), errCode);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                listener.onFailed(errMsg, errCode);
            }
        });
    }

    /**
     * 设置群组是否保存到通讯录
     */
    @Override
    public void saveContacts(String group, boolean is, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_SAVE_ADRESS_BOOK, getJson(group, is), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                // An empty response text counts as failure and reports the transport bean's
                // message. Otherwise the envelope code decides, and only 200 gives onSuccess with
                // the parsed bean.
                if (!TextUtils.isEmpty(bean.getJson())) {
                    BaseBean baseBean = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                    if (baseBean.get_code() == 200) {
                        onResponseListener.onSuccess(baseBean);
                    } else {
                        onResponseListener.onFailed(baseBean.getMessage(), errCode);
                    }
                } else {
                    onResponseListener.onFailed(bean.getMessage(), errCode);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                onResponseListener.onFailed(errMsg, errCode);
            }
        });

    }

    private void findHistoryData(String groupId, OnResponseListener listener) {
        // Reads the string cached by getGroupDetail, defaulting to empty. If the entry is empty or
        // absent, the listener is not called at all.
        String groupCache = (String) SharedPreferencesUtils.getInstance(mContext).get(groupId, "");
        if (!TextUtils.isEmpty(groupCache)) {
            listener.onSuccess(JsonUtils.getBaseBean(groupCache, GroupDetailBean.class));
        }
    }


    /**
     * Adds the same fields as the one-argument form plus the flag. For example, ("g1", true) adds
     * "groupId":"g1" and "isAddressBook":true to the base object.
     */
    private JSONObject getJson(String groupId, boolean isAddressBook) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("lenovoId", Constants.getLenovoId(mContext));
        baseJson.put("groupId", groupId);
        baseJson.put("isAddressBook", isAddressBook);
        return baseJson;
    }

    @Override
    protected JSONObject getJson(String groupId) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("lenovoId", Constants.getLenovoId(mContext));
        baseJson.put("groupId", groupId);
        return baseJson;
    }

}

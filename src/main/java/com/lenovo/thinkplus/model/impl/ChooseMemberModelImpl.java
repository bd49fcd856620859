/*
 * Creates chat groups and adds members by posting JSON bodies through postUnencrypted, each after
 * adding the headers from getHeader. Bodies start from the common JSON of JsonUtils.getJson and
 * carry user ids as a JSON array. Replies are parsed into BaseBean and checked for code 200:
 * createGroup returns only the new groupId, while addMember returns the whole BaseBean.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChooseMemberModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

import java.util.List;

public class ChooseMemberModelImpl extends BaseHttpRequest implements IChooseMemberModel {

    public ChooseMemberModelImpl(Context context) {
        super(context);
    }

    @Override
    public void createGroup(String groupName, String groupType, List<String> userIds, final OnResponseListener onResponseListener) {
        // The headers are added on every call, before the body is built and posted.
        addHead(getHeader());
        JSONObject json = getJson(groupName, groupType, userIds);
        postUnencrypted(Constants.APP_CREATE_GROUP, json, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                if (bean.get_code() == 200) {
                    // groupId is read from _data. A non-200 code calls onFailed with the server
                    // message.
                    onResponseListener.onSuccess(JsonUtils.getString(bean.get_data().toString(), "groupId"));
                } else {
                    onResponseListener.onFailed(bean.getMsg(), url);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void addMember(String groupId, String type, List<String> userIds, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        JSONObject json = getAddMemberJson(groupId, userIds);
        postUnencrypted(Constants.APP_GROUP_ADD_USER, json, new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String url) {
                BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                if (bean.get_code() == 200) {
                    // On code 200 the listener gets the BaseBean from the transport, not the
                    // parsed copy.
                    onResponseListener.onSuccess(baseBean);
                } else {
                    // For code 1, onSuccess gets the raw JSON with the marker 1, and then onFailed
                    // also fires with the message, so the listener sees both calls.
                    if (bean.get_code() == 1) {
                        onResponseListener.onSuccess(baseBean.getJson(), 1);
                    }
                    onResponseListener.onFailed(bean.getMsg(), url);
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String es, String url) {
                onResponseListener.onFailed(es, url);
            }
        });
    }

    @Override
    public void getMyFriend(String s, String cache, OnResponseListener onResponseListener) {

    }

    private JSONObject getJson(String groupName, String groupType, List<String> userIds) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("name", groupName);
        json.put("type", groupType);
        // User ids become a JSON array under users, for example ["a","b"] for two ids.
        json.put("users", JsonUtils.toJsonArray(userIds));
        return json;
    }

    /**
     * addMember's type is not sent.
     */
    private JSONObject getAddMemberJson(String groupId, List<String> userIds) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("groupId", groupId);
        json.put("users", JsonUtils.toJsonArray(userIds));
        return json;
    }
}

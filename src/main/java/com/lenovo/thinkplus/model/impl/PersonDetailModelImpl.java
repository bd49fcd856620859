/*
 * Provides request-body builders on top of BaseHttpRequest, each starting from the common JSON
 * returned by JsonUtils.getJson. One overload pairs a user with a friend. The other puts a single
 * friend into a users array together with a group id.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IPersonDetailModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

public class PersonDetailModelImpl extends BaseHttpRequest implements IPersonDetailModel {
    public PersonDetailModelImpl(Context context) {
        super(context);
    }

    @Override
    public void addAttention(String userid, String friendid, OnResponseListener responseListener) {
    }

    @Override
    public void disAttention(String userid, String friendid, OnResponseListener responseListener) {
    }

    @Override
    public void addGroupAdmin(String userid, String friendid, String groupid, OnResponseListener responseListener) {
    }

    @Override
    public void deleteAdmin(String userid, String friendid, String groupid, OnResponseListener responseListener) {
    }

    /**
     * Body for a pair of users: userId and friendId as plain string fields.
     */
    private JSONObject getJson(String userId, String friendId) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", userId);
        jsonObject.put("friendId", friendId);
        return jsonObject;
    }

    /**
     * The friend goes into a one-element users array next to userId and groupId, e.g. friendId
     * "u2" gives users ["u2"].
     */
    private JSONObject getJson(String userId, String groupId, String friendId) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", userId);
        jsonObject.put("groupId", groupId);
        JSONArray array = new JSONArray();
        array.add(friendId);
        jsonObject.put("users", array);
        return jsonObject;
    }
}

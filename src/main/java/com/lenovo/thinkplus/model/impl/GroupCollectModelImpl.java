/*
 * Builds a request body for a group's collected items by adding the user id, the group id and the
 * createOn timestamp as a long to the JsonUtils base object. getCollectList has an empty body: it
 * sends no request and calls neither listener method.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupCollectModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

public class GroupCollectModelImpl extends BaseHttpRequest implements IGroupCollectModel {
    public GroupCollectModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getCollectList(String userId, String groupId, long createOn, final OnResponseListener listener) {
    }

    private JSONObject getJson(String userId, String groupId, long createOn) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("userId", userId);
        baseJson.put("groupId", groupId);
        baseJson.put("createOn", createOn);
        return baseJson;
    }
}

/*
 * Builds a request body for creating a group collection. The user id, group id and memo are added
 * to the JsonUtils base object, and JsonUtils.toJsonArray turns the list of numeric content ids
 * into a JSON array. addGroupCollect has an empty body and sends nothing.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupCreateCollectModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

import java.util.List;

public class GroupCreateCollectModelImpl extends BaseHttpRequest implements IGroupCreateCollectModel {
    public GroupCreateCollectModelImpl(Context context) {
        super(context);
    }

    @Override
    public void addGroupCollect(String userId, String groupId, String memo, List<Long> content, final OnResponseListener listener) {
    }

    private JSONObject getJson(String userId, String groupId, String memo, List<Long> content) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("userId", userId);
        baseJson.put("groupId", groupId);
        baseJson.put("memo", memo);
        baseJson.put("content", JsonUtils.toJsonArray(content));
        return baseJson;
    }
}

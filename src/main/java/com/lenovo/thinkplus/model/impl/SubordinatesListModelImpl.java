/*
 * Builds a JSON body for the subordinate-list model from the base object JsonUtils.getJson gives
 * for the context. It adds the user id under "userId" and a friend id under "friend_id".
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.dbhelper.AddressListHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISubordinatesListModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

/**
 * @func:下属列表
 */

public class SubordinatesListModelImpl extends BaseHttpRequest implements ISubordinatesListModel {
    private AddressListHelper listHelper;

    public SubordinatesListModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void getSubList(String userId, final OnResponseListener onResponseListener) {
    }

    /**
     * 請求參數
     */

    private JSONObject getJson(String mUserId, String mFriendId) {
        // Keys are sent exactly as written: "userId" in camelCase next to "friend_id" in
        // snake_case.
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("userId", mUserId);
        mJson.put("friend_id", mFriendId);
        return mJson;
    }
}

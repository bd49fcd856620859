/*
 * Prepares team-group search requests. The search method sets the common header from getHeader on
 * the request. A private helper builds the JSON body from the user id, search key and page number.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISearchTeamGroupModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

public class SearchTeamGroupModelImpl extends BaseHttpRequest implements ISearchTeamGroupModel {

    public SearchTeamGroupModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void searchTeamGroup(String userId, String key, int page, final OnResponseListener onResponseListener) {
        //添加头
        addHead(getHeader());


    }

    /**
     * Starts from the base object JsonUtils.getJson builds for the context and adds userId, key
     * and page. page is stored as a JSON number, not a string.
     */
    private JSONObject getJson(String userId, String key, int page) {
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("userId", userId);
        mJson.put("key", key);
        mJson.put("page", page);

        return mJson;
    }
}

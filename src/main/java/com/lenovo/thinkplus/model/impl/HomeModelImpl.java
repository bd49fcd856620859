/*
 * Overrides the base request helpers with an empty header map and a body made of the user id plus
 * a lyncType value. The system notice request is answered with an immediate failure and makes no
 * network call.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IHomeModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeModelImpl extends BaseHttpRequest implements IHomeModel {

    public HomeModelImpl(Context context) {
        super(context);
    }

    /**
     * Returns a new, empty map on each call in place of whatever headers the base implementation
     * would supply.
     */
    @Override
    protected Map<String, String> getHead() {
        Map<String, String> head = new HashMap<>();
        return head;
    }

    /**
     * An empty or null requestCode sends lyncType "off"; any other value, for example "on", is
     * sent as given.
     */
    @Override
    protected JSONObject getJson(String requestCode) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", Constants.getUserId(mContext));
        if (TextUtils.isEmpty(requestCode)) {
            jsonObject.put("lyncType", "off");
        } else {
            jsonObject.put("lyncType", requestCode);
        }
        return jsonObject;
    }

    @Override
    public void getUerSeetings(final OnResponseListener onResponseListener) {

    }

    private JSONObject getJson2() {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", Constants.getUserId(mContext));
        return jsonObject;
    }

    /**
     * Wraps requestCode in a one-entry map under the key "type".
     */
    protected Map<String, String> getMap(String requestCode) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", requestCode);
        return hashMap;
    }

    /**
     * Calls onFailed with two empty strings at once, whatever requestCode is.
     */
    @Override
    public void getAppSysNotice(String requestCode, final OnResponseListener onResponseListener) {
        onResponseListener.onFailed("","");
    }
}

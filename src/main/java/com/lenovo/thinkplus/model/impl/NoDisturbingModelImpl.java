/*
 * Controls the notification quiet hours of the RongIM client by forwarding requests to
 * RongIMClient and turning its asynchronous callbacks into OnResponseListener calls. Setting,
 * removing and reading the quiet hours each make one SDK call. Each error callback reports failure
 * with empty strings. getJson builds a request body with the user id, a from and to time and an
 * on/off status.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.INoDisturbingModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

import io.rong.imlib.RongIMClient;

public class NoDisturbingModelImpl extends BaseHttpRequest implements INoDisturbingModel {
    public NoDisturbingModelImpl(Context context) {
        super(context);
    }

    @Override
    public void setNoDisturbing(String userId, String startT, String endT, boolean type, OnResponseListener callback) {
    }


    //RongIM SDK 集成
    @Override//SDK
    public void setNotificationQuietHours(String startTime, int spanMinutes, final OnResponseListener callback) {
        // The quiet period begins at startTime and lasts spanMinutes; the result comes later on
        // the SDK callback, and success is reported with an empty string.
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The SDK error code is dropped and both listener arguments are empty, so callers
                // cannot tell error kinds apart.
                callback.onFailed("", "");
            }
        });
    }

    @Override//SDK
    public void removeNotificationQuietHours(final OnResponseListener callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onFailed("", "");
            }
        });
    }

    @Override//SDK
    public void getNotificationQuietHours(final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {

            @Override
            public void onSuccess(String startTime, int spanMinutes) {
                // Passes the start time and the span in minutes through the two-argument
                // onSuccess, unlike the single empty-string result of the other methods.
                onResponseListener.onSuccess(startTime, spanMinutes);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                onResponseListener.onFailed("", "");
            }
        });
    }


    /**
     * The status is "on" when type is true and "off" otherwise; from and to take the given start
     * and end strings unchanged.
     */
    private JSONObject getJson(String userId, String startT, String endT, boolean type) {//后台接口
        JSONObject object = JsonUtils.getJson(mContext);
        object.put("userId", userId);
        object.put("from", startT);
        object.put("to", endT);
        object.put("status", type ? "on" : "off");
        return object;
    }
}

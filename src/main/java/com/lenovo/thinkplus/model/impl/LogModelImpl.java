/*
 * Sends client-side log records to the server, and of the interface methods only
 * httpapiExceptionLog actually issues a request. It posts an API exception record unencrypted and
 * ignores the reply. The getJson overloads and getJson2 build fastjson payloads on top of the base
 * object from JsonUtils.getJson(mContext), each adding its own fixed set of keys.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.model.LogModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;

import java.net.URLEncoder;

public class LogModelImpl extends BaseHttpRequest implements LogModel {
    public LogModelImpl(Context context) {
        super(context);
    }


    @Override
    public void httpLogJPNews(Context mContext, String platform, String platform_addition, String extra) {
    }

    @Override
    public void httpLogPnMessage(String type, String userId, String url) {

    }

    @Override
    public void httpLogSign(String userId, String type, String clickType, String appName, String classname, String message) {
    }

    @Override
    public void httpapiExceptionLog(String createTime, String duration, String exception, String lenovoId, String requestBody, String responseBody, String url,boolean isSucess) {
        // The record goes out through postUnencrypted, and both callbacks are empty, so its
        // outcome is never seen by the caller.
        postUnencrypted(Constants.API_EXCEPTION_LOOG, getJson(createTime,duration,exception,lenovoId,requestBody,responseBody,url,isSucess), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
            }

            @Override
            public void onFailure(BaseBean baseBean, String message, String url) {
            }
        });

    }

    @Override
    public void httpLogNews(Context context,String userId,String type,String names,String appName,String clickType,String usedTime,String net_type) {

        //这里把名字中的空格去掉
        names = names.replace(" ","");
        try {
            URLEncoder.encode(names,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payload for an API exception record: timing, exception text, user, raw request and response
     * bodies and the url, with the outcome under successLogin and the app version read from
     * DeviceUtils.
     */
    private JSONObject getJson(String createTime,String duration,String exception,String lenovoId,String requestBody,String responseBody,String url,boolean isSuccess) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("createTime", createTime);
        jsonObject.put("duration", duration);
        jsonObject.put("exception", exception);
        jsonObject.put("lenovoId", lenovoId);
        jsonObject.put("requestBody", requestBody);
        jsonObject.put("responseBody", responseBody);
        jsonObject.put("url", url);
        jsonObject.put("successLogin", isSuccess);
        jsonObject.put("version", DeviceUtils.getVersion(mContext));
        return jsonObject;
    }

    public JSONObject getJson(String type, String userId, String url) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", type);
        jsonObject.put("pn", userId);
        jsonObject.put("url", url);

        return jsonObject;
    }

    public JSONObject getJson(String userId, String type, String clickType, String appname, String success_message) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", userId);
        jsonObject.put("type", type);
        jsonObject.put("appName", appname);
        // An empty clickType defaults to "android", so null or "" sends "android" while "ios"
        // passes through unchanged.
        jsonObject.put("clickType", TextUtils.isEmpty(clickType) ? "android" : clickType);
        jsonObject.put("success_message", success_message);
        return jsonObject;
    }

    /**
     * Same shape as the five-argument overload, with usedTime and net_type in place of
     * success_message.
     */
    public JSONObject getJson(String userId, String type, String clickType, String appname, String usedTime,String net_type) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", userId);
        jsonObject.put("type", type);
        jsonObject.put("appName", appname);
        jsonObject.put("clickType", TextUtils.isEmpty(clickType) ? "android" : clickType);
        jsonObject.put("usedTime", usedTime);
        jsonObject.put("net_type", net_type);

        return jsonObject;
    }

    /**
     * Payload with userId, targetId and className, filled from the three parameters in that order.
     */
    public JSONObject getJson2(String userId, String type, String name) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", userId);
        jsonObject.put("targetId", type);
        jsonObject.put("className", name);
        return jsonObject;
    }

}

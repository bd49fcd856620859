/*
 * Builds the JSON bodies for sending and for checking a phone verification code. Each body starts
 * from the base object JsonUtils.getJson gives for the context.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISendPhoneCodeModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

/**
 * 发送验证码
 */

public class SendPhoneCodeModelImpl extends BaseHttpRequest implements ISendPhoneCodeModel{

    public SendPhoneCodeModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void sendCode(String userId, String phoneNumber, final OnResponseListener onResponseListener) {
    }

    @Override
    public void checkCode(String userId, String phoneNumber, String mPhoneCode, final OnResponseListener onResponseListener) {
    }

    /**
     * 請求參數
     */

    private JSONObject getJson(String userId, String phoneNum) {
        // The body for sending a code carries only the user id and the number, under "userId" and
        // "phone_number".
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("userId", userId);
        mJson.put("phone_number", phoneNum);
        return mJson;
    }


    private JSONObject getJson(String userId, String phoneNum, String phoneCode) {
        // Uses the same two keys as the two-argument overload, plus the entered code under
        // "phone_code".
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("userId", userId);
        json.put("phone_number", phoneNum);
        json.put("phone_code", phoneCode);
        return json;

    }
}

/*
 * Builds a JSON body for the password model from the base object JsonUtils.getJson gives for the
 * context.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISetPwdModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

/**
 * @func:设置密码
 */

public class SetPwdModelImpl extends BaseHttpRequest implements ISetPwdModel {

    public SetPwdModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void checkTelCode(String mItCode, String mPassword, final OnResponseListener onResponseListener) {
    }


    /**
     * 請求參數
     */

    private JSONObject getJson(String mItCode,String mPhones) {
        // The first argument is sent as "userId" and the second as "phone_number", whatever the
        // caller's variables are named.
        JSONObject mJson = JsonUtils.getJson(mContext);
        mJson.put("userId", mItCode);
        mJson.put("phone_number", mPhones);
        return mJson;
    }


}

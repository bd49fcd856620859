/*
 * Extends the shared HTTP base used by the other models. checkPhone returns at once without making
 * a request or calling the listener. getPhoneJson adds "phone_number" to the common JsonUtils
 * fields.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IForgetAdPwdModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;

public class ForgetAdPwdModelImpl extends BaseHttpRequest implements IForgetAdPwdModel {

    public ForgetAdPwdModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void checkPhone(String phone, OnResponseListener listener) {
    }

    /**
     * Builds a body of the common request fields plus the phone number under "phone_number".
     */
    private JSONObject getPhoneJson(String phone) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("phone_number", phone);
        return json;
    }
}

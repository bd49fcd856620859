/*
 * Extends the HTTP base for password changes. Its helper builds a request body on top of the
 * common JSON from JsonUtils.getJson, adding the phone as userId, the old and new passwords, and a
 * value derived from the phone by PrepostUtil.prePost.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChangePwdModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;

public class ChangePwdModelImpl extends BaseHttpRequest implements IChangePwdModel{

    public ChangePwdModelImpl(Context context) {
        super(context);
    }

    @Override
    public void changePwd(String phone, String oldPwd, String newPwd, final OnResponseListener onResponseListener) {
    }

    private JSONObject getJson(String phone, String oldPwd, String newPwd) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("userId", phone);
        json.put("oldPwd", oldPwd);
        json.put("pwd", newPwd);
        try {
            // If prePost throws, encrypt_userId is left out and the rest of the body is still
            // returned.
            json.put("encrypt_userId", PrepostUtil.prePost(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}

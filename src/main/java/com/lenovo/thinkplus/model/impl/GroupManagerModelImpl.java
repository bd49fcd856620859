/*
 * Changes a group's type on the server. alterGroupNature attaches headers, then posts the caller's
 * user id as lenovoId together with the group id and type. It reads the response as a BaseBean
 * envelope. Code 200 gives onSuccess with an empty string, so the caller learns only that the
 * change went through and gets no data.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupManagerModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

public class GroupManagerModelImpl extends BaseHttpRequest implements IGroupManagerModel {
    public GroupManagerModelImpl(Context context) {
        super(context);
    }

    @Override
    public void alterGroupNature(String userId, String groupId, String type, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_UPDATE_GROUP_TYPE, getJson(userId, groupId, type), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                // The raw response text is parsed a second time to reach the envelope's numeric
                // code, which decides the branch below.
                BaseBean base = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                // A non-200 code reaches onFailed with the server message and code, as transport
                // failures do.
                if (base.get_code() == 200) {
                    listener.onSuccess("");
                } else {
                    listener.onFailed(base.getMsg(), String.valueOf(base.get_code()));
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                listener.onFailed(errMsg, errCode);
            }
        });
    }

    private JSONObject getJson(String userId, String groupId, String type) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        // lenovoId is taken from the userId argument, not from Constants as in the settings
        // requests, so the caller chooses whose id is sent.
        baseJson.put("lenovoId", userId);
        baseJson.put("groupId", groupId);
        baseJson.put("type", type);
        return baseJson;
    }
}

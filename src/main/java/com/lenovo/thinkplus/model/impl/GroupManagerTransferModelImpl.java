/*
 * Posts a set-admin request that names a target member of a group. transfer attaches headers,
 * posts the group id and the target user, parses the reply into a BaseBean envelope and reports
 * through the listener. Transport failures are forwarded with their message and code unchanged.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupManagerTransferModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

public class GroupManagerTransferModelImpl extends BaseHttpRequest implements IGroupManagerTransferModel {
    public GroupManagerTransferModelImpl(Context context) {
        super(context);
    }

    @Override
    public void transfer(String groupId, String userId, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_SETADMIN, getJson(groupId, userId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                // The reply text is parsed again into BaseBean to reach the status envelope. The
                // transport errCode argument is not used anywhere on this path.
                BaseBean base = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                // Only code 200 calls onSuccess, with the parsed bean. Other codes call
                // onFailed with the server message and code.
                if (base.get_code() == 200) {
                    listener.onSuccess(base);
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

    private JSONObject getJson(String groupId, String userId) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("groupId", groupId);
        // The userId argument is sent under the key targetId. Unlike the settings requests, no
        // lenovoId is added to this body.
        baseJson.put("targetId", userId);
        return baseJson;
    }
}

/*
 * Renames a group by posting userId, groupId and the new name to the server, then turns the
 * reply's code into a success or failure callback.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupNameModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

public class GroupNameModelImpl extends BaseHttpRequest implements IGroupNameModel {
    public GroupNameModelImpl(Context context) {
        super(context);
    }

    /**
     * A non-null reply is parsed again as a BaseBean from its raw JSON. Code 200 calls onSuccess
     * with an empty string, and any other code passes the bean's message and the transport message
     * to onFailed. A null reply reaches neither callback.
     */
    @Override
    public void modifyGroupName(String userId, String groupId, String name, final OnResponseListener onResponseListener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_UPDATE_GROUPNAME, getJson(userId, groupId, name), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String message) {
                if (baseBean != null) {
                    BaseBean bean = JsonUtils.getBaseBean(baseBean.getJson(),BaseBean.class);
                    if (bean.get_code() == 200) {
                        onResponseListener.onSuccess("");
                    } else {
                        onResponseListener.onFailed(bean.getMsg(), message);
                    }
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String exception, String message) {
                onResponseListener.onFailed(exception, message);
            }
        });
    }

    /**
     * The body is the base object from JsonUtils.getJson with the three values added under their
     * own names.
     */
    private JSONObject getJson(String userId, String groupId, String name) {
        JSONObject jsonObject = JsonUtils.getJson(mContext);
        jsonObject.put("userId", userId);
        jsonObject.put("groupId", groupId);
        jsonObject.put("name", name);
        return jsonObject;
    }

}

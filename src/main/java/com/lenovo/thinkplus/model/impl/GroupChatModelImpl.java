/*
 * Wraps two group-chat operations whose results reach the caller only through an
 * OnResponseListener. getGroupInfo posts a body built by getJson to the group config endpoint. It
 * unwraps the response envelope and, on code 200, hands a GroupEnterBean to the listener.
 * reMoveConversion delegates to the RongIMClient singleton and relays its boolean result.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.GroupEnterBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupChatModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class GroupChatModelImpl extends BaseHttpRequest implements IGroupChatModel {

    public GroupChatModelImpl(Context context) {
        super(context);
    }

    @Override
    public void getGroupInfo(String groupId, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_CONFIG_INFO, getJson(groupId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                LogUtils.e("getGroupInfo",bean.getJson());
                // The transport bean holds the raw response text, which is parsed again into a
                // BaseBean to read the status envelope. Only its data part becomes a
                // GroupEnterBean.
                BaseBean base = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                if (base.get_code() == 200) {
                    GroupEnterBean groupBean = JsonUtils.getBaseBean(base.get_data().toString(), GroupEnterBean.class);
                    listener.onSuccess(groupBean);
                }else {
                    // Failure reports the envelope's getMessage and getCode, joined into a string,
                    // rather than the get_code value tested above.
                    listener.onFailed(base.getMessage(), base.getCode()+"");
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                listener.onFailed(errMsg, errCode);
            }
        });
    }

    @Override
    public void reMoveConversion(Conversation.ConversationType type, String id, final OnResponseListener onResponseListener) {
        RongIMClient.getInstance().removeConversation(type, id, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                onResponseListener.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The RongIMClient error code is dropped, so the listener gets empty message and
                // code strings.
                onResponseListener.onFailed("", "");
            }
        });

    }

    @Override
    public JSONObject getJson(String groupId) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("groupId", groupId);
        return baseJson;
    }

}

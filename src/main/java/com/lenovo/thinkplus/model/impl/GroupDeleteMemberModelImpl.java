/*
 * Removes members from a group. deleteGroupMember attaches headers, posts the group id with a JSON
 * array of user ids and passes the result to the listener. The response text is parsed into a
 * BaseBean envelope: code 200 passes that envelope to onSuccess, and any other code goes to
 * onFailed. Transport failures are forwarded unchanged.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupDeleteMemberModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

import java.util.List;

public class GroupDeleteMemberModelImpl extends BaseHttpRequest implements IGroupDeleteMemberModel {

    public GroupDeleteMemberModelImpl(Context context) {
        super(context);
    }

    @Override
    public void deleteGroupMember(String groupID, List<String> userId, final OnResponseListener listener) {
        addHead(getHeader());
        postUnencrypted(Constants.APP_GROUP_DEL_USER, getJson(groupID, userId), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String errCode) {
                BaseBean base = JsonUtils.getBaseBean(bean.getJson(), BaseBean.class);
                if(base.get_code() == 200){
                    listener.onSuccess(base);
                }else {
                    // The message comes from the transport bean, not the parsed envelope base, and
                    // is paired with the transport error code.
                    listener.onFailed(bean.getMsg(), errCode);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String errMsg, String errCode) {
                listener.onFailed(errMsg, errCode);
            }
        });
    }

    private JSONObject getJson(String groupId, List<String> userId) {
        JSONObject baseJson = JsonUtils.getJson(mContext);
        baseJson.put("groupId", groupId);
        // The id list becomes a JSON array under "users", for example ["u1","u2"]. The body
        // carries no lenovoId.
        baseJson.put("users", JsonUtils.toJsonArray(userId));
        return baseJson;
    }
}

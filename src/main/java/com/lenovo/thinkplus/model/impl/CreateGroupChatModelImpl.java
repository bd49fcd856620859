/*
 * Creates a group chat on the server and reports the new group's id. createGroup adds request
 * headers and posts an unencrypted JSON body built by getcreateGroupJson. The IHttpCall callback
 * then reads the reply: a "code" of 200 leads to the groupId nested in "data", and any other code
 * passes the server's "message" on. Results reach the caller only through the supplied
 * OnResponseListener.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ICreateGroupChatModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

import org.json.JSONObject;

public class CreateGroupChatModelImpl extends BaseHttpRequest implements ICreateGroupChatModel {
    public CreateGroupChatModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void createGroup(String groupName, String property, List<String> users, final OnResponseListener onResponseListener) {
        // Headers are added right before postUnencrypted so that they go out with this request.
        addHead(getHeader());
        postUnencrypted(Constants.APP_CREATE_GROUP, getcreateGroupJson(groupName, property, users), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean bean, String reservedToken) {
                LogUtils.e("---创建群聊"+bean.getJson());
                // When the reply body is empty, neither onSuccess nor onFailed is called on the
                // listener.
                if (!TextUtils.isEmpty(bean.getJson())) {
                    try {
                        JSONObject object = new JSONObject(bean.getJson());
                        int code = object.optInt("code");
                        if (code == 200) {
                            // optString gives the text of "data" whether it is a nested object or
                            // a JSON string, and that text is parsed again, so
                            // {"code":200,"data":{"groupId":"g1"}} passes "g1" to onSuccess.
                            String json = object.optString("data");
                            JSONObject junstr = new JSONObject(json);
                            String groupId = junstr.optString("groupId");
                            onResponseListener.onSuccess(groupId);
                        } else {
                            onResponseListener.onFailed(object.optString("message"), "");
                        }
                    } catch (Exception e) {
                        // Malformed JSON, or a "data" value that is not an object, lands here and
                        // is reported with an empty message and an empty code.
                        e.printStackTrace();
                        onResponseListener.onFailed("", "");
                    }
                }
            }

            @Override
            public void onFailure(BaseBean bean, String reservedToken, String message) {
                // The transport's reservedToken is passed as the failure message, and the error
                // code is left empty.
                onResponseListener.onFailed(reservedToken, "");
            }
        });
    }


    /**
     * Builds on the common fields from JsonUtils.getJson. "type" is always "public".
     */
    protected com.alibaba.fastjson.JSONObject getcreateGroupJson(String groupName, String property, List<String> users) {
        // The common fields are filled first, so the four keys put below replace any same-named
        // key among them.
        com.alibaba.fastjson.JSONObject json = JsonUtils.getJson(mContext);
        json.put("name", groupName);
        json.put("type", "public");
        json.put("property", property);
        json.put("users", users);
        LogUtils.e("创建群聊--"+json.toString());
        return json;
    }
}

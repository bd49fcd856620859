/*
 * Uploads a group head image for one group and reports the parsed result to a listener. uploadFace
 * sends the file together with the groupId form field from getMap. It then reads the response's
 * success flag and either maps the JSON to PhotoPath or reports failure. getTokenJson builds a
 * separate JSON body carrying the groupId and the current userId.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.PhotoPath;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.UpdateGroupHeadModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateGroupHeadModelImpl extends BaseHttpRequest implements UpdateGroupHeadModel {

    public UpdateGroupHeadModelImpl(Context context) {
        super(context);
    }

    @Override
    public void uploadFace(File file, String groupId, OnResponseListener onResponseListener) {
        upLoadFile(Constants.UPLOAD_FILE, file, getMap(groupId), new IHttpCall() {
            @Override
            public void onSuccess(final BaseBean bean, final String msg) {
                LogUtils.e("uploadFile============" + bean.getJson());
                final JSONObject obj = JSONObject.parseObject(bean.getJson());
                try {
                    final Boolean b = obj.getBoolean("success");
                    // A missing "success" key yields null and is treated like false. For example,
                    // {"success":false} goes to onFailed with the bean's message and msg.
                    if (b != null && b) {
                        final PhotoPath baseBean = JsonUtils.getBaseBean(bean.getJson(), PhotoPath.class);
                        onResponseListener.onSuccess(baseBean);
                    } else {
                        onResponseListener.onFailed(bean.getMessage(), msg);
                    }
                } catch (Exception e) {
                    // Any exception inside the try, such as from mapping the JSON to PhotoPath, is
                    // reported exactly like a false success flag.
                    onResponseListener.onFailed(bean.getMessage(), msg);
                }
            }

            @Override
            public void onFailure(BaseBean bean, String msg, String status) {
                // On a transport-level failure, the callback's msg and status are passed on rather
                // than the bean's message.
                onResponseListener.onFailed(msg, status);
            }
        });
    }

    @Override
    public void updateGroupFace(String groupId, OnResponseListener onResponseListener) {

    }

    /**
     * Each call returns a new mutable map, so callers may add fields without affecting other
     * uploads.
     */
    public Map<String, String> getMap(String groupId) {
        final Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        return map;
    }

    /**
     * Starts from the JSON given by JsonUtils.getJson. Putting groupId and userId replaces any
     * existing keys with those names.
     */
    public JSONObject getTokenJson(String groupId) {
        final JSONObject token = JsonUtils.getJson(mContext);
        token.put("groupId", groupId);
        token.put("userId", Constants.getUserId(mContext));
        return token;
    }


}

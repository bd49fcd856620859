/*
 * Sends a group id and a property to the out-to-inner transform endpoint as a plain JSON body and
 * maps the reply onto the listener. The header from getHeader is added before posting. The reply's
 * parsed code decides between onSuccess and onFailed.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IOutTransformInnerModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

public class OutTransformInnerModelImpl extends BaseHttpRequest implements IOutTransformInnerModel {
    public OutTransformInnerModelImpl(Context context) {
        super(context);
    }

    @Override
    public void outTransformInner(String groupId, String property, final OnResponseListener listener) {
        // addHead is called before postUnencrypted so the header is in place when this request is
        // sent.
        addHead(getHeader());
        postUnencrypted(Constants.APP_OUT_TRANSFORM_INNER, getJson(groupId, property), new IHttpCall() {
            @Override
            public void onSuccess(BaseBean baseBean, String filename) {
                // onSuccess is called only when the parsed code is 200; other codes call
                // onFailed with the server message and that code.
                BaseBean result = JsonUtils.getBaseBean(baseBean.getJson(), BaseBean.class);
                if (result.get_code() == 200) {
                    // The listener gets JsonUtils.getString of the raw body with an empty key
                    // argument, not the parsed BaseBean.
                    listener.onSuccess(JsonUtils.getString(baseBean.getJson(), ""));
                } else {
                    listener.onFailed(result.getMsg(), String.valueOf(result.get_code()));
                }
            }

            @Override
            public void onFailure(BaseBean baseBean, String code, String filename) {
                // A transport failure passes the code and filename on unchanged.
                listener.onFailed(code, filename);
            }
        });
    }

    /**
     * Adds groupId and property to the common JSON from JsonUtils.getJson and logs the body before
     * returning it.
     */
    public JSONObject getJson(String groupId, String property) {
        JSONObject object = JsonUtils.getJson(mContext);
        object.put("groupId", groupId);
        object.put("property", property);
        LogUtils.e("OutTransformInnerModelImpl ->getJson", object.toJSONString());
        return object;
    }
}

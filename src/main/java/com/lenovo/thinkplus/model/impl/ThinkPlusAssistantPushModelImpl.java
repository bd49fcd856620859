/*
 * Posts a caller-built JSON object to the assistant notice endpoint and sorts the reply. Replies
 * whose raw text contains "code" are parsed as a BaseBean and succeed only on code 200. Replies
 * without it go to onSuccess as the raw string. Transport failures go straight to onFailed.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IThinkPlusAssistantPushModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;

/**
 * @des 给服务小秘书推送通知
 */

public class ThinkPlusAssistantPushModelImpl extends BaseHttpRequest implements IThinkPlusAssistantPushModel {

    public ThinkPlusAssistantPushModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void pushThinkPlussAssistantMsg(JSONObject param, final OnResponseListener onResponseListener) {
        addHead(getHead());
        // The caller's param is sent as given, with no base fields merged in.
        postUnencrypted(Constants.APP_PUSH_THINKPLUS_ASSISTANT_NOTICE, param,new IHttpCall() {
            @Override
            public void onSuccess(BaseBean t, String message) {

                //带上code
                if (t.getJson().contains("code")) {
                    // Reaching here rests on a plain substring test on the raw body, so "code"
                    // anywhere, even inside a value, selects this parsed path. Example:
                    // {"code":500} goes to onFailed, while {"msg":"ok"} skips this path and goes
                    // to onSuccess as raw text.
                    BaseBean mBaseBean = JsonUtils.getBaseBean(t.getJson(), BaseBean.class);
                    if (mBaseBean.get_code() == 200) {
                        onResponseListener.onSuccess(t.getJson());
                    } else {
                        // The failure message is taken from the transport BaseBean t, not from the
                        // parsed mBaseBean.
                        onResponseListener.onFailed(t.getMsg(), message);
                    }
                } else {
                    //没有code的封装成一个String
                    onResponseListener.onSuccess(t.getJson());
                }

            }

            @Override
            public void onFailure(BaseBean t, String message, String error) {
                onResponseListener.onFailed(message, error);
            }
        });
    }
}

/*
 * Downloads a file to a local path and relays the download's progress, success and failure to an
 * OnResponseListener. It also builds a JSON body that marks the client type.
 */
package com.lenovo.thinkplus.model.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISettingModel;
import com.lenovo.thinkplus.okhttp.BaseHttpRequest;
import com.lenovo.thinkplus.okhttp.IHttpCall;
import com.lenovo.thinkplus.utils.JsonUtils;

public class SettingModelImpl extends BaseHttpRequest implements ISettingModel {

    public SettingModelImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void downloadFile(String url, String path, String fileName, final OnResponseListener onResponseListener) {
        // Every IHttpCall event is forwarded without change. Progress totals go to onProgress, the
        // BaseBean from a finished download goes to onSuccess, and the failure message and error
        // go to onFailed.
        download(url, path, fileName, new IHttpCall() {

            @Override
            public void onProgress(long total) {
                onResponseListener.onProgress(total);
            }

            @Override
            public void onSuccess(BaseBean t, String message) {
                onResponseListener.onSuccess(t);
            }

            @Override
            public void onFailure(BaseBean t, String message, String error) {
                onResponseListener.onFailed(message, error);
            }
        });

    }

    protected JSONObject getJson() {
        // Adds the fixed pair "type": "android" on top of the base object from JsonUtils.getJson.
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("type", "android");
        return json;
    }
}

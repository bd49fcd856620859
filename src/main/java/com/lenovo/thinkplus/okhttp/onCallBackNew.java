/*
 * Passes the raw response body as a string to an `IHttpNewCall` listener. A non-empty body goes to
 * `onSuccess`, while an empty body or any transport error goes to `onFailure` with the generic
 * `net_service_error` text. Progress is forwarded as a truncated percent.
 */
package com.lenovo.thinkplus.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class onCallBackNew extends Callback<String> {

    private IHttpNewCall httpCall;
    private String tag;
    private Context mContext;

    public onCallBackNew(Context mContext, IHttpNewCall httpCall, String tag) {
        this.tag = tag;
        this.httpCall=httpCall;
        this.mContext=mContext;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (httpCall != null) {
            LogUtils.e(tag + "--------onError--", "请求失败:" + e.getMessage());
            // The exception message is only logged; the listener always gets the same generic
            // string, whatever the cause.
            httpCall.onFailure(null,mContext.getString(R.string.net_service_error),tag);
        }else{
            LogUtils.e("----onError--------请求失败");
        }
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtils.e("---response---"+response);
        if(httpCall!=null){
            // `TextUtils.isEmpty` treats null and "" alike, so both are reported as failures. With
            // no listener set, the response is only logged.
            if(!TextUtils.isEmpty(response)){
                httpCall.onSuccess(response,tag);
            }else{
                httpCall.onFailure(null,mContext.getString(R.string.net_service_error),tag);
            }
        }
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        if(httpCall!=null){
            httpCall.onProgress((int) (progress*100));
        }
    }
}

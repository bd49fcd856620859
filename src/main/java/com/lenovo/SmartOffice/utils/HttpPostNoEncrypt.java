/*
 * Runs an OkGo GET request, turns the JSON body into an instance of the given class through
 * HttpPost.toObjectByJson, and reports to the caller's callback. Both result paths first check
 * whether the host activity is finishing or destroyed; if so they drop the result without calling
 * back, so callbacks can safely touch views. A parse failure, checked or runtime, is logged and
 * then reported through error with the exception message.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.util.Log;

import com.lenovo.SmartOffice.url.HttpPost;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 不加密的GET请求，返回的json直接转成对象
 */
public class HttpPostNoEncrypt<T> {
    private Activity mActivity;
    private Class<T> mClass;
    private IPostCallBack<T> mCallBack;

    public HttpPostNoEncrypt(Activity activity, Class<T> clz, IPostCallBack<T> callBack) {
        mActivity = activity;
        mClass = clz;
        mCallBack = callBack;
    }

    public void get(String url, String tag) {
        // The tag lets the caller cancel this request later through OkGo by the same tag.
        OkGo.<String>get(url).tag(tag).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                try {
                    // The raw response text is passed along with the parsed object, so callers can
                    // read fields the class does not map.
                    mCallBack.success(HttpPost.toObjectByJson(response, mClass), response);
                } catch (IOException | RuntimeException e) {
                    Log.e("ERROR", Log.getStackTraceString(e));
                    mCallBack.error(e.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                // getMessage may be null, so error can receive null.
                mCallBack.error(e.getMessage());
            }
        });
    }

    public interface IPostCallBack<T> {
        void success(T t, String response);

        void error(String response);
    }
}

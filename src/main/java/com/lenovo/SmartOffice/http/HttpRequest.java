/*
 * Issues POST, GET and DELETE requests through OkGo and reduces each outcome to a success string
 * or an error message on an HttpCallBack. A single lazily created instance holds the application
 * context, and creating it also configures the global OkGo client. Each request builds a
 * StringCallback whose onBefore runs just before sending. It adds the platform, appKey and phone
 * headers and copies the first value of each URL parameter from the HttpParamsUtils into the
 * request. A non-empty response body is logged in chunks and passed to success; an empty body, an
 * exception thrown by success, or a transport failure goes to error instead.
 */
package com.lenovo.SmartOffice.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import okhttp3.Response;

public class HttpRequest {
    private Context mContext;
    /**
     * Volatile so that the double-checked locking in getDefault publishes a fully constructed
     * instance to other threads.
     */
    private static volatile HttpRequest mDefaultInstance;

    /**
     * Only the first caller constructs the instance and runs initOKGO. Later calls return that
     * same instance and ignore the Activity they pass.
     */
    public static HttpRequest getDefault(Activity context) {
        if (mDefaultInstance == null) {
            synchronized (HttpRequest.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new HttpRequest(context);
                    initOKGO();
                }
            }
        }
        return mDefaultInstance;
    }

    public HttpRequest(Activity context) {
        // Stores the application context rather than the Activity, so the singleton does not keep
        // the first calling Activity reachable.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Configures the shared OkGo client once: direct connections with no proxy, debug logging at
     * INFO, no caching, and a single retry after an error.
     */
    private static void initOKGO() {
        OkGo okGo = OkGo.getInstance();
        // 不使用代理
        okGo.getOkHttpClientBuilder().proxy(Proxy.NO_PROXY);
        //调试模式
        okGo.debug("OkGo", Level.INFO, true);
        okGo.setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);//设置错误重试1次
    }


    public void post(String url, String tag, HttpParamsUtils params, final HttpCallBack httpCallBack) {
        // Logs the URL under the parameter object's tag; the request itself is tagged with the
        // caller's tag argument.
        Log.e(params.getTag(), "url:" + url);

        PostRequest post = OkGo.post(url)//
                .tag(tag);

        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                // Headers and parameters are built here rather than when post is called, so they
                // reflect the user stored at send time.
                HttpParams httpParams = new HttpParams();
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("platformCode", "2");
                UserInfoBean userBean = UserInfoUtils.getInstans(mContext).getUserBean();

                httpHeaders.put("appKey", "" + userBean.getAppKey());
                if (!TextUtils.isEmpty(userBean.getPhone())) {
                    httpHeaders.put("phone", "" + userBean.getPhone());
                }
                // Copies only the first value of each key. For a key holding [a, b], only a is put
                // into the request parameters.
                for (Map.Entry<String, List<String>> param : params.mParams.urlParamsMap.entrySet()) {
                    List<String> values = param.getValue();
                    httpParams.put(param.getKey(), values.get(0));
                }
                request.params(httpParams);
                request.headers(httpHeaders);

            }

            @Override
            public void onSuccess(String s, okhttp3.Call call, Response response) {
                // A null or empty body is reported as an error with the empty-response message
                // instead of reaching success.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        log(params.getTag(), "post-->" + s);

                        // The caller's handler runs inside this try. Any exception it throws,
                        // including a JSON binding failure in HttpPostLX, is logged with its stack
                        // trace and passed to error with the parse-error prefix.
                        httpCallBack.success(s);
                    } catch (Exception e) {
                        Log.e("ERROR", Log.getStackTraceString(e));
                        String message = "数据解析错误：" + e.getMessage();
                        httpCallBack.error(message);

                    }
                } else {
                    Log.e("ERROR", "返回数据接口为空");
                    httpCallBack.error("返回数据接口为空");
                }
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // For a transport or server failure, only the exception's message reaches the
                // caller.
                httpCallBack.error(e.getMessage());
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        };
        // Starts the asynchronous call; onBefore, then onSuccess or onError, then onAfter are
        // invoked by OkGo.
        post.execute(stringCallback);
    }

    /**
     * 通用的Get请求
     */
    public void get(String url, String tag, final HttpParamsUtils params, final HttpCallBack httpCallBack) {
        // Same header, parameter and response handling as post, sent as a GET; the URL is logged
        // under a fixed tag.
        Log.e("Post", "url:" + url);
        GetRequest get = OkGo.get(url)//
                .tag(tag);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                HttpParams httpParams = new HttpParams();
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("platformCode", "2");
                UserInfoBean userBean = UserInfoUtils.getInstans(mContext).getUserBean();

                httpHeaders.put("appKey", "" + userBean.getAppKey());
                if (!TextUtils.isEmpty(userBean.getPhone())) {
                    httpHeaders.put("phone", "" + userBean.getPhone());
                }
                for (Map.Entry<String, List<String>> param : params.mParams.urlParamsMap.entrySet()) {
                    List<String> values = param.getValue();
                    httpParams.put(param.getKey(), values.get(0));
                }
                request.params(httpParams);
                request.headers(httpHeaders);
            }

            @Override
            public void onSuccess(String s, okhttp3.Call call, Response response) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        log(params.getTag(), "post-->" + s);

                        httpCallBack.success(s);
                    } catch (Exception e) {
                        Log.e("ERROR", Log.getStackTraceString(e));
                        String message = "数据解析错误：" + e.getMessage();
                        httpCallBack.error(message);

                    }
                } else {
                    Log.e("ERROR", "返回数据接口为空");
                    httpCallBack.error("返回数据接口为空");
                }
            }


            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                httpCallBack.error(e.getMessage());
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        };
        get.execute(stringCallback);

    }

    /**
     * 通用的Get请求给header添加参数
     */
    public void get(String url, String tag, final Map<String, String> map, final HttpParamsUtils params, final HttpCallBack httpCallBack) {
        // Headers from map are attached when the request is built. onBefore later adds the
        // platformCode, appKey and phone headers on top of them.
        Log.e("Post", "url:" + url);
        HttpHeaders headers = new HttpHeaders();
        for (Map.Entry<String, String> mapParam : map.entrySet()) {
            headers.put(mapParam.getKey(), mapParam.getValue());
        }
        GetRequest get = OkGo.get(url)//
                .tag(tag)//
                .headers(headers);//
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                HttpParams httpParams = new HttpParams();
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("platformCode", "2");
                UserInfoBean userBean = UserInfoUtils.getInstans(mContext).getUserBean();

                httpHeaders.put("appKey", "" + userBean.getAppKey());
                if (!TextUtils.isEmpty(userBean.getPhone())) {
                    httpHeaders.put("phone", "" + userBean.getPhone());
                }
                for (Map.Entry<String, List<String>> param : params.mParams.urlParamsMap.entrySet()) {
                    List<String> values = param.getValue();
                    httpParams.put(param.getKey(), values.get(0));
                }
                request.params(httpParams);
                request.headers(httpHeaders);
            }

            @Override
            public void onSuccess(String s, okhttp3.Call call, Response response) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // The body is logged with the same post prefix used by the other request
                        // kinds.
                        log(params.getTag(), "post-->" + s);

                        httpCallBack.success(s);
                    } catch (Exception e) {
                        Log.e("ERROR", Log.getStackTraceString(e));
                        String message = "数据解析错误：" + e.getMessage();
                        httpCallBack.error(message);
                    }
                } else {
                    Log.e("ERROR", "返回数据接口为空");
                    httpCallBack.error("返回数据接口为空");
                }
            }


            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                httpCallBack.error(e.getMessage());
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        };
        get.execute(stringCallback);
    }

    /**
     * 通过Delete请求
     */
    public void delete(String url, String tag, final HttpParamsUtils params, final HttpCallBack httpCallBack) {
        // Same header, parameter and response handling as post, sent as a DELETE.
        Log.e("Post", "url:" + url);
        DeleteRequest delete = OkGo.delete(url)//
                .tag(tag);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                HttpParams httpParams = new HttpParams();
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.put("platformCode", "2");
                UserInfoBean userBean = UserInfoUtils.getInstans(mContext).getUserBean();

                httpHeaders.put("appKey", "" + userBean.getAppKey());
                if (!TextUtils.isEmpty(userBean.getPhone())) {
                    httpHeaders.put("phone", "" + userBean.getPhone());
                }
                for (Map.Entry<String, List<String>> param : params.mParams.urlParamsMap.entrySet()) {
                    List<String> values = param.getValue();
                    httpParams.put(param.getKey(), values.get(0));
                }
                request.params(httpParams);
                request.headers(httpHeaders);
            }

            @Override
            public void onSuccess(String s, okhttp3.Call call, Response response) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        log(params.getTag(), "post-->" + s);

                        httpCallBack.success(s);
                    } catch (Exception e) {
                        Log.e("ERROR", Log.getStackTraceString(e));
                        // Same parse-error prefix as the other request kinds, so callers cannot
                        // tell from the message which method failed.
                        String messgge = "数据解析错误：" + e.getMessage();
                        httpCallBack.error(messgge);
                    }
                } else {
                    Log.e("ERROR", "返回数据接口为空");
                    httpCallBack.error("返回数据接口为空");
                }
            }

            @Override
            public void onError(okhttp3.Call call, Response response, Exception e) {
                super.onError(call, response, e);
                httpCallBack.error(e.getMessage());
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
            }
        };
        delete.execute(stringCallback);
    }

    /**
     * Splits a long message into chunks of 2001 minus the tag length characters. Example: with tag
     * abc the limit is 1998, so a 5000-character message prints as 1998, 1998 and finally 1004
     * characters.
     */
    public static void log(String tag, String msg) { //信息太长,分段打印
        //因为String的length是字符数量不是字节数量所以为了防止中文字符过多，
        //  把4*1024的MAX字节打印长度改为2001字符数
        int max_str_length = 2001 - tag.length();
        // Loops while the remainder is over the limit; a message at or under the limit skips the
        // loop and is printed once below.
        while (msg.length() > max_str_length) {
            Log.e(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.e(tag, msg);
    }

    /**
     * Raw-string contract between HttpRequest and its callers. success receives the non-empty body
     * and error receives a message. If success throws, error is called after it for the same
     * response.
     */
    public interface HttpCallBack {
        void success(String json);

        void error(String error);
    }

}

/*
 * Wraps OkGo in one lazily created instance that sends POST, JSON POST and GET requests and passes
 * the raw reply text to an HttpCallBack. The first getDefault call also sets up the global OkGo
 * client: no proxy, logging, no cache and one retry. Each request builds its parameters and
 * headers inside onBefore, just before sending. There the first value of every key in the caller's
 * HttpParamsUtils becomes an OkGo parameter, and appKey, phone and, where auth is present, token
 * come from the stored user bean. An empty reply becomes an error. Any exception thrown by
 * callBack.success is caught and reported through callBack.error with a prefix.
 */
package com.lenovo.SmartOffice.url;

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

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 描述：网络请求
 */
public class ShopHttpRequest {

    /**
     * Keeps the application context, so the long-lived instance does not hold on to the Activity
     * that created it.
     */
    private Context mContext;
    /**
     * volatile so that the double-checked locking in getDefault publishes a fully constructed
     * instance.
     */
    private static volatile ShopHttpRequest mDefaultInstance;

    /**
     * Only the Activity from the first call is used, and only for its application context; later
     * arguments are ignored.
     */
    public static ShopHttpRequest getDefault(Activity activity) {
        if (mDefaultInstance == null) {
            synchronized (ShopHttpRequest.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new ShopHttpRequest(activity);
                    // OkGo's settings are global, so they are applied once, inside the lock,
                    // together with creating the instance.
                    initOKGO();
                }
            }
        }
        return mDefaultInstance;
    }

    /**
     * The constructor is public; an instance built directly does not run initOKGO, so it relies on
     * whatever OkGo setup already exists.
     */
    public ShopHttpRequest(Activity activity) {
        this.mContext = activity.getApplicationContext();
    }

    private static void initOKGO() {
        // Makes the shared OkHttp client ignore any system proxy for every OkGo request.
        OkGo.getInstance().getOkHttpClientBuilder().proxy(Proxy.NO_PROXY);
        OkGo.getInstance().debug("OkGo", Level.INFO, true);// 打印日志
        OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE);//配置当前缓存模式
        // Failed requests are retried once by OkGo before onError is called.
        OkGo.getInstance().setRetryCount(1);//设置重试次数
    }

    /**
     * The tag is set on the OkGo request; the log tag used later is param.getTag(), not this
     * argument.
     */
    public void post(final String url, final String tag, final HttpParamsUtils param, final HttpCallBack callBack) {
        Log.e("Post", "url:" + url);
        OkGo.<String>post(url).tag(tag)
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        HttpParams params = new HttpParams();
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Content-Type", "application/json");
                        UserInfoBean bean = UserInfoUtils.getInstans(mContext).getUserBean();
                        headers.put("appKey", bean.getAppKey() + "");
                        // The token header is added only when getAuth() is non-empty, but its
                        // value is taken from getPhp_id().
                        if (bean != null && !TextUtils.isEmpty(bean.getAuth())) {
                            headers.put("token", bean.getPhp_id());
                        }
                        if (!TextUtils.isEmpty(bean.getPhone())) {
                            headers.put("phone", bean.getPhone() + "");
                        }

                        // Only the first value of each key is sent, so a key given several values
                        // loses all but one; a key with an empty list would make get(0) throw.
                        for (Map.Entry<String, List<String>> stringListEntry : param.mParams.urlParamsMap.entrySet()) {
                            //遍历
                            List<String> strings = stringListEntry.getValue();
                            String values = strings.get(0);
                            params.put(stringListEntry.getKey(), values, new boolean[0]);
                        }

                        // Replaces the request's parameters and headers with the sets built above
                        // just before the call goes out.
                        request.params(params);
                        request.headers(headers);
                    }

                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // A null or empty reply is never passed to success; it is reported as an
                        // error with a fixed message.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                HttpParams params = new HttpParams();
                                for (Map.Entry<String, List<String>> stringListEntry : param.mParams.urlParamsMap.entrySet()) {
                                    //遍历
                                    List<String> strings = stringListEntry.getValue();
                                    String values = strings.get(0);
                                    params.put(stringListEntry.getKey(), values, new boolean[0]);
                                }
                                log(param.getTag(), "post-->" + response);
                                // Called inside the try, so an exception thrown while the caller
                                // parses the reply is caught below and reported as a parse error.
                                callBack.success(response);
                            } catch (Exception e) {
                                Log.e("ERROR", Log.getStackTraceString(e));
                                callBack.error("数据解析错误：" + e.getMessage());
                            }
                        } else {
                            Log.e("ERROR", "返回数据接口为空");
                            callBack.error("返回数据接口为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // OkGo failures, including failed retries, pass only the exception message
                        // on, and that message may be null.
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }

    /**
     * The body is map converted with org.json's JSONObject constructor; params and headers are set
     * again in onBefore.
     */
    public void postJson(final String url, final String tag, final HttpParamsUtils param, final Map<String, Object> map, final HttpCallBack callBack) {
        Log.e("Post", "url:" + url);
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");
        // map is read here before any request exists, so a null map fails synchronously in the
        // caller's thread.
        log(param.getTag(), "map-->" + map.toString());
        UserInfoBean bean = UserInfoUtils.getInstans(mContext).getUserBean();
        // Headers set on the builder here carry Content-Type and the conditional token; onBefore
        // builds a second set that also has appKey and phone.
        if (bean != null && !TextUtils.isEmpty(bean.getAuth())) {
            headers.put("token", bean.getPhp_id());
        }
        // Uses org.json, not fastjson as in the callers, so values in map are turned into JSON by
        // that library's rules.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post(url).tag(tag).headers(headers)
                .upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        HttpParams params = new HttpParams();
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Content-Type", "application/json");
                        UserInfoBean bean = UserInfoUtils.getInstans(mContext).getUserBean();
                        headers.put("appKey", bean.getAppKey() + "");
                        if (bean != null && !TextUtils.isEmpty(bean.getAuth())) {
                            headers.put("token", bean.getPhp_id());
                        }
                        if (!TextUtils.isEmpty(bean.getPhone())) {
                            headers.put("phone", bean.getPhone() + "");
                        }

                        // Copies the first value of each key from param into request parameters,
                        // as in post, alongside the JSON body.
                        for (Map.Entry<String, List<String>> stringListEntry : param.mParams.urlParamsMap.entrySet()) {
                            //遍历
                            List<String> strings = stringListEntry.getValue();
                            String values = strings.get(0);
                            params.put(stringListEntry.getKey(), values, new boolean[0]);
                        }

                        request.params(params);
                        request.headers(headers);
                    }

                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                // The outgoing map is logged together with the reply, through log
                                // so that long text is split.
                                log(param.getTag(), "postJson-->" + map.toString());
                                log(param.getTag(), "postJson-->" + response);
                                callBack.success(response);
                            } catch (Exception e) {
                                Log.e("ERROR", Log.getStackTraceString(e));
                                callBack.error("数据解析错误：" + e.getMessage());
                            }
                        } else {
                            Log.e("ERROR", "返回数据接口为空");
                            callBack.error("返回数据接口为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }


    /**
     * GET sends appKey and phone headers only; no Content-Type or token header is set on this
     * path.
     */
    public void get(final String url, String tag, final HttpParamsUtils param, final HttpCallBack callBack) {
        Log.e("Post", "url:" + url);
        OkGo.<String>get(url).tag(tag)
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        HttpParams params = new HttpParams();
                        HttpHeaders headers = new HttpHeaders();
                        UserInfoBean bean = UserInfoUtils.getInstans(mContext).getUserBean();
                        headers.put("appKey", bean.getAppKey() + "");
                        if (!TextUtils.isEmpty(bean.getPhone())) {
                            headers.put("phone", bean.getPhone() + "");
                        }

                        // These entries become the GET query, including the device and user fields
                        // added by HttpPostShop.
                        for (Map.Entry<String, List<String>> stringListEntry : param.mParams.urlParamsMap.entrySet()) {
                            //遍历
                            List<String> strings = stringListEntry.getValue();
                            String values = strings.get(0);
                            params.put(stringListEntry.getKey(), values, new boolean[0]);
                        }
                        request.params(params);
                        request.headers(headers);
                    }

                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // Same contract as post: an empty reply becomes an error, and exceptions
                        // from success are reported as a parse error.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                log(param.getTag(), "post-->" + response);
                                callBack.success(response);
                            } catch (Exception e) {
                                Log.e("ERROR", Log.getStackTraceString(e));
                                callBack.error("数据解析错误：" + e.getMessage());
                            }
                        } else {
                            Log.e("ERROR", "返回数据接口为空");
                            callBack.error("返回数据接口为空");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }

    public interface HttpCallBack {
        void success(String data);

        void error(String msg);
    }

    /**
     * Splits msg into chunks of 2001 minus TAG.length() characters so that each log line stays
     * under that limit. For example, TAG "Post" gives chunks of 1997, so a 5000-character message
     * prints as 1997, 1997 and 1006 characters. TAG must be shorter than 2001 characters so that
     * each chunk length is positive.
     */
    public static void log(final String TAG, String msg) { //信息太长,分段打印
        //每段最多2001个字符（含TAG长度）
        int max_str_length = 2001 - TAG.length();
        //超出单段长度时
        while (msg.length() > max_str_length) {
            Log.e(TAG, msg.substring(0, max_str_length));
            // Drops the part just printed; the loop ends once what is left fits in one chunk.
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.e(TAG, msg);
    }
}

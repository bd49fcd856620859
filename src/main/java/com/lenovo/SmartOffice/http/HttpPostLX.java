/*
 * Wraps the shared HttpRequest singleton for one Activity. Each request method first checks
 * connectivity; when offline it reports the no-network message to the callback, shows it as a
 * toast and sends nothing. Otherwise it adds the stored user's credentials to the parameters and
 * issues the request. The response comes back through an anonymous HttpRequest.HttpCallBack, which
 * drops it once the Activity is finishing or destroyed. If not dropped, the JSON text is converted
 * to the class given in the constructor, and the object and raw text are handed to the caller's
 * IPostCallBack.
 */
package com.lenovo.SmartOffice.http;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

import java.util.Map;

public class HttpPostLX<T> {

    private Activity mActivity;
    /**
     * Target type for toObjectByJson; the constructor accepts a raw Class, so its match with T is
     * unchecked.
     */
    private Class<T> mClass;
    private IPostCallBack mCallBack;
    /**
     * Holds the most recently parsed response; every success handler of every request made through
     * this instance overwrites it.
     */
    private T mT;

    public HttpPostLX(Activity mActivity, Class clazz, IPostCallBack callBack) {
        this.mActivity = mActivity;
        this.mClass = clazz;
        this.mCallBack = callBack;
    }

    /**
     * Caller-facing result contract: success gets the parsed object together with the raw JSON
     * text, and error gets a message string.
     */
    public interface IPostCallBack<T> {
        void success(T t, String json);

        void error(String error);
    }

    /**
     * Sends a POST. addParams mutates the given HttpParamsUtils before it is handed over, so the
     * credentials are among the entries HttpRequest copies into the request.
     */
    public void post(final String url, final String tag, final HttpParamsUtils params) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        addParams(params);
        HttpRequest.getDefault(mActivity).post(url, tag, params, new HttpRequest.HttpCallBack() {
            @Override
            public void success(String json) {
                // Lifecycle guard: after the Activity starts finishing or is destroyed the
                // response is discarded and neither callback runs.
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                // Parsing runs inside HttpRequest's try block around success, so a JSON binding
                // failure here, or an exception from the caller's handler, is turned into an error
                // callback carrying the parse-error text.
                mT = toObjectByJson(json, mClass);
                if (mCallBack != null) {
                    mCallBack.success(mT, json);
                }
            }

            @Override
            public void error(String error) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                // The log tag comes from the parameter object, not from the request tag argument.
                Log.e(params.getTag() + "==请求错误", "error::" + error);
                mCallBack.error(error);
            }
        });

    }

    /**
     * Sends a GET through the same check, credential and parse flow as post.
     */
    public void get(final String url, final String tag, final HttpParamsUtils param) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        addParams(param);
        HttpRequest.getDefault(mActivity).get(url, tag, param, new HttpRequest.HttpCallBack() {
            @Override
            public void success(String json) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                mT = toObjectByJson(json, mClass);
                if (mCallBack != null) {
                    mCallBack.success(mT, json);
                }
            }

            @Override
            public void error(String error) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                Log.e(param.getTag() + "==请求错误", "error::" + error);
                mCallBack.error(error);
            }
        });

    }

    /**
     * Same flow as the other get, except that each entry of map is sent as a request header by
     * HttpRequest.
     */
    public void get(final String url, final String tag, final Map<String, String> map, final HttpParamsUtils param) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        addParams(param);
        HttpRequest.getDefault(mActivity).get(url, tag, map, param, new HttpRequest.HttpCallBack() {
            @Override
            public void success(String json) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                mT = toObjectByJson(json, mClass);
                if (mCallBack != null) {
                    mCallBack.success(mT, json);
                }
            }

            @Override
            public void error(String error) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                Log.e(param.getTag() + "==请求错误", "error::" + error);
                mCallBack.error(error);
            }
        });

    }

    /**
     * Sends a DELETE through the same check, credential and parse flow as post.
     */
    public void delete(String url, String tag, final HttpParamsUtils param) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        addParams(param);
        HttpRequest.getDefault(mActivity).delete(url, tag, param, new HttpRequest.HttpCallBack() {
            @Override
            public void success(String json) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                mT = toObjectByJson(json, mClass);
                if (mCallBack != null) {
                    mCallBack.success(mT, json);
                }
            }

            @Override
            public void error(String error) {
                if (mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                Log.e(param.getTag() + "==请求错误", "error::" + error);
                mCallBack.error(error);
            }
        });
    }

    /**
     * Round-trips through fastjson. It parses to a JSONObject, reserializes with null strings
     * written as "" and null booleans as false, then binds to clazz with string fields initialised
     * empty. Example: {"name":null,"ok":null} becomes {"name":"","ok":false} before binding, so
     * those fields arrive non-null.
     */
    public static <T> T toObjectByJson(String jsonString, Class<T> clazz) {
        JSONObject srcObj = JSON.parseObject(jsonString);
        T pojo = JSON.parseObject(JSONObject.toJSONString(srcObj,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullBooleanAsFalse),
                clazz, Feature.InitStringFieldAsEmpty);
        return pojo;
    }

    /**
     * 检测网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise returns
        // whether the active network is available.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Adds auth, appKey and token only when a user is stored and its auth is non-empty; in every
     * other case the parameters are left unchanged.
     */
    private void addParams(HttpParamsUtils params) {
        UserInfoBean infoBean = UserInfoUtils.getInstans(mActivity).getUserBean();
        if (infoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(infoBean.getAuth())) {
            params.putNoLog("auth", infoBean.getAuth());
            params.putNoLog("appKey", infoBean.getAppKey());
            params.putNoLog("token", infoBean.getPhp_id());
        }
    }

}

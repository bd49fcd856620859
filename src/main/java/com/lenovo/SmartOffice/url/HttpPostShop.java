/*
 * Gives a screen POST form, POST JSON and GET requests against the shop endpoints, all sent
 * through the ShopHttpRequest singleton. Each public method checks connectivity, adds device,
 * location and user fields (including a token) to params, and forwards the raw reply. The reply is
 * parsed with toObjectByJson into the constructor's class before IPostCallBack.success is called.
 * Callbacks are delivered only while the Activity is neither finishing nor destroyed. A parse
 * failure is not caught here: it is thrown back into ShopHttpRequest's onSuccess, whose try block
 * turns it into an error call with a prefixed message, so it still reaches IPostCallBack.error.
 */
package com.lenovo.SmartOffice.url;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.AppUtils;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.http.Md5Utils;

import java.util.Map;

/**
 * 描述：网络hutils
 */
public class HttpPostShop<T> {

    /**
     * Latest parsed reply; post, postJson and get all write it, so calls on one instance share it.
     */
    private T mT;
    /**
     * This Activity serves the network check, the toast and the user lookup, and it is the
     * liveness gate for every callback.
     */
    private Activity mActivity;
    private IPostCallBack mCallBack;

    /**
     * Class that toObjectByJson builds from each reply; it is raw in the constructor, so it is not
     * checked against T.
     */
    private Class<T> mClass;

    public HttpPostShop(Activity activity, Class clz, IPostCallBack calBack) {
        this.mActivity = activity;
        this.mClass = clz;
        this.mCallBack = calBack;
    }

    /**
     * The params travel as OkGo request parameters, which ShopHttpRequest.post copies in its
     * onBefore.
     */
    public void post(String url, String tag, HttpParamsUtils params) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        // Adds the shared fields to the caller's object in place before the request is built.
        addParams(params);
        ShopHttpRequest.getDefault(mActivity).post(url, tag, params, new ShopHttpRequest.HttpCallBack() {

            @Override
            public void success(String data) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // An exception here is thrown back into ShopHttpRequest, which catches it and
                    // calls error below with a prefixed message.
                    mT = toObjectByJson(data, mClass);
                    if (mCallBack != null) {
                        mCallBack.success(mT, data);
                    }
                }
            }

            @Override
            public void error(String msg) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    Log.e(params.getTag() + "==请求错误", "error::" + msg);
                    mCallBack.error(msg);
                }
            }
        });
    }

    /**
     * Sends map as the JSON body, while params, after addParams, is still copied into request
     * parameters inside ShopHttpRequest.postJson.
     */
    public void postJson(String url, String tag, Map<String, Object> map, HttpParamsUtils params) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        addParams(params);
        ShopHttpRequest.getDefault(mActivity).postJson(url, tag, params, map, new ShopHttpRequest.HttpCallBack() {

            @Override
            public void success(String data) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mT = toObjectByJson(data, mClass);
                    if (mCallBack != null) {
                        mCallBack.success(mT, data);
                    }
                }
            }

            @Override
            public void error(String msg) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    Log.e(params.getTag() + "==请求错误", "error::" + msg);
                    mCallBack.error(msg);
                }
            }
        });
    }


    /**
     * A GET request: ShopHttpRequest copies params into the query, so the device and user fields
     * added here appear in the URL.
     */
    public void get(String url, String tag, HttpParamsUtils params) {
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        addParams(params);
        ShopHttpRequest.getDefault(mActivity).get(url, tag, params, new ShopHttpRequest.HttpCallBack() {

            @Override
            public void success(String data) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // Parsing happens before the null check on mCallBack, so a reply that cannot
                    // be parsed fails even with no callback set.
                    mT = toObjectByJson(data, mClass);
                    if (mCallBack != null) {
                        JSONObject jobj = JSONObject.parseObject(data);
                        mCallBack.success(mT, data);
                    }
                }
            }

            @Override
            public void error(String msg) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    Log.e(params.getTag() + "==请求错误", "error::" + msg);
                    mCallBack.error(msg);
                }
            }
        });
    }

    public interface IPostCallBack<T> {
        void success(T t, String json);

        void error(String msg);
    }

    /**
     * Same null-filling round trip as in HttpPost, but without a checked exception, so callers
     * here need no try block.
     */
    public static <T> T toObjectByJson(String uri, Class<T> clazz) {

        return JSON.parseObject(JSONObject.toJSONString(JSON.parseObject(uri),
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullBooleanAsFalse)
                , clazz, Feature.InitStringFieldAsEmpty);

    }

    /**
     * Null context or no active network gives false; otherwise the active network's isAvailable
     * value decides.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Adds the same fields as HttpPost.addParams, plus token. The phone value is concatenated, so
     * an absent phone is sent as "null" under phone while myMobile is left out.
     */
    private void addParams(HttpParamsUtils params) {
        params.putNoLog("loginDevice", "android");
        params.putNoLog("deviceId", MyApp.deviceId);
        params.putNoLog("appVersion", AppUtils.getVersionName(mActivity.getApplicationContext()));
        params.putNoLog("sysVersion", Build.VERSION.RELEASE);
        params.putNoLog("lat", MyApp.getInstance().lat + "");
        params.putNoLog("lon", MyApp.getInstance().lon + "");
        params.putNoLog("systemVersion", AppUtils.getSystemVersion());
        params.putNoLog("IMEI", Md5Utils.getMD5(MyApp.deviceId.getBytes()));
        UserInfoBean bean = UserInfoUtils.getInstans(mActivity).getUserBean();
        params.put("appKey", bean.getAppKey() + "");
        if (!TextUtils.isEmpty(bean.getPhone())) {
            params.put("myMobile", bean.getPhone() + "");
        }
        params.put("phone", bean.getPhone() + "");
        // Only this class adds token as a parameter; its value comes from getPhp_id.
        params.putNoLog("token", bean.getPhp_id());
    }

}

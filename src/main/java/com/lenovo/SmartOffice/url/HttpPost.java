/*
 * Sends one asynchronous POST through the shared HttpRequest helper on behalf of an Activity and
 * turns the JSON reply into an instance of the class given to the constructor. post first checks
 * connectivity, then adds device, location and user fields to the caller's params, then hands the
 * request off. On success the reply goes through toObjectByJson, is stored in mT, and reaches
 * IPostCallBack together with the raw string. Results and errors reach the callback only while the
 * Activity is neither finishing nor destroyed, so replies that arrive after the screen has closed
 * are dropped.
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
import mivalio.com.zhyutil.tools.http.HttpRequest;
import mivalio.com.zhyutil.tools.http.Md5Utils;

import java.io.IOException;

/**
 * 描述：网络hutils
 */
public class HttpPost<T> {

    /**
     * Holds the object parsed from the latest reply and is overwritten on each success, so
     * overlapping requests on one instance share this field.
     */
    private T mT;
    /**
     * This Activity serves the connectivity check, the toast and the user lookup, and its state
     * decides whether callbacks still fire.
     */
    private Activity mActivity;
    private IPostCallBack mCallBack;

    /**
     * Target type for toObjectByJson; the constructor takes a raw Class, so a mismatch with T is
     * not caught at compile time.
     */
    private Class<T> mClass;

    public HttpPost(Activity activity, Class clz, IPostCallBack calBack) {
        this.mActivity = activity;
        this.mClass = clz;
        this.mCallBack = calBack;
    }

    public void post(String url, String tag, HttpParamsUtils params) {
        // When offline, the callback gets an error and a toast is shown; the request is never sent
        // and params is left unchanged.
        if (!isNetworkConnected(mActivity)) {
            mCallBack.error("没有网络");
            VcTost.newInstance(mActivity).toast("没有网络");
            return;
        }
        // addParams changes the caller's params object in place, so reusing one object for a
        // second post puts the same keys again.
        addParams(params);
        HttpRequest.getDefault(mActivity).post(url, tag, params, new HttpRequest.HttpCallBack() {

            @Override
            public void success(String data) {
                // Same liveness check as in error below, so a closed screen gets neither callback.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    try {
                        mT = toObjectByJson(data, mClass);
                    } catch (IOException | RuntimeException e) {
                        Log.e("ERROR", Log.getStackTraceString(e));
                        mCallBack.error(e.getMessage());
                        return;
                    }
                    if (mCallBack != null) {
                        mCallBack.success(mT, data);
                    }
                }
            }

            @Override
            public void error(String msg) {
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    // The log tag comes from params.getTag(), not from the tag argument passed to
                    // post.
                    Log.e(params.getTag() + "==请求错误", "error::" + msg);
                    mCallBack.error(msg);
                }
            }
        });
    }

    /**
     * The user fields use string concatenation, so a null value is sent as the text "null". For
     * example, with no phone stored, myMobile is left out but phone is sent as "null".
     */
    private void addParams(HttpParamsUtils params) {
        params.putNoLog("loginDevice", "android");
        params.putNoLog("deviceId", MyApp.deviceId);
        params.putNoLog("appVersion", AppUtils.getVersionName(mActivity.getApplicationContext()));
        params.putNoLog("sysVersion", Build.VERSION.RELEASE);
        params.putNoLog("lat", MyApp.getInstance().lat + "");
        params.putNoLog("lon", MyApp.getInstance().lon + "");
        params.putNoLog("systemVersion", AppUtils.getSystemVersion());
        // The IMEI field carries the MD5 of deviceId's bytes in the platform default charset, not
        // the raw id.
        params.putNoLog("IMEI", Md5Utils.getMD5(MyApp.deviceId.getBytes()));
        UserInfoBean bean = UserInfoUtils.getInstans(mActivity).getUserBean();
        params.put("appKey", bean.getAppKey() + "");
        if (!TextUtils.isEmpty(bean.getPhone())) {
            params.put("myMobile", bean.getPhone() + "");
        }
        params.put("phone", bean.getPhone() + "");
    }

    public interface IPostCallBack<T> {
        void success(T t, String json);

        void error(String msg);
    }

    /**
     * Parses the text into a generic JSONObject and serializes it again with
     * WriteNullStringAsEmpty and WriteNullBooleanAsFalse. It then parses the result into clazz
     * with InitStringFieldAsEmpty, so String fields that the reply leaves out start as empty
     * strings instead of null.
     */
    public static <T> T toObjectByJson(String uri, Class<T> clazz) throws IOException {

        return JSON.parseObject(JSONObject.toJSONString(JSON.parseObject(uri),
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullBooleanAsFalse)
                , clazz, Feature.InitStringFieldAsEmpty);

    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * the active network's isAvailable flag.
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

}

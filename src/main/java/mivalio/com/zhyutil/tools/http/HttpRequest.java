/*
 * Sends POST requests through a shared OkGo setup and hands the decrypted responses to an
 * HttpCallBack. Before sending, all parameters from a HttpParamsUtils are folded into one JSON
 * object, encrypted by AESUtils and sent as the single form field data. The response body must be
 * JSON whose result field decrypts to another JSON object with a numeric code; codes 2 to 6 are
 * broadcast with the message and reported as errors, any other code goes to success as the
 * decrypted text. The OkGo settings are applied once, when getDefault creates the first instance.
 */
package mivalio.com.zhyutil.tools.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;

import java.net.Proxy;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkGO网络请求类
 */

public class HttpRequest {
    private static volatile HttpRequest mDefaultInstance;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create one instance
     * and run initOKGO once; later calls ignore the activity argument.
     */
    public static HttpRequest getDefault(Activity activity) {
        if (mDefaultInstance == null) {
            synchronized (HttpRequest.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new HttpRequest(activity);
                    initOKGO();
                }
            }
        }
        return mDefaultInstance;
    }

    public HttpRequest(Activity activity) {
        // Only the application context is kept, so the shared instance does not hold on to the
        // Activity.
        mContext = activity.getApplicationContext();
    }

    /**
     * 初始化OKGO
     */
    private static void initOKGO() {
        // Global OkGo setup: direct connections with no proxy, request logging at INFO, no
        // response cache and one retry.
        OkGo.getInstance().getOkHttpClientBuilder().proxy(Proxy.NO_PROXY);
        OkGo.getInstance().debug("OkGo", Level.INFO, true);
        OkGo.getInstance().setCacheMode(CacheMode.NO_CACHE);
        OkGo.getInstance().setRetryCount(1);
    }

    private Context mContext;

    /**
     * post异步请求,返回类型为String(无网络加载请求后返回callBack)
     *
     * @param apiUrl   url
     * @param tag      取消请求TAG
     * @param param    参数HttpParams
     * @param callBack 请求链接返回ui
     */
    public void post(String apiUrl, String tag, final HttpParamsUtils param, final HttpCallBack callBack) {
        Log.e(param.getTag(), "url:" + apiUrl);
        OkGo.post(apiUrl).tag(tag)
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        JSONObject obj = new JSONObject();
                        for (Map.Entry<String, List<String>> entry : param.mParams.urlParamsMap.entrySet()) {
                            try {
                                List<String> eEntry = entry.getValue();
                                // OkGo keeps a list of values per key and only the first is sent;
                                // for example a=1 and b=x become {"a":"1","b":"x"} before
                                // encryption.
                                obj.put(entry.getKey(), eEntry.get(0));
                            } catch (JSONException e) {
                                Log.e("ERROR", Log.getStackTraceString(e));
                            }
                        }
                        HttpParams hp = new HttpParams();
                        String data = obj.toString();
                        hp.put("data", AESUtils.encrypt(data));
                        request.params(hp);
                    }

                    @Override
                    public void onSuccess(String bodyStr, Call call, Response response) {
                        // An empty or null body is reported as an error without parsing.
                        if (!TextUtils.isEmpty(bodyStr)) {
                            try {
                                JSONObject obj = new JSONObject(bodyStr);
                                // A missing field or text that is not valid JSON anywhere in this
                                // chain throws into the catch below, which reports a parse error
                                // to the callback.
                                String encResult = obj.getString("result");
                                String decryString = AESUtils.decrypt(encResult);
                                log(param.getTag(), "post-->" + decryString);
                                JSONObject decryObj = new JSONObject(decryString);
                                int code = decryObj.getInt("code");
                                // Codes 2 through 6 send the same broadcast with message and code;
                                // only code 2 also passes the server message to error, the others
                                // pass an empty string.
                                if (code == 2) {
                                    Intent intent = new Intent("xianniu_join_website_success");
                                    intent.putExtra("message", decryObj.getString("msg"));
                                    intent.putExtra("code", code);
                                    mContext.sendBroadcast(intent);
                                    callBack.error(decryObj.getString("msg"));
                                } else if (code == 3) {
                                    Intent intent = new Intent("xianniu_join_website_success");
                                    intent.putExtra("message", decryObj.getString("msg"));
                                    intent.putExtra("code", code);
                                    mContext.sendBroadcast(intent);
                                    callBack.error("");
                                } else if (code == 4) {
                                    Intent intent = new Intent("xianniu_join_website_success");
                                    intent.putExtra("message", decryObj.getString("msg"));
                                    intent.putExtra("code", code);
                                    mContext.sendBroadcast(intent);
                                    callBack.error("");
                                } else if (code == 5 || code == 6) {
                                    Intent intent = new Intent("xianniu_join_website_success");
                                    intent.putExtra("message", decryObj.getString("msg"));
                                    intent.putExtra("code", code);
                                    mContext.sendBroadcast(intent);
                                    callBack.error("");
                                } else {
                                    // Every other code counts as success and gets the whole
                                    // decrypted JSON text, so callers read code and data
                                    // themselves.
                                    callBack.success(decryString);
                                }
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
                        // Transport and OkGo failures arrive here; the exception message can be
                        // null.
                        callBack.error(e.getMessage());
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                    }
                });
    }

    /**
     * 长logcat分段显示
     */
    public static void log(String key, String str) {
        // Logcat truncates long lines, so the text is cut into pieces of 2001 minus the tag
        // length; tag "Api" and a 5000-character string give pieces of 1998, 1998 and 1004.
        int segmentSize = 2001 - key.length();
        while (str.length() > segmentSize) {
            // take split-able portion
            String logContent = str.substring(0, segmentSize);
            // just log one segment
            Log.e(key, logContent);
            // throw split portion away
            str = str.substring(segmentSize);
        }
        // show the rest
        Log.e(key, str);
    }

    /**
     * 返回接口__包含失败与成功
     */
    public interface HttpCallBack {
        /**
         * Receives the full decrypted response JSON when its code is not 2 to 6.
         */
        public void success(String result);

        /**
         * Receives a server message, an empty string, a parse error text or an exception message,
         * depending on where the request failed.
         */
        public void error(String errorMes);
    }
}

/*
 * Wraps OkHttp and the OkHttpUtils builders in one process-wide client that sends JSON, form,
 * multipart, PUT, DELETE and GET requests and reports results to IHttpCall or IHttpNewCall
 * callbacks. The constructor builds an OkHttpClient with 30-second timeouts and a TokenInterceptor
 * and hands it to OkHttpUtils. Requests built directly with Request.Builder go through delivery,
 * which posts results to the Handler of the thread that created the instance. Extra headers are
 * shared state: addHead stores a map for the next request, and the asynchronous methods that read
 * it clear it before sending, so addHead must be called right before the request it is meant for.
 */
package com.lenovo.thinkplus.okhttp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.bean.BaseBean;
import com.lenovo.thinkplus.bean.BaseEmailBean;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
    /**
     * Set once by getInstance and reused for the life of the process.
     */
    private static HttpClient mInstance;
    private OkHttpClient okHttpClient;
    /**
     * Context from the first getInstance call; contexts passed to later calls are ignored.
     */
    private Context mContext;
    /**
     * Bound to the constructing thread's Looper; every callback from delivery runs on that thread.
     */
    private Handler mDelivery;
    private final MediaType CONTENT_TYPE;
    /**
     * Pending extra headers from addHead, read by the next header-aware request. The asynchronous
     * readers set it back to null, while doGetSync, doPostSync and postSync leave it set.
     */
    private Map<String, String> mHeader;
    /**
     * Used only by cancelRequest to cancel requests by tag.
     */
    private OkHttpUtils httpUtils;

    final X509TrustManager trustAllCert =
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };

    private HttpClient(Context context) {
        // The no-argument Handler uses the current thread's Looper, so the first getInstance call
        // must come from a thread that has one, or this throws.
        mDelivery = new Handler();
        CONTENT_TYPE = MediaType.parse("application/json; charset=utf-8");
        this.mContext = context;

        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor(mContext))
                .build();
        // Registers this client with OkHttpUtils, so the OkHttpUtils.get(), post(), put() and
        // delete() builders below send through it.
        httpUtils = OkHttpUtils.initClient(okHttpClient);
    }


    /**
     * Builds a new client on each call, separate from the singleton, with neither the timeouts nor
     * the TokenInterceptor. Its interceptor replaces any User-Agent header with an empty value
     * before the request goes on.
     */
    public static OkHttpClient getOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request requestWithUserAgent = originalRequest.newBuilder()
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", "")
                                .build();
                        return chain.proceed(requestWithUserAgent);
                    }
                }).build();
    }

    /**
     * getInstance
     *
     * @param context
     * @return HttpClient
     */
    public static HttpClient getInstance(Context context) {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the check inside the lock keeps two racing threads from both constructing one.
        if (mInstance == null) {
            synchronized (HttpClient.class) {
                if (mInstance == null) {
                    mInstance = new HttpClient(context);
                }
            }
        }
        return mInstance;
    }

    public void addHead(Map<String, String> map) {
        // Keeps the caller's map itself, so the caller's later changes to it show up until a
        // request clears the field.
        this.mHeader = map;
    }

    /**
     * doPost 基于Okhttp
     *
     * @param url
     * @param params
     * @param callback
     */
    public void doPost(String url, Map<String, String> params, final IHttpNewCall callback, final String tag) {
        // Each map entry becomes one url-encoded form field; a null params map throws
        // NullPointerException at keySet.
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        Request request = new Request.Builder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(mContext))
                .url(url)
                .post(builder.build()).build();

        delivery(request, callback, tag);
    }

    /**
     * post json提交
     *
     * @param url
     * @param json
     * @param callback
     * @param tag
     */
    public void doPost(String url, JSONObject json, final IHttpNewCall callback, final String tag) {
        // Sends the JSON text as the body, typed as application/json in UTF-8.
        RequestBody requestBody = RequestBody.create(CONTENT_TYPE, json.toString());

        Request request = new Request.Builder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(mContext))
                .url(url)
                .post(requestBody).build();
        delivery(request, callback, tag);
    }

    /**
     * Builds a multipart form of fixed fields plus the ixid argument and the file as part
     * "voice-data". It sends to Constants.APP_MEETING_TRANSFROME with the madp-authkey header, and
     * results come back through delivery.
     */
    public void doPostVoiceTranform(String url, File file, String ixid,String madpAuthkey, final IHttpNewCall callback, final String tag) {
        RequestBody fileBody = MultipartBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("platform", "android")
                .addFormDataPart("name", "cochat")
                .addFormDataPart("version", DeviceUtils.getVersion(mContext))
                .addFormDataPart("vdm", "all")
                .addFormDataPart("did", DeviceUtils.getUuid())
                .addFormDataPart("dtp", "server")
                .addFormDataPart("ixid",ixid)
                .addFormDataPart("pidx","1")
                .addFormDataPart("uid","10000000000")
                .addFormDataPart("over","1")
                .addFormDataPart("voice-data", file.getName(), fileBody)
                .build();

        Request request = new Request.Builder()
                .url(Constants.APP_MEETING_TRANSFROME)
                .addHeader("madp-authkey",madpAuthkey)
                .post(requestBody).build();
        delivery(request, callback, tag);
    }

    /**
     * Posts JSON through OkHttpUtils; the false argument to onCallBack means no dialog is
     * requested.
     */
    public void doPost(String url, JSONObject jsonObject, final IHttpCall call, final String tag) {
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(CONTENT_TYPE)
                .content(TextUtils.isEmpty(jsonObject.toString()) ? "" : jsonObject.toString())
                .build()
                .execute(new onCallBack(mContext, call, false, tag) {
                });
    }

    /**
     * delivery for post
     *
     * @param request
     * @param callback
     */
    public void delivery(Request request, final IHttpNewCall callback, final String tag) {
        // enqueue runs the call on OkHttp's worker threads, so each callback below hops back
        // through mDelivery before it reaches the caller.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("----onFailure----" + e.getMessage());
                        // The exception message is passed as both content and message; it may be
                        // null.
                        callback.onFailure(e.getMessage(), e.getMessage(), tag);

                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on the worker thread because it is blocking I/O, and
                // string() consumes the body, so it can be read only once. The Runnable uses this
                // saved copy.
                final String content = response.body().string();

                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e(tag+"---"+response.code() + "-----Response---" + content);
                        // isSuccessful is true for codes 200 to 299; any other code, such as 500,
                        // takes the error branch below.
                        if (response.isSuccessful()) {
                            callback.onSuccess(content, tag);
                        } else {
                            // 请求错误提示
                            if (!TextUtils.isEmpty(content) && JsonUtils.isJSONValid(content)) {

                                // A plain substring test, so "code" anywhere in the text matches.
                                // Valid JSON without it gets the fixed message.
                                if (content.contains("code")) {
                                    // Takes the user-facing message from the msg field of the body
                                    // parsed as BaseBean.
                                    callback.onFailure(content, JsonUtils.getBaseBean(content, BaseBean.class).getMsg(), tag);
                                } else {
                                    callback.onFailure(content, "服务器错误", tag);
                                }

                            } else {
                                callback.onFailure(content, "服务器错误", tag);
                            }

                        }
                    }
                });
            }
        });
    }

    //put请求
    public void doPut(String url, JSONObject jsonObject, final IHttpNewCall callback, final String tag) {
        // The JSON text goes in with the JSON content type; a null object sends an empty body.
        // This overload adds no token header.
        RequestBody requestBody = FormBody.create(CONTENT_TYPE, jsonObject == null ? "" : jsonObject.toString());
        OkHttpUtils
                .put()
                .url(url)
                .requestBody(requestBody)
                .build()
                .execute(new onCallBackNew(mContext, callback, tag) {
                });
    }

    public void doPut(String url, JSONObject jsonObject, final IHttpCall call, final String tag) {
        // Same body rule as the other doPut, but this one also sends the stored token header and
        // reports through IHttpCall.
        RequestBody requestBody = FormBody.create(CONTENT_TYPE, jsonObject == null ? "" : jsonObject.toString());
        OkHttpUtils
                .put()
                .url(url)
                .addHeader("token", Constants.getToken(mContext))
                .requestBody(requestBody)
                .build()
                .execute(new onCallBack(mContext, call, false, tag) {
                });
    }

    //Get请求
    public void doGet(String url, Map<String, String> params, String tag, IHttpNewCall call) {
        // The params map is handed to OkHttpUtils, which adds it to the URL as the query string.
        OkHttpUtils
                .get()
                .addHeader("token", Constants.getToken(mContext))
                .url(url).params(params)
                .build()
                .execute(new onCallBackNew(mContext, call, tag) {
                });
    }

    public void doGet(String url, Map<String, String> params, String tag, final IHttpCall call) {
        OkHttpUtils
                .get()
                .addHeader("token", Constants.getToken(mContext))
                .url(url).params(params)
                .build()
                .execute(new onCallBack(mContext, call, false, tag) {
                });
    }

    /**
     * Runs synchronously and blocks the calling thread, so it cannot run on Android's main thread.
     * Headers from addHead are sent but not cleared. Any IOException is logged and gives an empty
     * string.
     */
    public String doGetSync(String url, Map<String, String> params) {
        try {
            Map<String, String> tmpHead = mHeader;
            GetBuilder getBuilder = OkHttpUtils
                    .get()
                    .url(url);
            if (tmpHead != null && tmpHead.size() > 0) {
                for (String str : tmpHead.keySet()) {
                    getBuilder.addHeader(str, tmpHead.get(str));
                    Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
                }
            }

            String responseBody = getBuilder.params(params).build().execute().body().string();
            return responseBody;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

     /**
      * Posts JSON synchronously. success is set to false on code 401 and true on 200, and any
      * other code leaves the value set by the BaseEmailBean constructor. The raw body is stored
      * for every code; on IOException the bean comes back without it.
      */
     public BaseEmailBean doPostSync(String url, JSONObject params) {
        BaseEmailBean baseEmailBean = new BaseEmailBean();
        try {
            Map<String, String> tmpHead = mHeader;
            PostStringBuilder builder = OkHttpUtils
                    .postString()
                    .url(url);
            if (tmpHead != null && tmpHead.size() > 0) {
                for (String str : tmpHead.keySet()) {
                    builder.addHeader(str, tmpHead.get(str));
                    Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
                }
            }

            String o = params.toJSONString();
            builder.mediaType(MediaType.parse("application/json"));
            Response response = builder.content(o)
                    .build()
                    .execute();

            if (response.code() == 401) {
                baseEmailBean.setSuccess(false);
            } else if (response.code() == 200) {
                baseEmailBean.setSuccess(true);
            }
            baseEmailBean.setJson(response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return baseEmailBean;
    }

    //delete请求
    public void doDelete(String url, JSONObject jsonObject, String tag, IHttpCall callback) {
        // A null object or one with empty text sends an empty body.
        String params = "";
        if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
            params = jsonObject.toString();
        } else {
            params = "";
        }
        RequestBody requestBody = FormBody.create(CONTENT_TYPE, params);
        OkHttpUtils
                .delete()
                .url(url)
                .requestBody(requestBody)
                .build()
                .execute(new onCallBack(mContext, callback, false, tag) {
                });
    }

    /**
     * Posts the JSON with no token header; showDialog is passed on to onCallBack.
     */
    public void checkFileString(String url, JSONObject jsonObject, String tag, boolean showDialog, IHttpCall call) {
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(CONTENT_TYPE)
                .content(jsonObject == null ? "" : jsonObject.toString())
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    /**
     * Sends data, if not empty, as a single form field named "value". Fixed User-Agent and token
     * headers come first, then any headers from addHead.
     */
    public void postForm(String url, String data, String tag, boolean showDialog, IHttpCall callBackHttp) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addHeader("User-Agent", getDefaultUserAgent())
                .addHeader("token", Constants.getToken(mContext)).url(url);
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                // A null header value aborts before anything is sent and reports a failure with a
                // null bean. It returns before mHeader is cleared, so the same headers remain for
                // the next call.
                if (tmpHead.get(str) == null) {
                    callBackHttp.onFailure(null, "头部信息为空", tag);
                    return;
                }
                postFormBuilder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        // Clearing here limits the addHead headers to this one request.
        mHeader = null;
        if (!TextUtils.isEmpty(data)) {
            postFormBuilder.addParams("value", data);
        }
        // The request is tagged with its URL, so cancelRequest(url) cancels it; the tag argument
        // only goes to the callback. connTimeOut sets a 30000 ms connect timeout for this call.
        postFormBuilder.tag(url).build().connTimeOut(30 * 1000).execute(new onCallBack(mContext, callBackHttp, showDialog, tag) {
        });
    }


    private String getDefaultUserAgent() {
        // Example: version "2.1", release "10", model "M1" gives "ThinkPlus_Android/2.1 Android/10
        // _m/M1".
        String userAgent = "ThinkPlus_Android/" + DeviceUtils.getVersion(mContext) + " Android/" + android.os.Build.VERSION.RELEASE + " _m/" + android.os.Build.MODEL;
        return userAgent;
    }

    /**
     * Same as the String overload except that each map entry becomes its own form field; a null or
     * empty map sends no fields.
     */
    public void postForm(String url, Map<String, String> data, String tag, boolean showDialog, IHttpCall callBackHttp) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addHeader("User-Agent", getDefaultUserAgent())
                .addHeader("token", Constants.getToken(mContext)).url(url);
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                if (tmpHead.get(str) == null) {
                    callBackHttp.onFailure(null, "头部信息为空", tag);
                    return;
                }
                postFormBuilder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        if (data != null && data.size() > 0) {
            postFormBuilder.params(data);
        }
        postFormBuilder.tag(url).build().connTimeOut(30 * 1000).execute(new onCallBack(mContext, callBackHttp, showDialog, tag) {
        });
    }

    /**
     * Posts the object's JSON text, or an empty body for null, with the token and User-Agent
     * headers, then the addHead headers under the same null-value check as postForm.
     */
    public void postString(String url, JSONObject jsonObject, String tag, boolean showDialog, IHttpCall call) {
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(url)
                .mediaType(CONTENT_TYPE)
                .addHeader("token", Constants.getToken(mContext))
                .addHeader("User-Agent", getDefaultUserAgent());
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {

            for (String str : tmpHead.keySet()) {
                if (tmpHead.get(str) == null) {
                    call.onFailure(null, "头部信息为空", tag);
                    return;
                }
                builder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        Log.e("HttpClient", "参数" + url + "----" + jsonObject);
        builder.content(jsonObject == null ? "" : jsonObject.toString())
                .tag(url)
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    /**
     * Same flow as the JSONObject overload, with a JSON array as the body.
     */
    public void postString(String url, JSONArray jsonArray, String tag, boolean showDialog, IHttpCall call) {
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(url)
                .mediaType(CONTENT_TYPE)
                .addHeader("token", Constants.getToken(mContext))
                .addHeader("User-Agent", getDefaultUserAgent());
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {

            for (String str : tmpHead.keySet()) {
                if (tmpHead.get(str) == null) {
                    call.onFailure(null, "头部信息为空", tag);
                    return;
                }
                builder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        Log.e("HttpClient", "参数" + url + "----" + jsonArray);
        builder.content(jsonArray == null ? "" : jsonArray.toString())
                .tag(url)
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    /**
     * Takes an org.json object; unlike the other postString overloads, header values are added
     * without the null check.
     */
    public void postString(String url, org.json.JSONObject jsonObject, String tag, boolean showDialog, IHttpCall call) {
        PostStringBuilder builder = OkHttpUtils
                .postString()
                .url(url)
                .mediaType(CONTENT_TYPE)
                .addHeader("token", Constants.getToken(mContext))
                .addHeader("User-Agent", getDefaultUserAgent());
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                builder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        builder.content(jsonObject == null ? "" : jsonObject.toString())
                .tag(url)
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }


    /**
     * A non-null params map is turned into a query string by doGetJson; for a null map the URL is
     * used as given.
     */
    public void getString(String url, Map<String, Object> params, String tag, boolean showDialog, IHttpCall call) {
        if (params != null) {
            url = doGetJson(url, params);
        }

        GetBuilder getBuilder = OkHttpUtils
                .get()
                .addHeader("token", Constants.getToken(mContext));
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                if (tmpHead.get(str) == null) {
                    call.onFailure(null, "头部信息为空", tag);
                    return;
                }
                getBuilder.addHeader(str, tmpHead.get(str));
            }
        }
        mHeader = null;
        LogUtils.e("---接口" + url);

        getBuilder.url(url)
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    /**
     * Same as getString but builds the URL with doGetJsonEncode and adds header values without the
     * null check.
     */
    public void getStringEncode(String url, Map<String, Object> params, String tag, boolean showDialog, IHttpCall call) {
        if (params != null) {
            url = doGetJsonEncode(url, params);
        }

        GetBuilder getBuilder = OkHttpUtils
                .get()
                .addHeader("token", Constants.getToken(mContext));
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                getBuilder.addHeader(str, tmpHead.get(str));
            }
        }
        mHeader = null;
        getBuilder.url(url)
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    /**
     * Sends params as form fields and the file as part "file", with the token header and then the
     * addHead headers.
     */
    public void uploadFile(String url, File file, Map<String, String> params, String tag, boolean showDialog, IHttpCall call) {
        PostFormBuilder builder = OkHttpUtils.post()//
                .url(url)//
                .addHeader("token", Constants.getToken(mContext));
        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                if (tmpHead.get(str) == null) {
                    call.onFailure(null, "头部信息为空", tag);
                    return;
                }
                builder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        builder.params(params)
                .addFile("file", file.getName(), file)
                .build()
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    /**
     * Sends only the file as part "file", with neither token nor addHead headers.
     */
    public void uploadFile(String url, File file, String tag, boolean showDialog, IHttpCall call) {
        OkHttpUtils.post()//
                .url(url)//
                .addFile("file", file.getName(), file)//
                .build()//
                .execute(new onCallBack(mContext, call, showDialog, tag) {
                });
    }

    public void uploadFile(String url, List<String> paths, String tag, boolean showDialog, IHttpCall call) {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();

        postFormBuilder.url(url).build().execute(new onCallBack(mContext, call, showDialog, tag) {
        });
    }


    /**
     * Wraps the path in a File and sends it as part "file" along with an access key field.
     */
    public void uploadImage(String url, String path, Map<String, String> params, String tag, boolean showDialog, IHttpCall call) {

        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(url);
        File file = new File(path);
        postFormBuilder.addFile("file", file.getName(), file);
        postFormBuilder.addParams("accessKey", "YOUR_ACCESS_KEY");
        postFormBuilder.build().execute(new onCallBack(mContext, call, showDialog, tag) {
        });
    }

    public void cancelRequest(String tag) {
        // Matches the tag set on the request builder: the URL for postForm and postString,
        // "download" for get and getFile.
        httpUtils.cancelTag(tag);
    }

    /**
     * Downloads through onFileCallBack, which is given the path and file name. The "download" tag
     * lets cancelRequest("download") stop every such download at once.
     */
    public void get(String url, String path, String filename, final IHttpCall call) {
        LogUtils.e("--------" + path + "---" + filename);
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(url);

        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                getBuilder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        getBuilder.tag("download")
                .build()
                .execute(new onFileCallBack(path, filename, call));
    }

    /**
     * Builds the query string with doGetJsonEncode, so params must not be null. A null map throws
     * NullPointerException before any request is made.
     */
    public void getFile(String url, Map<String, Object> params, String path, String filename, final IHttpCall call) {
        LogUtils.e("--------" + path + "---" + filename);
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(doGetJsonEncode(url, params));


        Map<String, String> tmpHead = mHeader;
        if (tmpHead != null && tmpHead.size() > 0) {
            for (String str : tmpHead.keySet()) {
                getBuilder.addHeader(str, tmpHead.get(str));
                Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
            }
        }
        mHeader = null;
        getBuilder.tag("download") .build()
                .execute(new onFileCallBack(path, filename, call));
    }

    /**
     * Joins the entries whose value is not null as key=value pairs with "&", using each value's
     * string form as is. Example: {a=1, b=null, c=x} gives url?a=1&c=x, in the map's iteration
     * order. An empty or all-null map returns the URL unchanged.
     */
    private String doGetJson(String url, Map<String, Object> params) {
        String paramS = "";
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                if ("".equals(paramS)) {
                    paramS += key + "=" + params.get(key);
                } else {
                    paramS += "&" + key + "=" + params.get(key);
                }
            }
        }
        if (!TextUtils.isEmpty(paramS)) {
            url = url + "?" + paramS;
        }
        return url;
    }

    /**
     * Builds the query string exactly as doGetJson does, with the same skipping of null values.
     */
    private String doGetJsonEncode(String url, Map<String, Object> params) {
        String paramS = "";
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                if ("".equals(paramS)) {
                    paramS += key + "=" + params.get(key);
                } else {
                    paramS += "&" + key + "=" + params.get(key);
                }
            }
        }
        if (!TextUtils.isEmpty(paramS)) {
            url = url + "?" + paramS;
        }
        return url;
    }

    /**
     * Synchronous JSON post that returns the body as a string via
     * RefreshTokenResponse.getResponseBody. Like doPostSync, it blocks the calling thread, leaves
     * mHeader set and returns an empty string on IOException.
     */
    public String postSync(final String url, final JSONObject params) {
        try {
            Map<String, String> tmpHead = mHeader;
            PostStringBuilder builder = OkHttpUtils
                    .postString()
                    .url(url);
            if (tmpHead != null && tmpHead.size() > 0) {
                for (String str : tmpHead.keySet()) {
                    builder.addHeader(str, tmpHead.get(str));
                    Log.e("HttpClient", "postString: " + str + "----" + tmpHead.get(str));
                }
            }

            String o = params.toJSONString();
            builder.mediaType(MediaType.parse("application/json"));
            String responseBody = RefreshTokenResponse.getResponseBody(builder.content(o)
                    .build()
                    .execute().body());
            return responseBody;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}

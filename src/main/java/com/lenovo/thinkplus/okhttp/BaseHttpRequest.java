/*
 * Base class for request classes: subclasses call its protected helpers, which check connectivity,
 * log the call, shape the payload and hand it to the HttpClient singleton for that context.
 * Payload shaping varies by helper. post wraps the PrepostUtil.prePost output of the JSON under a
 * "value" key, postUnencryptedValue wraps the raw JSON string under "value", and the unencrypted
 * and do* helpers send the object as given. The tag passed to HttpClient is usually the full URL,
 * but the do* helpers pass the last path segment and single-file uploads pass the file name. The
 * remaining methods build parameter maps, JSON bodies and header maps for subclasses to pass in.
 */
package com.lenovo.thinkplus.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.TimeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Base for request classes. Every request method first checks NetUtils.isNetworkAvailable. When
 * offline, it calls the callback's onFailure with a null first argument and the request URL as
 * the last argument, without sending anything. The offline message differs by method: some pass
 * an empty string, others R.string.network_false.
 */
public abstract class BaseHttpRequest {
    /**
     * Used for the HttpClient lookup, the network check, string resources and token reads, so it
     * must be non-null before any helper runs.
     */
    protected Context mContext;

    public BaseHttpRequest(Context context) {
        mContext = context;
    }

    /**
     * Forwards to the HttpClient singleton, which every request from this context shares, rather
     * than storing the headers on this instance.
     */
    public void addHead(Map<String, String> head){
        HttpClient.getInstance(mContext).addHead(head);
    }

    /**
     * Sends the JSON as a multipart form field named "value" through getParams(JSONObject). If
     * HttpClient throws, the exception is only printed and httpCall gets no callback.
     */
    protected void updateImages(String url, String filepath, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            try {
                HttpClient.getInstance(mContext).uploadImage(url, filepath, getParams(jsonObject),url, true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null, "",url);
        }
    }

    /**
     * A null jsonObject reaches postString as null, because getJsonObject returns null for it.
     */
    protected void post(String url, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).postString(url, getJsonObject(jsonObject),url,true, httpCall);
        } else {
            httpCall.onFailure(null, "",url);
        }
    }

    /**
     * The form body is the prePost-transformed JSON string. An exception from prePost or postForm
     * is printed and no callback fires.
     */
    protected void postFrom(String url, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            try {
                HttpClient.getInstance(mContext).postForm(url, PrepostUtil.prePost(jsonObject.toString()),url,true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null,"",url);
        }
    }

    /**
     * Same as postFrom(JSONObject) but sends the raw JSON string. jsonObject must be non-null
     * because toString is called while logging.
     */
    protected void postFromUnEncode(String url, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url.substring(url.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            try {
                HttpClient.getInstance(mContext).postForm(url, jsonObject.toString(),url,true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null,"",url);
        }
    }

    /**
     * The map goes to postForm even when null. Only the log step is skipped in that case.
     */
    protected void postFrom(String url, Map<String, String> map, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            try {
                if (map != null) {
                    // Builds the log line as "key=value" pairs separated by four spaces, for
                    // example "a=1    b=2    ".
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        sb.append(entry.getKey());
                        sb.append("=");
                        sb.append(entry.getValue());
                        sb.append("    ");
                    }
                    LogUtils.e(url + "----map----" + sb.toString());
                }
                LogUtils.e(url);
                HttpClient.getInstance(mContext).postForm(url, map,url,true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null,"",url);
        }
    }

    /**
     * The JSON object is posted as is, with no "value" wrapper or prePost step.
     */
    protected void postUnencrypted(String url, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url.substring(url.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            HttpClient.getInstance(mContext).postString(url, jsonObject,url,true, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    protected void postUnencrypted(String url, JSONArray jsonArray, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url.substring(url.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonArray.toString())?"":jsonArray.toString()));
            HttpClient.getInstance(mContext).postString(url, jsonArray,url,true, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Overload for org.json objects. Unlike the fastjson overloads, its offline message is this
     * literal string, not the R.string.network_false resource.
     */
    protected void postUnencrypted(String url, org.json.JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url.substring(url.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            HttpClient.getInstance(mContext).postString(url, jsonObject,url,true, httpCall);
        } else {
            httpCall.onFailure(null, "请检查网络",url);
        }
    }

    /**
     * Wraps the untransformed JSON string under "value". For {"id":1} the body becomes
     * {"value":"{\"id\":1}"}.
     */
    protected void postUnencryptedValue(String url, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url.substring(url.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            HttpClient.getInstance(mContext).postString(url, getJsonObjectValue(jsonObject),url,true, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * The map goes to getString unchanged, and a null map is passed through.
     */
    protected void get(String url, Map<String, Object> masp, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e("------"+url.substring(url.lastIndexOf("/")));
            HttpClient.getInstance(mContext).getString(url, masp,url,false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Same as get, but routes to getStringEncode.
     */
    protected void getEncode(String url, Map<String, Object> masp, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e("------"+url.substring(url.lastIndexOf("/")));
            HttpClient.getInstance(mContext).getStringEncode(url, masp,url,false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * jsonObject must be non-null because its toString is logged without a guard.
     */
    protected void checkFile(String url, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url.substring(url.lastIndexOf("/"))+"------------"+jsonObject.toString());
            HttpClient.getInstance(mContext).checkFileString(url, jsonObject,url,false, httpCall);
        } else {
            httpCall.onFailure(null,mContext.getString(R.string.network_false),url);
        }
    }

    protected void upLoadFile(String url, File files, IHttpCall httpCall) {
        // Logs before the network check, so files must be non-null even when offline. The file
        // name, not the URL, goes in as the tag.
        LogUtils.e("-----file------"+files.getAbsolutePath());
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).uploadFile(url, files, files.getName(),false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * files holds paths as strings. Unlike upLoadFile, the tag here is the URL.
     */
    protected void uploadFiles(String url, List<String> files, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e("---url----"+url.substring(url.lastIndexOf("/")));
            HttpClient.getInstance(mContext).uploadFile(url, files,url,false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Adds form fields from map to the file upload. It uses the file name as the tag and must be
     * given a non-null file, as in the single-argument form.
     */
    protected void upLoadFile(String url, File files, Map<String,String> map, IHttpCall httpCall) {
        LogUtils.e("-----file------"+files.getAbsolutePath());
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).uploadFile(url, files,map, files.getName(),false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Stores the response under fileStorePath/fileName through HttpClient.get. No tag is passed,
     * so cancelRequest(String) cannot be shown to reach it.
     */
    protected void download(String url, String fileStorePath, String fileName, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).get(url, fileStorePath, fileName, httpCall);
        } else {
            // The download's failure carries the download URL, like the other methods.
            httpCall.onFailure(null,mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Variant that passes query parameters in map through HttpClient.getFile.
     */
    protected void download(String url, Map<String, Object> map, String fileStorePath, String fileName, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).getFile(url, map, fileStorePath, fileName, httpCall);
        } else {
            httpCall.onFailure(null,mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Delegates cancellation by URL to HttpClient. The URL strings passed here should match the
     * url given when the request was started.
     */
    protected void cancelRequest(String url) {
        HttpClient.getInstance(mContext).cancelRequest(url);
    }

    /**
     * Cancels every queued and running call on the shared OkHttpClient dispatcher, including calls
     * started by other request objects. Queued calls are cancelled first so none gets promoted
     * into the running set during the loop.
     */
    public void cancelRequest(){
        for (Call call : HttpClient.getOkHttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : HttpClient.getOkHttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    /**
     * Returns null for null input. If prePost throws, the result is an empty object with no
     * "value" key.
     */
    private JSONObject getJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("value", PrepostUtil.prePost(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Like getJsonObject but without the prePost step: the JSON text itself becomes the "value"
     * string.
     */
    private JSONObject getJsonObjectValue(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("value", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Starts from the JSON JsonUtils.getJson supplies for the context and adds "lenovoId". The
     * fastjson put overwrites a key with the same name.
     */
    protected JSONObject getJson(String params) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("lenovoId", params);
        return json;
    }

    /**
     * Returns a fresh map holding only "itCode", for form or query use.
     */
    protected Map<String, String> getItcode(String params) {
        Map<String,String> params2 = new HashMap<>();
        params2.put("itCode", params);

        return params2;
    }

    /**
     * JSON counterpart of getItcode, built on the same base object as getJson.
     */
    protected JSONObject getItcodeJson(String params) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("itCode", params);
        return json;
    }

    protected Map<String, String> getShanHeader() {
        // The date is formatted as yyyyMMdd, for example 20240105, and the combined value is only
        // logged.
        String currentDate = TimeUtils.getFormatTime(System.currentTimeMillis(),"yyyyMMdd");
        String headerValue = currentDate+"SALT_PLACEHOLDER";
        LogUtils.e("headerValue---闪会通--"+headerValue);

        return new HashMap<>();
    }

    /**
     * Sends the token as a plain header value named "token".
     */
    protected Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", Constants.getToken(mContext));
        return headers;
    }

    /**
     * Unlike getHeader, the header named "value" carries prePost({"token":...}). If prePost
     * throws, the map is returned empty.
     */
    protected Map<String, String> getTokenHeader() {
        Map<String,String> head = new HashMap<>();

        JSONObject jsonValue = new JSONObject();
        jsonValue.put("token",Constants.getToken(mContext));
        try {
            head.put("value", PrepostUtil.prePost(jsonValue.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return head;
    }

    /**
     * The "loc" header value comes from CommonUtil.getCalendarHeader.
     */
    protected Map<String, String> getHead() {
        Map<String, String> headers = new HashMap<>();
        headers.put("loc", CommonUtil.getCalendarHeader(mContext));
        return headers;
    }

    /**
     * params must be non-null when online, since its toString is logged unguarded. The tag is the
     * last path segment of url.
     */
    protected void doPost(String url, Map<String, String> params, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+params.toString());
            HttpClient.getInstance(mContext).doPost(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Sends the file together with title and parentid. It has no log step, but still derives its
     * tag from the URL's last segment.
     */
    protected void doPostVoiceTranform(String url, File file, String title, String parentid, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).doPostVoiceTranform(url, file, title, parentid, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * This overload and the IHttpCall one below need non-null params, unlike doPut(IHttpCall) and
     * doDelete, which guard against null.
     */
    protected void doPost(String url, JSONObject params, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+(TextUtils.isEmpty(params.toString())?"":params.toString()));
            HttpClient.getInstance(mContext).doPost(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    protected void doPost(String url, JSONObject params, IHttpCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+(TextUtils.isEmpty(params.toString())?"":params.toString()));
            HttpClient.getInstance(mContext).doPost(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * params must be non-null here. The IHttpCall overload below logs an empty string for null
     * instead.
     */
    protected void doPut(String url, JSONObject params, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+(TextUtils.isEmpty(params.toString())?"":params.toString()));
            HttpClient.getInstance(mContext).doPut(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    protected void doPut(String url, JSONObject params, IHttpCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+((params!=null && !TextUtils.isEmpty(params.toString()))?params.toString():""));
            HttpClient.getInstance(mContext).doPut(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * A null params map is logged as an empty string and passed on unchanged.
     */
    protected void doGet(String url, Map<String, String> params, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+(params == null?"":params.toString()));
            HttpClient.getInstance(mContext).doGet(url, params,url.substring(url.lastIndexOf("/")), callback);
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    protected void doGet(String url, Map<String, String> params, IHttpCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+(params == null?"":params.toString()));
            HttpClient.getInstance(mContext).doGet(url, params,url.substring(url.lastIndexOf("/")), callback);
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Null-safe logging as in doPut(IHttpCall). params, possibly null, go to HttpClient.doDelete
     * with the segment tag.
     */
    protected void doDelete(String url, JSONObject params, IHttpCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+((params != null && !TextUtils.isEmpty(params.toString()))?params.toString():""));
            HttpClient.getInstance(mContext).doDelete(url, params,url.substring(url.lastIndexOf("/")),callback);
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Returns the result of HttpClient.doGetSync directly instead of using a callback. Offline it
     * returns "" with no failure signal, so a caller cannot tell that case from an empty response.
     */
    protected String doGetSync(String url, Map<String, String> params) {
        if (NetUtils.isNetworkAvailable(mContext)){
            if(params==null)
                LogUtils.e(url + "----");
            else
                LogUtils.e(url + "----" + params.toString());
            return HttpClient.getInstance(mContext).doGetSync(url, params);
        } else {
            return "";
        }
    }

    /**
     * start is sent as the page number as given. getParams(2, 20) yields
     * {"page":"2","pageSize":"20"}, both as strings.
     */
    protected Map<String, String> getParams(int start, int page_size) {
        Map<String,String> params = new HashMap<>();
        params.put("page",""+start);
        params.put("pageSize",""+page_size);
        return params;
    }

    /**
     * jsonObject must be non-null. Its full JSON text becomes the single "value" entry used by
     * updateImages.
     */
    protected Map<String, String> getParams(JSONObject jsonObject) {
        Map<String,String> params = new HashMap<>();
        params.put("value",jsonObject.toString());
        return params;
    }
}

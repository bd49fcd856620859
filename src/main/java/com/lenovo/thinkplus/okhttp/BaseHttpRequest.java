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
 * offline, it calls the callback's onFailure with a null first argument and the request URL (type
 * or url) as the last argument, without sending anything. The offline message differs by method:
 * some pass an empty string, others R.string.network_false.
 */
public abstract class BaseHttpRequest {
    protected Context mContext;

    public BaseHttpRequest(Context context) {
        mContext = context;
    }

    /**
     * Headers go to the client returned by HttpClient.getInstance, not to this object.
     */
    public void addHead(Map<String, String> head){
        HttpClient.getInstance(mContext).addHead(head);
    }

    protected void updateImages(String type, String filepath, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            try {
                // If the upload throws, the exception is only printed and httpCall receives no
                // callback at all.
                HttpClient.getInstance(mContext).uploadImage(type, filepath, getParams(jsonObject),type, true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null, "",type);
        }
    }

    protected void post(String type, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            // The body sent is {"value": prePost(jsonObject)}. A null jsonObject is passed on as
            // null.
            HttpClient.getInstance(mContext).postString(type, getJsonObject(jsonObject),type,true, httpCall);
        } else {
            httpCall.onFailure(null, "",type);
        }
    }

    protected void postFrom(String type, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            try {
                // The body is passed through PrepostUtil.prePost first. If that or postForm
                // throws, httpCall is never called back.
                HttpClient.getInstance(mContext).postForm(type, PrepostUtil.prePost(jsonObject.toString()),type,true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null,"",type);
        }
    }

    protected void postFromUnEncode(String type, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(type.substring(type.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            try {
                HttpClient.getInstance(mContext).postForm(type, jsonObject.toString(),type,true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null,"",type);
        }
    }

    protected void postFrom(String type, Map<String, String> map, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            try {
                // A null map is allowed here. Only the key=value log line is skipped, and the post
                // is still made with null.
                if (map != null) {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        sb.append(entry.getKey());
                        sb.append("=");
                        sb.append(entry.getValue());
                        sb.append("    ");
                    }
                    LogUtils.e(type + "----map----" + sb.toString());
                }
                LogUtils.e(type);
                HttpClient.getInstance(mContext).postForm(type, map,type,true, httpCall);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            httpCall.onFailure(null,"",type);
        }
    }

    protected void postUnencrypted(String type, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(type.substring(type.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            HttpClient.getInstance(mContext).postString(type, jsonObject,type,true, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void postUnencrypted(String type, JSONArray jsonArray, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(type.substring(type.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonArray.toString())?"":jsonArray.toString()));
            HttpClient.getInstance(mContext).postString(type, jsonArray,type,true, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void postUnencrypted(String type, org.json.JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(type.substring(type.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            HttpClient.getInstance(mContext).postString(type, jsonObject,type,true, httpCall);
        } else {
            // Uses a literal message instead of R.string.network_false, unlike the other
            // postUnencrypted overloads.
            httpCall.onFailure(null, "请检查网络",type);
        }
    }

    protected void postUnencryptedValue(String type, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(type.substring(type.lastIndexOf("/"))+"------------"+(TextUtils.isEmpty(jsonObject.toString())?"":jsonObject.toString()));
            HttpClient.getInstance(mContext).postString(type, getJsonObjectValue(jsonObject),type,true, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void get(String type, Map<String, Object> masp, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e("------"+type.substring(type.lastIndexOf("/")));
            HttpClient.getInstance(mContext).getString(type, masp,type,false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void getEncode(String type, Map<String, Object> masp, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e("------"+type.substring(type.lastIndexOf("/")));
            HttpClient.getInstance(mContext).getStringEncode(type, masp,type,false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void checkFile(String type, JSONObject jsonObject, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(type.substring(type.lastIndexOf("/"))+"------------"+jsonObject.toString());
            HttpClient.getInstance(mContext).checkFileString(type, jsonObject,type,false, httpCall);
        } else {
            httpCall.onFailure(null,mContext.getString(R.string.network_false),type);
        }
    }

    protected void upLoadFile(String type, File files, IHttpCall httpCall) {
        // Logs before the network check, so files must be non-null even when offline. The file
        // name, not the URL, goes in the argument where the other methods pass type.
        LogUtils.e("-----file------"+files.getAbsolutePath());
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).uploadFile(type, files, files.getName(),false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void uploadFiles(String type, List<String> files, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e("---url----"+type.substring(type.lastIndexOf("/")));
            HttpClient.getInstance(mContext).uploadFile(type, files,type,false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void upLoadFile(String type, File files, Map<String,String> map, IHttpCall httpCall) {
        LogUtils.e("-----file------"+files.getAbsolutePath());
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).uploadFile(type, files,map, files.getName(),false, httpCall);
        } else {
            httpCall.onFailure(null, mContext.getString(R.string.network_false),type);
        }
    }

    protected void download(String url, String fileStorePath, String fileName, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).get(url, fileStorePath, fileName, httpCall);
        } else {
            // The download's failure carries the download URL, because there is no type parameter.
            httpCall.onFailure(null,mContext.getString(R.string.network_false),url);
        }
    }

    protected void download(String url, Map<String, Object> map, String fileStorePath, String fileName, IHttpCall httpCall) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).getFile(url, map, fileStorePath, fileName, httpCall);
        } else {
            httpCall.onFailure(null,mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Delegates cancellation by URL to HttpClient. The URL strings passed here should match the
     * type or url given when the request was started.
     */
    protected void cancelRequest(String url) {
        HttpClient.getInstance(mContext).cancelRequest(url);
    }

    /**
     * Cancels every queued and running call on the shared OkHttpClient, not only calls started
     * through this object. Queued calls are cancelled first, so none of them is already
     * cancelled-free when the dispatcher promotes it as running calls end.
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
     * Wraps the prePost result of the whole object under the single key "value". If prePost
     * throws, the returned object is empty ({}) rather than null, and it is still sent.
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
     * Same wrapper as getJsonObject, but the JSON text is stored as is, without prePost.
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
     * Starts from JsonUtils.getJson(mContext) and sets "lenovoId". An existing "lenovoId" key in
     * that object is overwritten.
     */
    protected JSONObject getJson(String params) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("lenovoId", params);
        return json;
    }

    protected Map<String, String> getItcode(String params) {
        Map<String,String> params2 = new HashMap<>();
        params2.put("itCode", params);

        return params2;
    }

    protected JSONObject getItcodeJson(String params) {
        JSONObject json = JsonUtils.getJson(mContext);
        json.put("itCode", params);
        return json;
    }

    protected Map<String, String> getShanHeader() {
        String currentDate = TimeUtils.getFormatTime(System.currentTimeMillis(),"yyyyMMdd");
        String headerValue = currentDate+"SALT_PLACEHOLDER";
        LogUtils.e("headerValue---闪会通--"+headerValue);

        return new HashMap<>();
    }

    protected Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", Constants.getToken(mContext));
        return headers;
    }

    /**
     * The token is not sent as a "token" header. It is serialized as {"token": ...}, encoded with
     * prePost, and put under the header key "value". If encoding throws, the map is returned
     * empty.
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

    protected Map<String, String> getHead() {
        Map<String, String> headers = new HashMap<>();
        headers.put("loc", CommonUtil.getCalendarHeader(mContext));
        return headers;
    }

    protected void doPost(String url, Map<String, String> params, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+params.toString());
            // The last argument is the path from the last "/" onward, e.g. "/list" for
            // ".../api/list". url must contain "/", and params must be non-null for the log line.
            HttpClient.getInstance(mContext).doPost(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    protected void doPostVoiceTranform(String url, File file, String title, String parentid, IHttpNewCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            HttpClient.getInstance(mContext).doPostVoiceTranform(url, file, title, parentid, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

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
            // Null params are tolerated in the log line here, unlike the IHttpNewCall overload of
            // doPut, which calls params.toString() directly.
            LogUtils.e(url+"----"+((params!=null && !TextUtils.isEmpty(params.toString()))?params.toString():""));
            HttpClient.getInstance(mContext).doPut(url, params, callback,url.substring(url.lastIndexOf("/")));
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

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

    protected void doDelete(String url, JSONObject params, IHttpCall callback) {
        if (NetUtils.isNetworkAvailable(mContext)){
            LogUtils.e(url+"----"+((params != null && !TextUtils.isEmpty(params.toString()))?params.toString():""));
            HttpClient.getInstance(mContext).doDelete(url, params,url.substring(url.lastIndexOf("/")),callback);
        } else {
            callback.onFailure(null, mContext.getString(R.string.network_false),url);
        }
    }

    /**
     * Blocks until HttpClient.doGetSync returns. When offline it returns "", so callers cannot
     * tell an offline state apart from an empty response body.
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
     * start is sent as the page number, not as an offset. Both values are decimal strings, e.g.
     * (2, 20) gives {"page":"2","pageSize":"20"}.
     */
    protected Map<String, String> getParams(int start, int page_size) {
        Map<String,String> params = new HashMap<>();
        params.put("page",""+start);
        params.put("pageSize",""+page_size);
        return params;
    }

    /**
     * Puts the JSON text under "value" without prePost, unlike postFrom(String, JSONObject,
     * IHttpCall). jsonObject must not be null.
     */
    protected Map<String, String> getParams(JSONObject jsonObject) {
        Map<String,String> params = new HashMap<>();
        params.put("value",jsonObject.toString());
        return params;
    }
}

/*
 * Wraps fastjson for the app. It builds the common device and client fields sent with requests,
 * parses strings into beans, lists and single values, converts objects back to JSON, checks
 * validity, and produces success or failure envelopes through ReturnData. Only getBaseBean and
 * isJSONValid catch parse errors; the other parsers let fastjson exceptions reach the caller.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lenovo.thinkplus.service.ReturnData;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Json转换类
 *
 */
public class JsonUtils {
    /**
     * 获取Json基本信息
     *
     * @param mContext
     * @return
     */
    public static JSONObject getJson(Context mContext) {
        JSONObject json = new JSONObject();
        json.put("_v", DeviceUtils.getVersion(mContext));
        json.put("_ts", String.valueOf(System.currentTimeMillis()));
        json.put("_netType", NetUtil.getNetType(mContext));
        // A non-empty saved "language" preference takes priority; otherwise the language code of
        // the app locale is sent.
        json.put("_l", TextUtils.isEmpty((String) SharedPreferencesUtils.getInstance(mContext).get("language",""))
                ?LanguageUtils.getAppLocale(mContext).getLanguage():(String) SharedPreferencesUtils.getInstance(mContext).get("language","")
        );
        json.put("_m", Build.MODEL);
        // Falls back to "" so that the key is present even when no device id is available.
        json.put("_imei", DeviceUtils.getDeviceId(mContext) != null ? DeviceUtils
                .getDeviceId(mContext) : "");
        json.put("_android", Build.VERSION.RELEASE);
        json.put("platform","android");
        json.put("version", DeviceUtils.getVersion(mContext));
        json.put("machine", Build.MODEL);
        // A user-agent style string joining the app version, the Android release and the device
        // model with spaces.
        json.put("ua", "ThinkPlus_Android/" + DeviceUtils.getVersion(mContext)
                + " " + "Android/" + Build.VERSION.RELEASE
                + " " + "_m/" + Build.MODEL);
        return json;
    }

    /**
     * JsonString转BaseBean
     *
     * @param JsonData  String类型的json数据
     * @param <T>
     * @return
     */
    public static <T> T getBaseBean(String JsonData, Class<T> clazz) {
        try {
            // Any exception during parsing yields null instead of propagating.
            return JSON.parseObject(JsonData, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * JsonArray转BaseBean
     *
     * @param JsonDataArray String类型的json数组数据
     * @param <T>
     * @return
     */
    public static <T> List<T> getArrayBean(String JsonDataArray, Class<T> clazz) {
        return JSON.parseArray(JsonDataArray, clazz);
    }


    /**
     * 实体对象转Json
     *
     * @param model
     * @return
     */
    public static JSONObject toJson(Object model) {
        // The cast requires model to serialize to a JSON object; a list or a plain value would
        // throw ClassCastException.
        return (JSONObject) JSON.toJSON(model);
    }


    /**
     * JSONSTRING中XXXX的STRING
     */
    public static String getString(String JSONDATA, String key) {
        JSONObject json = JSON.parseObject(JSONDATA);
        return json.getString(key);
    }

    /**
     * JSONSTRING中XXXX的int
     */
    public static int getInteger(String JSONDATA, String key) {
        JSONObject json = JSON.parseObject(JSONDATA);
        // The key must exist with a numeric value, because the boxed Integer is unboxed into the
        // int return type; getBoolean unboxes in the same way.
        return json.getInteger(key);
    }

    /**
     * JSONSTRING中XXXX的Boolean
     */
    public static boolean getBoolean(String JSONDATA, String key) {
        JSONObject json = JSON.parseObject(JSONDATA);
        return json.getBoolean(key);
    }

    /**
     * JSONSTRING中XXXX的Long
     */
    public static Long getLong(String JSONDATA, String key) {
        JSONObject json = JSON.parseObject(JSONDATA);
        return json.getLong(key);
    }

    /**
     * List<T>转JSONArray
     *
     * @param mList
     * @return
     */
    public static <T> JSONArray toJsonArray(List<T> mList) {
        if (mList == null) {
            return null;
        }

        JSONArray array = new JSONArray();
        // The list's elements are added to the array as they are, without being converted to JSON
        // objects first.
        array.addAll(mList);
        return array;
    }

    /**
     * JsonArray数组的String -> JsonArray
     */
    public static JSONArray toJsonArray(String jsonArray) {
        return JSONArray.parseArray(jsonArray);
    }

    public static JSONObject getJsonObject(String jsonString) {

        return JSON.parseObject(jsonString);
    }

    public static boolean isJSONValid(String test) {
        try {
            // Input counts as valid if it parses as an object or, failing that, as an array; only
            // a JSONException counts as invalid.
            JSONObject.parseObject(test);
        } catch (JSONException ex) {
            try {
                JSONObject.parseArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }


    public static String successfulJson(Object obj) {
        ReturnData data = new ReturnData();
        data.setSuccess(true);
        // Success is reported with HTTP 200 as the error code, and WriteMapNullValue keeps null
        // fields, such as a null data value, in the output.
        data.setErrorCode(HttpURLConnection.HTTP_OK);
        data.setData(obj);
        return JSON.toJSONString(data, SerializerFeature.WriteMapNullValue);
    }

    public static <T> T parseJson(String str, Type t) {
        return JSON.parseObject(str, t);
    }

    public static String failedJson(int errorCode, String errorDesc) {
        ReturnData data = new ReturnData();
        data.setSuccess(false);
        data.setErrorCode(errorCode);
        data.setErrorMsg(errorDesc);
        // The description fills both errorMsg and message; without WriteMapNullValue, null fields
        // such as data are omitted from the string.
        data.setMessage(errorDesc);
        return JSON.toJSONString(data);
    }

}

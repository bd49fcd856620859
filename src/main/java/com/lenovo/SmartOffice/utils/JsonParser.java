/*
 * Pulls text out of two JSON result shapes with org.json. Both methods print a JSONException and
 * return a fallback instead of throwing.
 */
package com.lenovo.SmartOffice.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音听写结果解析
 */
public class JsonParser {

    /**
     * 听写结果：ws 中每个词取第一个候选 cw[0].w 依次拼接
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            // For {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} the result is "ab". On a parse
            // error, the words joined so far are returned, or "" if there are none.
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * 翻译结果：trans_result 中的 key（src 原文，dst 译文），没有时为null
     */
    public static String parseTransResult(String json, String key) {
        try {
            // Yields null when the JSON, trans_result or the key is missing or malformed.
            return new JSONObject(json).getJSONObject("trans_result").getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

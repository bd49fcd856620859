/*
 * Converts between JSON and objects with one default-configured Gson instance shared by both
 * methods.
 */
package com.lenovo.thinkplus.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

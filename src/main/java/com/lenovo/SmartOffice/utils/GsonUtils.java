/*
 * Wraps one shared Gson instance for converting objects to and from JSON. The TypeToken overloads
 * carry full generic types, such as a list's element type, which a plain Class cannot express.
 */
package com.lenovo.SmartOffice.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 转换
 */
public class GsonUtils {
    private static final Gson mGson = new Gson();

    public static String getObjToJson(Object object) {
        return mGson.toJson(object);
    }

    public static <T> T getJsonToObj(String json, TypeToken<T> typeToken) {
        return mGson.fromJson(json, typeToken.getType());
    }

    /**
     * 按给定的泛型类型转json
     */
    public static <T> String parseObjToJson(T object, TypeToken<T> typeToken) {
        return mGson.toJson(object, typeToken.getType());
    }
}

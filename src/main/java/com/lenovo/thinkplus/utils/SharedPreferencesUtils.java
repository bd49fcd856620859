/*
 * Wraps one private SharedPreferences file, "xiaodian_client", behind a singleton that shares a
 * single editor. put and get choose the typed accessor from the runtime type of the value or
 * default, so a value must be read back with a default of the same boxed type it was stored with.
 * clear keeps a few keys across a wipe, and isValidateCode and setValidateCode keep a request
 * counter and a one-hour window start in this file.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import java.util.Map;

public class SharedPreferencesUtils {
    private static Context mcontext;
    private static final String SP_NAME = "xiaodian_client";
    private static SharedPreferencesUtils mInstance;//单例
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * The preferences and editor are static and built once, from the first context passed; later
     * getInstance calls only replace mcontext.
     */
    private SharedPreferencesUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        mcontext = context;
        if (mInstance == null) {
            synchronized (SharedPreferencesUtils.class) {
                mInstance = new SharedPreferencesUtils(context);
            }
        }

        return mInstance;
    }

    /**
     * 数据存储
     *
     * @param key   数据标签key
     * @param value 数据的值value
     */
    public void put(String key, Object value) {
        // Integer, Long, Float and Boolean use their own typed setters; a Double or any other
        // object is stored as its toString() text and reads back only as a String. A null value
        // writes nothing.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            return;
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates memory at once and writes to disk in the background.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 获取保存的数据
     *
     * @param key          数据标签key
     * @param defaultValue 默认值
     * @return 保存的数据
     */
    public Object get(String key, Object defaultValue) {
        // Reading a key with a default of another type than it was saved with throws
        // ClassCastException, for example a Long saved by put and read with get(key, 0). A null or
        // unrecognised default falls through to a String read with a null default.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return sharedPreferences.getString(key, null);
    }

    /**
     * 移除存储
     * 删除用户信息清除偏好设置用这个方法,
     * 不然用clear()的话值清空了,后面再取就会报null错误
     *
     * @param key 数据标签key
     */
    public void remove(String key) {
        editor.remove(key).commit();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * 清除所有内容
     * 清除密码 但是保留第一次安装启动  以及 保留语言
     */
    public void clear() {

        // The values are read before the wipe because clear() erases them; username and language
        // come back as "" if they were never set, and first_start is forced to true.
        String username = (String) get("username", "");
        String language = (String) get("language", "");
        editor.clear().commit();
        put("username", username);
        put("first_start", true);
        put("language", language);

    }

    public void clearWithOutLyncStatus() {

        // Runs the same steps as clear().
        String username = (String) get("username", "");
        String language = (String) get("language", "");
        editor.clear().commit();
        put("username", username);
        put("first_start", true);
        put("language", language);

    }

    /**
     * 查询某个key是否存在
     *
     * @param key 数据标签key
     * @return 是否存在
     */
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @return 所有的键值对
     */
    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    /**
     * Returns false only when at least 5 codes were counted and the stored time is within the last
     * hour. For example, 5 requests with the last stored time 59 minutes ago give false. After the
     * hour the time is reset to now and the count to 1.
     */
    public boolean isValidateCode(Context context, String oneHourKey, String validateCodeKey) {
        int max_length = 5;
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context);
        // The casts rely on the Integer default 0 and the Long default of now matching how
        // setValidateCode stores these keys; with no stored time the window counts from the
        // present moment.
        int count = (int) sharedPreferencesUtils.get(validateCodeKey, 0);
        long lastValidateTime = (long) sharedPreferencesUtils.get(oneHourKey, System.currentTimeMillis());

        if (count >= max_length) {
            //大于五次验证码，判断时间小于1个小时返回false
            if (lastValidateTime + 1000 * 60 * 60 >= System.currentTimeMillis()) {
                return false;
            }
            //如果大于1个小时，重置验证码时间开始计算
            sharedPreferencesUtils.put(oneHourKey, System.currentTimeMillis());
            //重置获取次数一次
            sharedPreferencesUtils.put(validateCodeKey, 1);
        }
        return true;
    }

    public void setValidateCode(Context context, String oneHourKey, String validateCodeKey) {
        SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context);
        int count = (int) sharedPreferencesUtils.get(validateCodeKey, 0);
        // The window start is stamped only on the first request, so five requests spread over 40
        // minutes block further ones until an hour after the first.
        if (count == 0) {
            // 开始计时
            sharedPreferencesUtils.put(oneHourKey, System.currentTimeMillis());
        }
        count++;
        sharedPreferencesUtils.put(validateCodeKey, count);

    }

}

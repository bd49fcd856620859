/*
 * Wraps one SharedPreferences file, named by SHARED_PREFERENCES, in a process-wide singleton. A
 * setter picks the put method by the value's runtime type, and typed getters fall back to false,
 * "", 0 or 0f. getInstans builds the instance from the first Activity passed in, and later calls
 * ignore their argument. A single Editor is created in the constructor and reused, and every write
 * commits synchronously.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存工具类
 */

public class CacheUtils {

    public static final String SHARED_PREFERENCES = "CacheUtils";

    public static final String FirstApp = "FirstApp";

    public static final String YUYAN = "YUYAN";
    public static final String CITY = "CITY";
    public static final String CHEXING = "CHEXING";

    private static CacheUtils mCacheUtils;

    private SharedPreferences mPreferences;

    private SharedPreferences.Editor mEditor;

    public static final String ROLE_SELECT = "ROLE_SELECT";


    /**
     * <h2>创建唯一的CacheUtils对象</h2>
     */
    public static CacheUtils getInstans(Activity mActivity) {
        // Only the first caller's Activity is used; it supplies the preferences file for the rest
        // of the process.
        if (mCacheUtils == null) {
            mCacheUtils = new CacheUtils(mActivity);
        }
        return mCacheUtils;
    }

    private CacheUtils(Activity mActivity) {
        // Mode 0 is Context.MODE_PRIVATE.
        mPreferences = mActivity.getSharedPreferences(SHARED_PREFERENCES, 0);
        mEditor = mPreferences.edit();
    }

    /**
     * 保存各种类型的数据（boolean、String、int、float）
     */
    public void setData(String key, Object object) {
        // Values of any other type, such as Long or Double, and null values are not stored, yet
        // commit still runs.
        if (object instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) object);
        } else if (object instanceof String) {
            mEditor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            mEditor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            mEditor.putFloat(key, (Float) object);
        }
        // commit writes to disk on the calling thread; its success flag is discarded.
        mEditor.commit();
    }

    /**
     * 获取boolean类型的数据
     */
    public Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * 获取String类型的数据
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * 获取int类型的数据
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    /**
     * 获取float类型的数据
     */
    public Float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public Float getFloat(String key, Float defValue) {
        return mPreferences.getFloat(key, defValue);
    }

    /**
     * 清除所有数据
     */
    public void clearAll(Context mContext) {
        // Removes every key in this preferences file, not only the keys named by the constants
        // above.
        mEditor.clear();
        mEditor.commit();
    }
}

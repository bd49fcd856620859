/*
 * Resolves, compares and applies the app's display language. isSameWithSetting checks the locale
 * the resources use now against getAppLocale. changeAppLanguage writes a locale into the
 * resources' configuration and, when persistence is true, stores its language code under the key
 * that getAppLocale reads.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: the saved "language" setting ("zh" or "en"), else the device's.
 */
public class LanguageUtils {

    public static Locale getAppLocale(Context context) {
        String language = (String) SharedPreferencesUtils.getInstance(context).get("language", "");
        if (TextUtils.isEmpty(language)) {
            return Locale.getDefault();
        }
        // Any other non-empty value, such as "en", gives English.
        return language.startsWith("zh") ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }

    public static boolean isSameWithSetting(Context context) {
        Locale current = context.getResources().getConfiguration().locale;
        // Only language codes are compared, so zh_CN and zh_TW count as equal.
        return current.getLanguage().equals(getAppLocale(context).getLanguage());
    }

    public static void changeAppLanguage(Context context, Locale locale, boolean persistence) {
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        if (persistence) {
            SharedPreferencesUtils.getInstance(context).put("language", locale.getLanguage());
        }
    }
}

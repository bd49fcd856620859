package com.lenovo.thinkplus.utils;

import android.text.TextUtils;

public class ChineseAndEnglishUtils {

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean isChinese(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (char c : text.toCharArray()) {
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text holds at least one Latin letter.
     */
    public static boolean isEnglish(String text) {
        return !TextUtils.isEmpty(text) && text.matches("(?s).*[a-zA-Z].*");
    }
}

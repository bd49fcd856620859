/*
 * Static string helpers that keep no state beyond one precompiled URL pattern: blank checks,
 * case-insensitive colouring of a key, cutting to a GBK byte budget, comma list conversion, URL
 * matching and clipboard copying.
 */
package com.lenovo.thinkplus.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern WEB_URL = Pattern.compile(
            "^((https?|ftp)://|www\\.)[\\w\\-]+(\\.[\\w\\-]+)+([\\w\\-.,@?^=%&:/~+#!$*'()\\[\\];]*)?$",
            Pattern.CASE_INSENSITIVE);

    /**
     * Whitespace-only text and the word null in any case also count as empty, so " NULL " gives
     * true.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Colours every occurrence of key in text (ignoring case). start and end move the start and
     * the end of each coloured range.
     */
    public static SpannableStringBuilder highlight(String text, String key, String color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return builder;
        }
        String lowerText = text.toLowerCase();
        String lowerKey = key.toLowerCase();
        // Search runs on lowercased copies but spans go on the original text, and it resumes after
        // the whole key, so "aaa" with key "aa" colours only the first two characters. Key "lo"
        // found at index 3 with start -1 and end 1 colours 2 to 6, clipped to the text.
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            int from = Math.max(0, index + start);
            int to = Math.min(text.length(), index + key.length() + end);
            if (from < to) {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = lowerText.indexOf(lowerKey, index + key.length());
        }
        return builder;
    }

    /**
     * Cuts str to at most length bytes (GBK), never inside a character.
     */
    public static String substring(String str, int length) throws UnsupportedEncodingException {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int bytes = 0;
        // Stops at the first character that does not fit, so "ab中" with length 3 gives "ab", since
        // 1 + 1 + 2 GBK bytes would be 4; a length of 0 or less gives "".
        for (int i = 0; i < str.length(); i++) {
            String c = str.substring(i, i + 1);
            int len = c.getBytes("GBK").length;
            if (bytes + len > length) {
                break;
            }
            bytes += len;
            sb.append(c);
        }
        return sb.toString();
    }

    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Each piece is trimmed and blank ones are dropped, so " a, ,b " becomes [a, b].
        for (String item : str.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    public static String listToString(List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            // A null element is appended as the text null; elements are joined by bare commas.
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static boolean isWebUrl(String str) {
        return !TextUtils.isEmpty(str) && WEB_URL.matcher(str.trim()).matches();
    }

    public static void copyTxt(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}

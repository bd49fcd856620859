/*
 * Filters typed or pasted text for an amount field: it allows only digits and dots, at most one
 * decimal point that cannot come first, no digit straight after a lone "0", at most two decimals,
 * and a value no greater than 99999999.
 */
package com.lenovo.SmartOffice.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>输入限制</p>
 */
public class CashierInputFilter implements InputFilter {

    /**数字与小数点*/
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    /**0*/
    private static final String ZERO = "0";

    /**金额最大值*/
    private static final int MAX_VALUE = 99999999;

    /**小数点*/
    private static final String POINTER = ".";

    /**小数点后限制位数*/
    private static final int POINTER_LENGTH = 2;

    /**
     * Returning "" rejects the new text. Returning dest.subSequence(dstart, dend) puts back the
     * text being replaced, so the field keeps its old contents.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        /**输入为空，清空*/
        if (TextUtils.isEmpty(sourceText)) return "";

        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) return "";

            if (POINTER.equals(source.toString())) return "";
            /**验证小数点位数*/
            int index = destText.indexOf(POINTER);
            // The distance from the existing point to the edit's end marks the decimal slot. With
            // "12.34" and the cursor at the end, 5 - 2 = 3, which is over 2, so a third decimal is
            // rejected.
            int length = dend - index;
            if (length > POINTER_LENGTH)
                return dest.subSequence(dstart, dend);
        } else {
            if (!matcher.matches()) return "";

            // This blocks a point typed into an empty field, and any non-point text typed after a
            // lone "0". So "0" followed by "5" is refused, while "0." is allowed.
            if ((POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) || (!POINTER.equals(source.toString()) && ZERO.equals(destText))) return "";
        }

        /**判断是否大于最大值*/
        double money;
        try {
            // The new text is appended to the end whatever the cursor position. A paste such as
            // "1.2.3" fails to parse and is rejected, and "99999999" plus "1" exceeds MAX_VALUE.
            money = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (money > MAX_VALUE)
            return dest.subSequence(dstart, dend);

        // The typed text goes in unchanged, replacing any selected text.
        return sourceText;
    }
}

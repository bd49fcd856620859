/*
 * Cancels any edit that would leave the field holding something other than a plain integer without
 * a leading zero and no greater than MAX_VALUE.
 */
package com.lenovo.SmartOffice.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <p>整数输入限制：只能输入数字，不能以0开头，不超过MAX_VALUE</p>
 */
public class IntegerInputFilter implements InputFilter {

    /** 最大值 */
    public int MAX_VALUE = 9999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit, e.g. dest "12" with "3" inserted at 2
        // gives "123".
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // Clearing the field is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // Returning the replaced span of dest keeps the old text. The length check stops
        // Long.parseLong from overflowing. With MAX_VALUE 9999, "05" fails the pattern and "10000"
        // fails the range check.
        if (!result.matches("0|[1-9][0-9]*") || result.length() > 10 || Long.parseLong(result) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

/*
 * Caps a text field's length: input that fits passes unchanged, and input that would overflow is
 * cut to the free space with a toast.
 */
package com.lenovo.SmartOffice.shop.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 限制输入字数，超出时截断并提示
 */
public class CustomCoinNameFilter implements InputFilter {
    private final int mMaxLength;
    private final Context mContext;
    private final String mToast;

    public CustomCoinNameFilter(int maxLength, Context context, String toast) {
        mMaxLength = maxLength;
        mContext = context;
        mToast = toast;
    }

    /**
     * keep is the room left once the replaced range is removed. Example: max 10 with 8 characters
     * present and nothing selected gives keep = 10 - 8 = 2, so typing 5 characters keeps the first
     * 2. With 10 characters present and 3 selected, keep = 10 - 7 = 3.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Returning null tells the framework to accept the original input unchanged.
            return null;
        }
        Toast.makeText(mContext, mToast, Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            // No room left, so the input is dropped entirely; the toast above still shows.
            return "";
        }
        return source.subSequence(start, start + keep);
    }
}

package com.lenovo.SmartOffice.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * <p>金额输入限制：数字与一个小数点，小数点后最多2位，不以0开头（0.xx除外），不超过99999999</p>
 * 按输入后的整段文字判断，不合规则时本次输入不生效
 */
public class NewCashierInputFilter implements InputFilter {

    /** 金额最大值 */
    private static final double MAX_VALUE = 99999999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("(0|[1-9][0-9]*)(\\.[0-9]{0,2})?") || Double.parseDouble(result) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

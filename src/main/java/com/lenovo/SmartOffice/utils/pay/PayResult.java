/*
 * Splits a payment result string on semicolons and keeps two values, the status and the result,
 * each taken from between its key's "={" and the entry's last "}". Other entries, such as memo,
 * are ignored.
 */
package com.lenovo.SmartOffice.utils.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，格式如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested first, because it also starts with "result" and would
            // otherwise be stored as the result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        // An entry without the "key={" prefix, or without a closing brace after it, yields an
        // empty string. For result={a{b}} the value is a{b}, because the last brace closes it.
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

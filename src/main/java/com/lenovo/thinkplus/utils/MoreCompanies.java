package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * A user can belong to several companies; their names come as one comma-separated text.
 */
public class MoreCompanies {

    /**
     * The company names joined the way the app's language writes a list: "A、B" in Chinese,
     * "A, B" in English.
     */
    public static String getLanguageFormat(String companies, Context context) {
        if (TextUtils.isEmpty(companies)) {
            return "";
        }
        String separator = Constants.isEnglish(context) ? ", " : "、";
        StringBuilder builder = new StringBuilder();
        for (String company : companies.split("[,，]")) {
            if (TextUtils.isEmpty(company.trim())) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(company.trim());
        }
        return builder.toString();
    }
}

// Stand-in for the CPCN payment SDK: no payment app or service here, so nothing is paid; keeps each request for a caller to read.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CPCNPay {
    private static final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());

    public static void weixinPay(Activity activity, String appId, String authCode) {
        requests.add(new String[]{"weixin", appId, authCode});
    }

    public static void zhifubaoPay(Activity activity, String authCode, String scheme) {
        requests.add(new String[]{"zhifubao", scheme, authCode});
    }

    /**
     * Every request so far, oldest first: {channel, app id or scheme, auth code}.
     */
    public static List<String[]> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }
}

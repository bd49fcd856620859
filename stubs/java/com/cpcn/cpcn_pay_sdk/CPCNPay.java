// Stand-in for the CPCN payment SDK: no payment app or service here, so nothing is paid; keeps each request for a caller to read. As the payment app does on returning, it reports to the paying screen (the app's PayCallBack) cancelled, unless a caller set another result through setResult.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lenovo.SmartOffice.utils.pay.PayCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CPCNPay {
    private static final List<String[]> requests = Collections.synchronizedList(new ArrayList<String[]>());
    private static volatile PayCallBack.CallBackType result = PayCallBack.CallBackType.cancel;

    public static void weixinPay(Activity activity, String appId, String authCode) {
        requests.add(new String[]{"weixin", appId, authCode});
        answer(activity);
    }

    public static void zhifubaoPay(Activity activity, String authCode, String scheme) {
        requests.add(new String[]{"zhifubao", scheme, authCode});
        answer(activity);
    }

    /**
     * The result the following payments report; null restores cancelled.
     */
    public static void setResult(PayCallBack.CallBackType type) {
        result = type == null ? PayCallBack.CallBackType.cancel : type;
    }

    private static void answer(Activity activity) {
        if (activity instanceof PayCallBack) {
            PayCallBack.CallBackType type = result;
            new Handler(Looper.getMainLooper()).post(() -> ((PayCallBack) activity).payCallBack(type));
        }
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

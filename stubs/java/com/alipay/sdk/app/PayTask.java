// Stand-in for the Alipay payment SDK: no payment app or service here, so every payment answers cancelled (6001) unless a caller set another status through setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static volatile String resultStatus = CANCELLED;
    private static volatile String lastOrderInfo;

    private Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The status the following payments answer; null restores cancelled.
     */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? CANCELLED : status;
    }

    /**
     * The order string of the latest payment.
     */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String status = resultStatus;
        String memo = CANCELLED.equals(status) ? "用户取消" : "";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    public String getVersion() {
        return "0";
    }
}

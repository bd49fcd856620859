/*
 * Listens for session-expiry broadcasts: each one is logged, and the intent action is compared
 * with the USER_SESSION_OVERDUE action only when CommonUtil reports that the app is not in the
 * background.
 */
package com.lenovo.thinkplus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.LogUtils;

/**
 * 用户会话过期广播监听
 */
public class SessionBroadcaseReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("user_Session---过期---BroadcaseReceiver");
        if (!CommonUtil.isBackground(context)) {
            if (intent.getAction().equals("android.intent.action.USER_SESSION_OVERDUE")) {

            }
        }

    }
}

/*
 * Turns alarm broadcasts into sticky EventBus string events: action "111" posts "No_true", "222"
 * posts "No_false", and any other action is ignored.
 */
package com.lenovo.thinkplus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lenovo.thinkplus.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收闹钟广播并通过 EventBus 转发
 */
public class AlarmBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("111".equals(intent.getAction())) {
            LogUtils.e("AlarmBroadCastReceiver" + intent.getAction());
            // Sticky posting keeps the latest string, so a subscriber that registers after the
            // alarm fired still receives it.
            EventBus.getDefault().postSticky("No_true");
        } else if ("222".equals(intent.getAction())) {
            EventBus.getDefault().postSticky("No_false");
            LogUtils.e("AlarmBroadCastReceiver" + intent.getAction());
        }



    }

}

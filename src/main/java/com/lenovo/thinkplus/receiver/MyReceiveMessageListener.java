/*
 * Forwards received instant messages as sticky EventBus events and lets MessageNotificationManager
 * decide whether to notify, storing the latest load_history flag in MyApplication for other code
 * to read. Messages that arrive with hasPackage true are never forwarded.
 */
package com.lenovo.thinkplus.receiver;

import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.notification.MessageNotificationManager;
import com.lenovo.thinkplus.utils.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收消息并按需发出通知
 */
public class MyReceiveMessageListener extends RongIMClient.OnReceiveMessageWrapperListener {

    @Override public boolean onReceived(Message message, int left, boolean hasPackage, boolean
            load_history) {

        LogUtils.e("onReceived+hasPackage==11111======" + System.currentTimeMillis() + hasPackage + load_history);
        LogUtils.e("MyReceiveMessageListener--" + message.toString());
        MyApplication.load_history = load_history;
        // The last message of a batch is forwarded whether or not history is loading; when it is
        // history, the shared flag is reset to false, so it ends cleared after a history batch.
        if (left == 0 && !hasPackage) {//最后一条消息
            if (load_history) {
                MyApplication.load_history = false;
                LogUtils.e("onReceived+hasPackage===4444444=====" + System.currentTimeMillis() + "isRefresh===");
                EventBus.getDefault().postSticky(message);
                MessageNotificationManager.getInstance().notifyIfNeed(MyApplication.getContext(), message, left);
            } else {
                LogUtils.e("onReceived+hasPackage===55555=====" + System.currentTimeMillis() + "isRefresh===");
                MessageNotificationManager.getInstance().notifyIfNeed(MyApplication.getContext(), message, left);
                EventBus.getDefault().postSticky(message);
            }

        } else {//不是最后一条消息
            // Earlier messages of a batch are forwarded only while history is loading; for
            // example, left=3, hasPackage=false, load_history=false posts nothing and only stores
            // the flag.
            if (left != 0 && !hasPackage) {

                if (load_history) {
                    LogUtils.e("onReceived+hasPackage===66666=====" + System.currentTimeMillis() + "isRefresh===");
                    EventBus.getDefault().postSticky(message);
                    MessageNotificationManager.getInstance().notifyIfNeed(MyApplication.getContext(), message, left);
                }

            }
        }

        return false;
    }

}

/*
 * Handles push notifications from the Rong push library. On MIUI or EMUI, arrival only turns on
 * voice and vibration and returns false, and a click opens HomeActivity directly. On other systems
 * the receiver posts its own notification on arrival and returns false for clicks.
 */
package com.lenovo.thinkplus.receiver;

import android.content.Context;
import android.content.Intent;

import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.notification.MessageNotificationManager;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.Rom;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 通过集成 io.rong.push 库里的 PushMessageReceiver 类来接收 push 消息
 */
public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtils.e("------onNotificationMessageArrived----" + JsonUtils.toJson(pushNotificationMessage));
        //消息数据转换成json
        JsonUtils.toJson(pushNotificationMessage);

        if (Rom.isMiui() || Rom.isEmui()) {
            MessageNotificationManager.getInstance().openVoiceVibrate(context);
            return false;
        } else {
            // During quiet time nothing is shown, yet true is still returned, just as after a
            // notification is posted.
            if (MessageNotificationManager.getInstance().isInQuietTime()) {
                return true;
            }

            // Conversations whose type name is "system" get no notification from this receiver.
            if (!"system".equals(pushNotificationMessage.getConversationType().getName())) {
                MessageNotificationManager.getInstance().notify(context, pushNotificationMessage, 0);
            }

            return true;
        }
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        LogUtils.e("------onNotificationMessageClicked----" + pushType + "类型" + JsonUtils.toJson(pushNotificationMessage));

        if (Rom.isMiui() || Rom.isEmui()) {
            //  结合miui和emui的点击打开消息
            getIntent(context, JsonUtils.toJson(pushNotificationMessage).getString("conversationType"));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String pushId, long l) {
        super.onThirdPartyPushState(pushType, pushId, l);

        // Logs the third-party push state report, printing the long value as the error code
        // alongside the push id and push type.
        LogUtils.e("错误码--" + l + "  action--" + pushId + "  Type--" + pushType);
    }



    /**
     * Opens HomeActivity with the extra type set to 0. FLAG_ACTIVITY_NEW_TASK is required because
     * a receiver's context is not an Activity, and startActivity would fail without it.
     */
    private static void getIntent(Context context,String conversationType) {
        LogUtils.e("------type---" + conversationType);

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("type",0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}

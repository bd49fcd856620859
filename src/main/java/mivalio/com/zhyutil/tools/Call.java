/*
 * Places a phone call after a permission and confirmation flow. CALL_PHONE is requested through
 * ZhyPermissionsUtils.start with a message for the denied case, and the lambda creates a confirm
 * dialog. Only the right button acts: it checks that the SIM is ready, checks the permission again
 * and then starts ACTION_CALL on a tel: URI.
 */
package mivalio.com.zhyutil.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;

public class Call {
    public static void call(Activity activity, final String phone) {
        ZhyPermissionsUtils.start(activity,"拨打电话权限暂未开启，请在设置中开启",()->new DialogUtils(activity, "确定要拨打电话吗?", phone, "取消", "确定") {
            @Override
            public void doClickLeft() {

            }

            @Override
            public void doClickRight() {
                //判断sim卡是否可用
                TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                // Any SIM state other than ready, such as absent or locked, shows a toast and
                // stops before a call is attempted.
                if(telManager.getSimState() != TelephonyManager.SIM_STATE_READY){
                    VcTost.newInstance(activity).toast( "请确认sim卡是否插入或者sim卡暂时不可用");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                // If the permission was revoked by the time of the click, this returns silently
                // instead of letting ACTION_CALL throw a SecurityException.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                activity.startActivity(intent);
            }
        },Manifest.permission.CALL_PHONE);
    }
}

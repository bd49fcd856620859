/*
 * Asks the server for a number to dial, using the given type, demandBaseId and calleeId, and
 * reports the outcome through Listener. If the response code is "1", the listener gets an empty
 * string and call then shows a confirmation dialog. Otherwise the listener gets the server's
 * message or a fixed network-failure text. call builds its dialog only inside the
 * ZhyPermissionsUtils callback for CALL_PHONE, and the call button checks the SIM state before
 * dialing.
 */
package com.lenovo.SmartOffice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.url.HttpPost;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;

public class CallPhoneUtils {
    public static void getPhone(Activity activity, String type, String demandBaseId, String calleeId, Listener listener) {
        new HttpPost<>(activity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String params) {
                // Any code other than "1" counts as a failure, and the server's msg is passed on
                // as-is.
                if (!"1".equals(bean.getCode())) {
                    listener.finish(bean.getMsg());
                    return;
                }

                // An empty message means success. The listener runs before the dialog opens, and
                // the number is read with toString on the response data.
                listener.finish("");
                call(activity, bean.getData().toString());
            }

            @Override
            public void error(String msg) {
                // Transport errors get one fixed message, whatever the cause.
                listener.finish("请求服务器失败！");
            }
        }).post("https://shop.example/index/getCallMobile", "CallPhoneUtils", new HttpParamsUtils("隐私通话")
                .put("type", type)
                .put("demandBaseId", demandBaseId)
                .put("calleeId", calleeId));
    }

    public static void call(Activity activity, String phone) {
        // The dialog is built only inside this callback, so it appears only after the CALL_PHONE
        // permission step lets it through.
        ZhyPermissionsUtils.start(activity, "拨打电话权限暂未开启，请在设置中开启", () -> {
            new BaseDialogUtils(activity, R.layout.dialog_call_mobile, 0.9f) {
                @Override
                protected boolean convert(Holder holder) {
                    holder.setText(R.id.m_phone, phone);
                    holder.getView(R.id.m_click).setOnClickListener(view -> {
                    });
                    holder.getView(R.id.m_cancel).setOnClickListener(view -> {
                        dismiss();
                    });
                    holder.getView(R.id.m_call).setOnClickListener(view -> {
                        // The dialog is dismissed before the SIM check, so a failed check shows
                        // the toast with the dialog already closed.
                        dismiss();

                        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                        // Any SIM state other than READY stops the call with a toast.
                        if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
                            VcTost.newInstance(activity).toast("请确认sim卡是否插入或者sim卡暂时不可用");
                            return;
                        }

                        // ACTION_CALL places the call directly without the dialer's confirmation
                        // screen, which is why CALL_PHONE is needed.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        activity.startActivity(intent);
                    });

                    return true;
                }
            };
        }, Manifest.permission.CALL_PHONE);
    }

    public interface Listener {
        void finish(String msg);
    }
}

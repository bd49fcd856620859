/*
 * Keeps the last toast in a static field shared by all instances, so each new message cancels
 * whatever toast any instance showed before.
 */
package mivalio.com.zhyutil.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示框，连续提示时只显示最新的一条
 */
public class VcTost {
    private static Toast mToast;
    private Context mContext;

    private VcTost(Context context) {
        // The application context keeps the static toast from holding on to an activity.
        mContext = context.getApplicationContext();
    }

    public static VcTost newInstance(Context context) {
        return new VcTost(context);
    }

    /**
     * 空内容不提示
     */
    public void toast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.show();
    }
}

/*
 * Loads the user profile for AccountInfoActivity and fills its email, phone and verification
 * views, or closes the screen when the stored TGT is rejected. The TGT is read from DataStore when
 * the task is built, keyed by the account name at that moment. It is sent with that name to
 * AccountApi.getUserInfo in the background. On a USS-0120 error with a non-empty TGT, the
 * background step logs out first, and the UI step then shows a toast, sets a canceled result and
 * finishes.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lenovo.lsf.lenovoid.data.DataStore;
import com.lenovo.lsf.lenovoid.net.AccountApi;
import com.lenovo.lsf.lenovoid.net.UserInfo;
import com.lenovo.lsf.lenovoid.userauth.LogoutHelper;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.ResourceUtil;

final class UserInfoLoadTask extends AsyncTask
{

    private UserInfoLoadTask(AccountInfoActivity accountinfoactivity)
    {
        super();
        activity = accountinfoactivity;
        DataStore.getInstance();
        tgtData = DataStore.getData(accountinfoactivity, "TgtData", activity.accountName);
    }

    /**
     * The byte argument is ignored.
     */
    UserInfoLoadTask(AccountInfoActivity accountinfoactivity, byte byte0)
    {
        this(accountinfoactivity);
    }

    protected final void onPostExecute(Object obj)
    {
        UserInfo userInfo = (UserInfo)obj;
        // The task slot is cleared before the finishing check, so it is freed even when the views
        // are left untouched.
        AccountInfoActivity.clearUserInfoLoadTask(activity);
        if(activity.isFinishing())
            return;
        if(userInfo != null && userInfo.getErrorCode() == null)
        {
            activity.userInfo = userInfo;
            // The hidden tip keeps its layout space.
            if(userInfo.isVerified())
                activity.verifyTipView.setVisibility(View.INVISIBLE);
            else
                activity.verifyTipView.setVisibility(View.VISIBLE);
            // A bind counts only when the bind info exists and its account is non-empty.
            if(userInfo.getBindInfo() != null && !TextUtils.isEmpty(userInfo.getBindInfo().getAccount()))
            {
                activity.isBound = true;
                activity.accountName = userInfo.getUserName();
                if(activity.accountName.contains("@"))
                {
                    activity.emailText.setText(activity.accountName);
                    activity.emailActionText.setText(activity.getStringId("info_modify"));
                    activity.phoneText.setText(activity.formatAccount(userInfo.getBindInfo().getAccount()));
                    activity.phoneActionText.setText(activity.getStringId("info_modify"));
                } else
                {
                    activity.phoneText.setText(activity.formatAccount(activity.accountName));
                    activity.phoneActionText.setText(activity.getStringId("info_modify"));
                    activity.emailText.setText(userInfo.getBindInfo().getAccount());
                    activity.emailActionText.setText(activity.getStringId("info_modify"));
                }
            } else
            {
                // When unbound, the row that matches the account name shows it with a modify
                // action, and the other row shows the bind tip with the unbind label.
                activity.isBound = false;
                if(activity.accountName.contains("@"))
                {
                    activity.emailText.setText(activity.accountName);
                    activity.emailActionText.setText(activity.getStringId("info_modify"));
                    activity.phoneText.setText(activity.getStringId("info_subtitle_bind_tip"));
                    activity.phoneActionText.setText(activity.getStringId("info_unbind"));
                } else
                {
                    activity.phoneText.setText(activity.formatAccount(activity.accountName));
                    activity.phoneActionText.setText(activity.getStringId("info_modify"));
                    activity.emailText.setText(activity.getStringId("info_subtitle_bind_tip"));
                    activity.emailActionText.setText(activity.getStringId("info_unbind"));
                }
            }
        } else
        {
            // Any failure, including a null result, hides the verify tip and marks the account
            // unbound.
            activity.verifyTipView.setVisibility(View.INVISIBLE);
            activity.isBound = false;
            // USS-0120: the stored TGT is no longer valid
            if(userInfo != null && "USS-0120".equals(userInfo.getErrorCode()) && !TextUtils.isEmpty(tgtData))
            {
                // doInBackground has already called logout under the same condition.
                Toast.makeText(activity, ResourceUtil.getId(activity, "string", "com_lenovo_lsf_tgt_error"), Toast.LENGTH_SHORT).show();
                AccountInfoActivity.setResultCanceled(activity);
                activity.finish();
            }
        }
        // This runs on every path past the finishing check, including right after finish() in the
        // USS-0120 case.
        AccountInfoActivity.showDefaultAvatar(activity);
    }

    protected final Object doInBackground(Object params[])
    {
        UserInfo userInfo = AccountApi.getUserInfo(activity.getBaseContext(), activity.accountName, tgtData);
        if(userInfo != null && !TextUtils.isEmpty(tgtData) && "USS-0120".equals(userInfo.getErrorCode()))
        {
            LogUtil.log("AccountInfoActivity", "userinfo USS-0120 logout");
            LogoutHelper.logout(activity, activity.accountName, false);
        }
        return userInfo;
    }

    private String tgtData;
    final AccountInfoActivity activity;
}

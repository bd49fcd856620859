/*
 * Logs the current account out in the background while a progress dialog is shown, then closes
 * AccountInfoActivity. AccountInfoCallback creates this task only when activity.logoutTask is null
 * and stores it there. onPostExecute resets that field, so a later confirm can start a new logout.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.userauth.LogoutHelper;
import com.lenovo.lsf.lenovoid.utility.DialogUtil;
import com.lenovo.lsf.lenovoid.utility.LogUtil;

final class LogoutTask extends AsyncTask
{

    private LogoutTask(AccountInfoActivity accountinfoactivity)
    {
        super();
        activity = accountinfoactivity;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    LogoutTask(AccountInfoActivity accountinfoactivity, byte byte0)
    {
        this(accountinfoactivity);
    }

    protected final void onPreExecute()
    {
        progressDialog = new ProgressDialog(activity);
        DialogUtil.showProgressDialog(activity.getBaseContext(), progressDialog, activity.getString(activity.getStringId("lenovouser_userinfo_logouting")));
    }

    protected final void onPostExecute(Object obj)
    {
        activity.logoutTask = null;
        try
        {
            // A failure to dismiss is only logged, so finish still runs.
            progressDialog.dismiss();
        }
        catch(Exception exception)
        {
            LogUtil.log("AccountInfoActivity", exception.toString());
        }
        // The activity finishes whatever LogoutHelper.logout returned; the result is never read.
        activity.finish();
    }

    protected final Object doInBackground(Object params[])
    {
        LogUtil.log("AccountInfoActivity", "user choosed logout");
        return LogoutHelper.logout(activity, activity.accountName, true);
    }

    private ProgressDialog progressDialog;
    final AccountInfoActivity activity;
}

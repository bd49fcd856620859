/*
 * Fetches extra account details for AccountInfoActivity and applies two of them: the country code
 * kept by CommonUtil and, for non-overseas users, an optional notice dialog. The background step
 * gets an ST and calls AccountApi.getUserExtraInfo. The UI step first frees the activity's task
 * slot, then acts only on a non-null result that has no error code.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.STInfo;
import com.lenovo.lsf.lenovoid.UserExtraInfo;
import com.lenovo.lsf.lenovoid.net.AccountApi;
import com.lenovo.lsf.lenovoid.userauth.StInfoProvider;
import com.lenovo.lsf.lenovoid.utility.CommonUtil;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.RegionUtil;

final class UserExtraInfoTask extends AsyncTask
{

    private UserExtraInfoTask(AccountInfoActivity accountinfoactivity)
    {
        super();
        activity = accountinfoactivity;
    }

    /**
     * The byte argument is ignored.
     */
    UserExtraInfoTask(AccountInfoActivity accountinfoactivity, byte byte0)
    {
        this(accountinfoactivity);
    }

    protected final void onPostExecute(Object obj)
    {
        UserExtraInfo extraInfo = (UserExtraInfo)obj;
        AccountInfoActivity.clearUserExtraInfoTask(activity);
        if(extraInfo != null)
        {
            LogUtil.log("AccountInfoActivity", (new StringBuilder("userExtraInfo:")).append(extraInfo.toString()).toString());
            if(extraInfo.getErrorCode() == null)
                if(!RegionUtil.isOverseas(activity))
                {
                    // Only status "2" hands the title, message and link to showNoticeDialog.
                    if("2".equals(extraInfo.getStatus()))
                        AccountInfoActivity.showNoticeDialog(activity, extraInfo.getTitle(), extraInfo.getMessage(), extraInfo.getLink());
                    // Non-overseas users get the fixed code "+86" whether or not the notice was
                    // shown.
                    CommonUtil.setCountryCode("+86");
                    return;
                } else
                {
                    // Overseas users take the code from the server and never see the notice, even
                    // when the status is "2".
                    CommonUtil.setCountryCode(extraInfo.getCountryCode());
                }
        }
    }

    /**
     * No loading indicator is shown for this request.
     */
    protected final void onPreExecute()
    {
    }

    protected final Object doInBackground(Object params[])
    {
        STInfo stInfo = StInfoProvider.getStInfo(activity, "account_realm.service.example", true);
        return AccountApi.getUserExtraInfo(activity, "account_realm.service.example", stInfo.getSt());
    }

    final AccountInfoActivity activity;
}

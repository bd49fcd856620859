/*
 * Asks the server whether the signed-in account has a security question and updates
 * AccountInfoActivity to match. The background step gets an ST from StInfoProvider and passes it
 * to AccountApi.checkSafeQuestion. The UI step sets activity.hasSafeQuestion, the hint's
 * visibility and the action label, which switches between the modify and set texts.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;
import android.view.View;

import com.lenovo.lsf.lenovoid.STInfo;
import com.lenovo.lsf.lenovoid.net.AccountApi;
import com.lenovo.lsf.lenovoid.userauth.StInfoProvider;
import com.lenovo.lsf.lenovoid.utility.LogUtil;
import com.lenovo.lsf.lenovoid.utility.ToastUtil;

final class SafeQuestionCheckTask extends AsyncTask
{

    private SafeQuestionCheckTask(AccountInfoActivity accountinfoactivity)
    {
        super();
        activity = accountinfoactivity;
    }

    /**
     * The byte argument is ignored.
     */
    SafeQuestionCheckTask(AccountInfoActivity accountinfoactivity, byte byte0)
    {
        this(accountinfoactivity);
    }

    /**
     * A null result or a finishing activity leaves all views unchanged. clearSafeQuestionCheckTask
     * still runs in both cases.
     */
    protected final void onPostExecute(Object obj)
    {
        String result = (String)obj;
        AccountInfoActivity.clearSafeQuestionCheckTask(activity);
        if(!activity.isFinishing() && result != null)
        {
            LogUtil.debug("AccountInfoActivity", (new StringBuilder("HasSafeQuestionTask:")).append(result).toString());
            // "1": question set, "-1": none set, anything else: request failed
            if(result.equals("1"))
            {
                activity.hasSafeQuestion = true;
                activity.safeQuestionActionText.setText(activity.getStringId("info_modify"));
                activity.safeQuestionHint.setVisibility(View.INVISIBLE);
            } else
            if(result.equals("-1"))
            {
                activity.hasSafeQuestion = false;
                activity.safeQuestionHint.setVisibility(View.VISIBLE);
                activity.safeQuestionActionText.setText(activity.getStringId("info_set"));
            } else
            {
                // On an unrecognised answer the action label keeps whatever text it had, and the
                // hint is shown along with an error toast.
                activity.hasSafeQuestion = false;
                activity.safeQuestionHint.setVisibility(View.VISIBLE);
                ToastUtil.showErrorToast(activity);
                return;
            }
        }
    }

    /**
     * Nothing is shown while the check runs, so the UI gives no sign of progress.
     */
    protected final void onPreExecute()
    {
    }

    protected final Object doInBackground(Object params[])
    {
        // The same realm string goes to both StInfoProvider and checkSafeQuestion.
        STInfo stInfo = StInfoProvider.getStInfo(activity, "account_realm.service.example", true);
        return AccountApi.checkSafeQuestion(activity, "account_realm.service.example", stInfo.getSt());
    }

    final AccountInfoActivity activity;
}

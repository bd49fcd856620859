/*
 * Loads the account H5 page. In the background it fetches an ST, stores it on the activity as
 * stInfo and asks AccountApi for a page URL. On the UI thread it turns that URL into the final
 * address with buildH5Url and loads it into the activity's WebView. The loading dialog shown at
 * the start is dismissed here only when no URL came back.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.os.AsyncTask;

import com.lenovo.lsf.lenovoid.net.AccountApi;
import com.lenovo.lsf.lenovoid.userauth.StInfoProvider;
import com.lenovo.lsf.lenovoid.utility.LoadingUtil;
import com.lenovo.lsf.lenovoid.utility.ToastUtil;

final class H5PageLoadTask extends AsyncTask
{

    H5PageLoadTask(AccountH5InfoActivity accountH5InfoActivity)
    {
        super();
        activity = accountH5InfoActivity;
    }

    protected final void onPostExecute(Object obj)
    {
        String pageUrl = (String)obj;
        // The slot is cleared before branching, so it is freed whichever way the result goes.
        AccountH5InfoActivity.clearH5PageLoadTask(activity);
        if(pageUrl != null)
        {
            String url = activity.buildH5Url(pageUrl);
            activity.webView.setWebViewClient(activity.webViewClient);
            activity.webView.loadUrl(url);
            return;
        } else
        {
            LoadingUtil.dismissLoading();
            ToastUtil.showErrorToast(activity);
            return;
        }
    }

    protected final void onPreExecute()
    {
        LoadingUtil.showLoading(activity, activity.getStringId("common_msg_loading"));
    }

    protected final Object doInBackground(Object params[])
    {
        activity.stInfo = StInfoProvider.getStInfo(activity, "account_realm.service.example", true);
        return AccountApi.requestH5Url(activity, activity.stInfo.getSt());
    }

    final AccountH5InfoActivity activity;
}

/*
 * WebView client for AccountH5InfoActivity that keeps every URL starting with "http" inside the
 * same WebView. It treats any other scheme as the page's answer and passes that URL to
 * finishWithResult. It also dismisses the loading dialog whenever a page finishes.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lenovo.lsf.lenovoid.utility.LoadingUtil;
import com.lenovo.lsf.lenovoid.utility.LogUtil;

final class H5WebViewClient extends WebViewClient
{

    H5WebViewClient(AccountH5InfoActivity accountH5InfoActivity)
    {
        super();
        activity = accountH5InfoActivity;
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // A null URL is consumed and nothing is loaded.
        if(url == null)
            return true;
        try
        {
            // Non-http URLs are results handed back by the H5 page
            if(!url.startsWith("http"))
            {
                LogUtil.debug("AccountH5InfoActivity", (new StringBuilder("\u8FD4\u56DE\u7684:")).append(url).toString());
                AccountH5InfoActivity.finishWithResult(activity, url);
                return true;
            }
        }catch(Exception exception) { }
        // This line is also reached if the scheme check or finishWithResult throws, so the URL is
        // then loaded like a web address.
        webview.loadUrl(url);
        return true;
    }

    public final void onPageStarted(WebView webview, String url, Bitmap bitmap)
    {
        super.onPageStarted(webview, url, bitmap);
    }

    public final void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
        LoadingUtil.dismissLoading();
    }

    final AccountH5InfoActivity activity;
}

/*
 * Shows a JavaScript-enabled WebView and starts H5PageLoadTask as soon as the activity is created.
 * Package-level fields and static helpers let classes in this package read the ST, build the page
 * URL, and finish the activity with a result.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lenovo.lsf.lenovoid.STInfo;
import com.lenovo.lsf.lenovoid.utility.ResourceUtil;

/**
 * 账号资料的H5页：取ST后请求页面地址并打开；页面返回的非http地址作为结果交回并关闭
 */
public class AccountH5InfoActivity extends Activity {
    WebView webView;
    WebViewClient webViewClient;
    STInfo stInfo;
    private H5PageLoadTask h5PageLoadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webViewClient = new H5WebViewClient(this);
        h5PageLoadTask = new H5PageLoadTask(this);
        h5PageLoadTask.execute();
    }

    int getStringId(String name) {
        return ResourceUtil.getId(this, "string", name);
    }

    /**
     * 页面地址带上ST
     */
    String buildH5Url(String url) {
        // Appends st with "&" when the URL already has a query, otherwise with "?". For example,
        // page becomes page?st=X and page?a=1 becomes page?a=1&st=X. stInfo must be set before
        // this is called.
        return url + (url.contains("?") ? "&" : "?") + "st=" + Uri.encode(stInfo.getSt());
    }

    /** 取页面地址的任务结束 */
    static void clearH5PageLoadTask(AccountH5InfoActivity activity) {
        activity.h5PageLoadTask = null;
    }

    /** 页面返回结果 */
    static void finishWithResult(AccountH5InfoActivity activity, String result) {
        activity.setResult(RESULT_OK, new Intent().setData(Uri.parse(result)));
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first, and leaves the activity only when no
        // history remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Decides each navigation by its scheme prefix: web links reload in the same WebView, and anything
 * else becomes an ACTION_VIEW intent for another app.
 */
package mivalio.com.zhyutil.activity.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * http(s)链接在当前WebView中打开，其他协议（如tel:）交给系统
 */
public class MyCustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is needed when the WebView's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Both branches return true, so the WebView never performs the navigation itself; if no
        // app handles the link, nothing happens beyond the logged stack trace.
        return true;
    }
}

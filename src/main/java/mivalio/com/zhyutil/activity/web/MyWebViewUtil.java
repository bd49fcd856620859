/*
 * Finds a WebView by id in the given activity, applies one fixed set of settings and the
 * scheme-routing client, and either loads a page or returns the view; call it after
 * setContentView, because findViewById needs the inflated layout.
 */
package mivalio.com.zhyutil.activity.web;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 界面中WebView的通用设置
 */
public class MyWebViewUtil {

    /**
     * 设置webId对应的WebView并加载url
     */
    public void myWebViewUtil(Activity activity, int webId, String url) {
        myWebViewUtilLX(activity, webId).loadUrl(url);
    }

    /**
     * 只设置webId对应的WebView，不加载
     */
    public WebView myWebViewUtilLX(Activity activity, int webId) {
        WebView webView = activity.findViewById(webId);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits the page's declared width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets an https page load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new MyCustomWebViewClient());
        return webView;
    }
}

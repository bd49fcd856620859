/*
 * Shows one web page inside this screen. initSubViews sets up the WebView with JavaScript and DOM
 * storage, keeps link navigation inside it, and copies load progress to the progress bar and the
 * page title to the top bar. It then loads the "url" extra when that extra is non-empty. The
 * top-bar back arrow and the hardware back key both step back through the WebView history first,
 * and only leave the screen when there is no history left.
 */
package com.lenovo.thinkplus.activity.message;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.view.IBaseView;
import com.lenovo.thinkplus.widget.TopBarView;

/**
 * Shows the web page of a link from the chat (intent extra "url"); the title is the page's.
 */
public class RongYunWebActivity extends BaseActivity<IBaseView, BasePresenterImpl<IBaseView>> {
    private TopBarView topbar;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected BasePresenterImpl<IBaseView> initPresenter() {
        // This screen needs no presenter and returns null, so code added here must not rely on
        // mPresenter.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_activity_web;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        webView = findViewById(R.id.tp_web);
        progressBar = findViewById(R.id.tp_pb_web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays a page out at its declared width and
        // zooms out until it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only web pages open here; other schemes are not followed.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
                // True is returned for every URL, so the WebView never hands a link to another
                // app; http and https links are reloaded into this same view.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when a new load reports
                // less; for example, 35 shows it and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                topbar.setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing or empty extra loads nothing, which leaves the page blank; back then simply
        // finishes the screen.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListeners() {
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is web history to go back to; otherwise super
        // handles it as an ordinary back press.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources before the activity's own teardown; the view must not be
        // used after this.
        webView.destroy();
        super.onDestroy();
    }
}

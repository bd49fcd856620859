/*
 * Shows one article in a WebView: on start it posts the article id from the launching intent,
 * reads a jump URL from the reply and loads that page. The loading view covers the screen from the
 * request until a non-success reply, a request error or the page's onPageFinished callback. Both
 * the title-bar return button and the hardware back key step back through the WebView history
 * before closing the activity.
 */
package com.lenovo.SmartOffice.micro.website.information;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ServiceListBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.activity.web.MyCustomWebViewClient;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_work_web)
public class InfoDetailWebActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_web)
    WebView mWeb;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Filled only from a successful reply; its jump_url is the page loaded into mWeb.
     */
    ServiceListBean serviceListBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("详情");
        selectAPPArticle();
    }

    /**
     * Taps on m_title reach an empty case and do nothing.
     */
    @OnClick({R.id.m_title_return, R.id.m_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.m_title:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, returning true consumes the key. Otherwise the activity finishes
        // and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The request carries the intent extra articleId, which is null if the launcher did not supply
     * it. Only the code "1" counts as success.
     */
    public void selectAPPArticle() {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean baseBean, String json) {
                if ("1".equals(baseBean.getCode())) {
                    // The data object's toString output is what gets parsed into ServiceListBean.
                    serviceListBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<ServiceListBean>() {
                    });
                    loadContent(serviceListBean.jump_url);
                } else {
                    // On a non-success reply the content view is shown so the loading spinner does
                    // not stay up, and the server's message is toasted.
                    mLoadView.showContentView();
                    toast(baseBean.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/sjCase/selectAPPArticle", TAG,
                new HttpParamsUtils("selectAPPArticle")
                        .put("articleId", getIntent().getStringExtra("articleId")));
    }

    /**
     * Settings are applied before loadUrl, so the first page already loads with JavaScript, DOM
     * storage and no cache.
     */
    private void loadContent(String jump_url) {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings settings = mWeb.getSettings();
        settings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        settings.setDomStorageEnabled(true);
        mWeb.setWebViewClient(new MyCustomWebViewClient());
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWeb.setWebChromeClient(new WebChromeClient());
        mWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//页面静态资源加载完成后回调
                super.onPageFinished(view, url);
                // Hides the loading view opened in selectAPPArticle once the page has finished.
                mLoadView.showContentView();
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }

        });
        mWeb.loadUrl(jump_url);

    }

    public class AndroidJs {
    }

}

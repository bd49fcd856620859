package com.lenovo.SmartOffice.axianniu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.SharedBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.home.activity.MessageActivity;
import com.lenovo.SmartOffice.utils.SharedUtils;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.activity.web.MyWebViewUtil;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shop web page with a JavaScript bridge ("PAAS_DEMO") and WeChat H5 payment handling.
 */
@ZhyView(R.layout.activity_shop_web)
public class ShopWebActivity extends BaseActivity {


    private SharedUtils mSharedUtils;

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_title_right)
    ImageView mTitleRight;
    @BindView(R.id.m_web)
    WebView mWeb;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    @BindView(R.id.goCart)
    LinearLayout goCart;

    /**
     * Becomes true when the external payment app is launched, and false again once the order page
     * starts loading.
     */
    private Boolean openWX =false;
    @Override
    public void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout extend under a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setStatusBarColor(this, false);

        }
        mSharedUtils = new SharedUtils(mActivity);
        String url = getIntent().getStringExtra("url");
        Log.e("web","url:::"+url);
        UserInfoUtils.getInstans(mActivity).getUserBean();
        Log.e("web=","url:::"+url);
        MyWebViewUtil mwv = new MyWebViewUtil();
        mwv.myWebViewUtilLX(this, R.id.m_web);
        // The page's scripts reach the InterfaceShopH5 methods through the name PAAS_DEMO.
        mWeb.addJavascriptInterface(new InterfaceShopH5(),"PAAS_DEMO");

        // The cookie is set before loadUrl so that the first request already carries it.
        syncCookie(mActivity, url);
        mWeb.loadUrl(url);

        if (getIntent().getSerializableExtra("sharedBean") != null)
            sharedBean = (SharedBean) getIntent().getSerializableExtra("sharedBean");
        // The right title icon is visible only when a SharedBean extra was passed.
        mTitleRight.setVisibility(sharedBean == null ? View.INVISIBLE : View.VISIBLE);
        // Remote debugging of the WebView is turned on only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (getIntent().getStringExtra("title") != null) {
            mTitle.setText(getIntent().getStringExtra("title"));
        } else {

            mWeb.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Page titles that contain this fixed substring are ignored, so the previous
                    // title stays.
                    if (mTitle != null && !title.contains("服务平台")) {
                        mTitle.setText(title);
                    }
                }
            });

        }

        // The loading view stays up until onPageFinished.
        mLoadView.isFirstPost().showLoadingView();
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadView.showContentView();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // When the order page loads after the payment app was opened, history and cache
                // are cleared so that going back can't reach the payment pages again.
                if (openWX &&url.contains("portal.example/paas/pages/user/user?state=")){
                    view.clearHistory();
                    view.clearCache(true);
                    openWX = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                           SslError sslError) {
                // The default implementation cancels the load
                super.onReceivedSslError(webView, handler, sslError);
            }

            // Returning true means the WebView does not load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("weixin://wap/pay?")&&!openWX) {
                    openWX=true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivityForResult(intent,110);
                    webView.clearHistory();
                }else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")){
                    if (!openWX){

                        Map<String,String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer","http://merchant.example");
                        webView.loadUrl(url,extraHeaders);
                    }else {
                        if(mWeb.canGoBack()){
                            mWeb.goBack();
                        }else{
                            finish();
                        }
                    }
                }else if (!url.startsWith("weixin://")) {
                    return false;
                }
                return true;
            }



        });
    }

    SharedBean sharedBean;

    /**
     * The WebView calls these methods on a background thread, not the main thread, so every view
     * change is posted with runOnUiThread.
     */
    public class InterfaceShopH5{

        @JavascriptInterface
        public void showTitleBar(){
        }

        @JavascriptInterface
        public void hideTitleBar(){
        }

        @JavascriptInterface
        public void hideCart(){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goCart.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void showCart(){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goCart.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * The raw string from the page is passed unchanged to MessageActivity as the "shopInfo"
         * extra.
         */
        @JavascriptInterface
        public void shareProduct(String share){
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(ShopWebActivity.this, MessageActivity.class).putExtra("shopInfo",share));
                }
            });
        }

    }

    /**
     * Writes the user's auth and phone into the page's localStorage. It uses evaluateJavascript on
     * KitKat and later, and javascript: URLs on older versions.
     */
    public void writeData() {

        UserInfoBean b = UserInfoUtils.getInstans(mActivity).getUserBean();
        String auth = b.getAuth();
        String phone = b.getPhone();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        mWeb.evaluateJavascript("window.localStorage.setItem('auth','" + auth + "');", null);
        mWeb.evaluateJavascript("window.localStorage.setItem('mobile','" + phone + "');", null);
        }else {
            mWeb.loadUrl("javascript:localStorage.setItem('auth','" + auth + "');");
            mWeb.loadUrl("javascript:localStorage.setItem('mobile','" + phone + "');");
        }
    }

    //同步一下cookie
    private void syncCookie(Context context, String url) {
        // With a non-empty auth the value looks like {"auth":"a1","mobile":"p"}=android. With no
        // user or an empty auth it is only "{".
        UserInfoBean b = UserInfoUtils.getInstans(mActivity).getUserBean();
        String strURL = "{";
        if (b != null) {
            if (!TextUtils.isEmpty(b.getAuth())) {

                strURL += "\"auth\":\"" + b.getAuth() + "\",";
                strURL += "\"mobile\":\"" + b.getPhone() + "\"";
                strURL += "}=android";
            }
        }

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Session cookies are removed before the new one is set.
        cookieManager.removeSessionCookie();


        cookieManager.setCookie(url, strURL);
        // Flushes the cookie store so the value is saved before the page loads.
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, leads to the order page, because the payment
        // outcome is not read here.
        if (requestCode == 110){
            goToOrder();
        }
    }

    public void goToOrder(){
        // This is the order page that onPageStarted looks for while openWX is true.
        String url ="https://office.portal.example/paas/pages/user/user?state=0";
        syncCookie(mActivity, url);
        mWeb.loadUrl(url);
    }

    @OnClick({R.id.m_title_right, R.id.m_title_return, R.id.goCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                if(mWeb.canGoBack()){
                    mWeb.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.goCart:
                // Runs the page's own goCart script function.
                mWeb.loadUrl("javascript:goCart()");
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears all cookies whenever the activity pauses. They are set again only by initView and
        // goToOrder.
        removeCookie(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the WebView history first. With no history it finishes and also passes
        // the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}

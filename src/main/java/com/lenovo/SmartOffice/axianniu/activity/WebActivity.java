/*
 * Shows a web page named by the launching intent's "url" extra inside a WebView, under a title bar
 * and an optional share button. initView reads the intent extras, hands the url to MyWebViewUtil
 * and installs the chrome and view clients. When an "article_id" extra is present, it reports a
 * click on that article for a logged-in user. Back navigation, from the title arrow or the
 * hardware key, walks the WebView history before closing the activity. The share dialog reads the
 * sharedBean field set in initView, and share results come back to this activity through
 * UMShareListener.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.SharedBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SharedUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import mivalio.com.zhyutil.activity.web.MyWebViewUtil;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@ZhyView(R.layout.activity_web)
public class WebActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.m_web)
    WebView mWeb;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_title_right)
    ImageView mTitleRight;
    private SharedUtils mSharedUtils;
    /**
     * Stays null unless the launching intent carried a "sharedBean" extra; the share button is
     * hidden while it is null, and share() reads it without a null check.
     */
    SharedBean sharedBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before anything else because the share dialog's handlers call it.
        mSharedUtils=new SharedUtils(mActivity);

        final String mUrl = getIntent().getStringExtra("url");
        Log.e("web","url:::"+mUrl);
        new MyWebViewUtil().myWebViewUtil(this, R.id.m_web, mUrl);

        if (getIntent().getSerializableExtra("sharedBean")!=null) {
            sharedBean=(SharedBean) getIntent().getSerializableExtra("sharedBean");
        }
        // INVISIBLE hides the share icon but keeps its space in the title bar.
        mTitleRight.setVisibility(sharedBean==null?View.INVISIBLE:View.VISIBLE);

        // The title comes from the "title" extra when one is given; only otherwise is a chrome
        // client installed, so a fixed title is never replaced by the page's own title.
        if (getIntent().getStringExtra("title") != null) {
            mTitle.setText(getIntent().getStringExtra("title"));
        } else {
            mWeb.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    // The title view is nulled when the bindings are released, so a title that
                    // arrives after that is dropped.
                    if (mTitle == null) return;
                    mTitle.setText(title);
                }
            });
        }

        // The loading view covers the page until the first onPageFinished; later navigations call
        // showContentView again, which just keeps the content shown.
        mLoadView.isFirstPost().showLoadingView();
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadView.showContentView();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            /**  证书错误时取消加载  */
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            // Returning true stops the WebView from loading the url itself. tel: links open the
            // dialer. http and https links that pass the pattern below are left to the default
            // handling, and every other scheme is swallowed without any action.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //网页启动电话处理
                LogUtils.e("Custom protocol is : " + url);
                if (url.startsWith("tel:")) {
                    try {
                        Intent myIntentDial = new Intent(Intent.ACTION_DIAL);
                        myIntentDial.setData(Uri.parse(url));
                        webView.getContext().startActivity(myIntentDial);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //http链接检查合理 处理操作
                    String pat = "https?://(?:[-\\w.]|(?:%[\\da-fA-F]{2}))+[^\\u4e00-\\u9fa5]+[\\w-_/?&=#%:]{0}";
                    Pattern pattern = Pattern.compile(pat);
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.matches())
                        return super.shouldOverrideUrlLoading(webView, url);

                    // 拦截网页扩展协议 不做操作
                    LogUtils.e("Web扩展协议 : " + url);
                    return true;
                }
                // Reached only when starting the dial intent threw; the url is still consumed, so
                // the page stays where it is.
                return true;
            }
        });

        // The click report is sent only when an article id was passed in.
        if(getIntent().getStringExtra("article_id")!=null)getMessageInfo(getIntent().getStringExtra("article_id"));
    }

    /**
     * Skips the request when the user info says the user is not logged in. A reply whose code is
     * anything but "1" shows its message as a toast, and request errors are ignored. TAG is passed
     * as the request's tag.
     */
    private void getMessageInfo(String articleId) {
        if (!mUserInfo.getBoolean("IS_LOGIN")) return;
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String code) {
                if(!"1".equals(bean.getCode())) toast(bean.getMsg());
            }
            @Override
            public void error(String s) {}
        }).post("https://shop.example/index/chickActicle", TAG, new HttpParamsUtils("文章点击")
                .put("articleId", articleId));
    }

    @OnClick(R.id.m_title_right)
    void share() {
        // Builds the share dialog: each of the two share buttons shares sharedBean's url, title
        // and content, then closes the dialog. The image falls back to the page url when the logo
        // is empty, and this activity is passed as the share listener.
        new BaseDialogUtils(mActivity, R.layout.dialog_shared) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.m_weixin).setOnClickListener((v)->{
                    mSharedUtils.doShare(SHARE_MEDIA.WEIXIN, TextUtils.isEmpty(sharedBean.getLogo())?sharedBean.getUrl():sharedBean.getLogo(),sharedBean.getUrl(),sharedBean.getTitle(),sharedBean.getContent(), WebActivity.this);
                    dismiss();
                });
                holder.getView(R.id.m_weixin_friend).setOnClickListener((v)->{
                    mSharedUtils.doShare(SHARE_MEDIA.WEIXIN_CIRCLE, TextUtils.isEmpty(sharedBean.getLogo())?sharedBean.getUrl():sharedBean.getLogo(),sharedBean.getUrl(),sharedBean.getTitle(),sharedBean.getContent(), WebActivity.this);
                    dismiss();
                });
                holder.getView(R.id.m_cancel).setOnClickListener((v)->{
                    dismiss();
                });
                return false;
            }
        };
    }

    /**
     * The title text is bound here too, but only the return arrow triggers an action.
     */
    @OnClick({R.id.m_title_return, R.id.m_title})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_title_return) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Back with history left goes back one page and consumes the key. Otherwise the activity
     * finishes, and the key still passes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.canGoBack()) {
                mWeb.goBack();
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    //UMShareListener的回调接口
    @Override
    public void onStart(SHARE_MEDIA share_media) {}

    /**
     * The share callbacks are left empty, so share results, errors and cancellations give no
     * feedback on this screen.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}

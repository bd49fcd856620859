/*
 * Hosts a web page in a WebView and bridges it to native phone, share, payment and file-picking
 * features. The start URL comes from the "url" intent extra. Page scripts call the methods of
 * AndroidJs, registered as "appBridge". Native results go back to the page by loading javascript:
 * URLs. Share data parsed from the page is kept in the bean field, adjusted again when each page
 * starts, and shown in a share dialog opened either from script or from the title's right icon.
 * Back handling reads nowUrl, recorded when each load finishes, to choose between reloading the
 * start URL, finishing, or stepping back in history.
 */
package com.lenovo.SmartOffice.workbench.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.JsParamsBean;
import com.lenovo.SmartOffice.bean.PayH5Bean;
import com.lenovo.SmartOffice.bean.SharedBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.SharedUtils;
import com.lenovo.SmartOffice.utils.pay.PayCallBack;
import com.lenovo.SmartOffice.utils.pay.WXPayUtils;
import com.lenovo.SmartOffice.utils.pay.ZFBPayUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import mivalio.com.zhyutil.activity.web.MyWebViewUtil;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.Call;
import mivalio.com.zhyutil.tools.ZhyPermissionsUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_work_web)
public class WorkWebActivity extends BaseActivity implements UMShareListener,PayCallBack {
    @BindView(R.id.m_web)
    WebView mWeb;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title_right)
    ImageView mTitleRight;
    /**
     * Start URL read once in initView; the back handlers load it again when the current page is on
     * one of the listed hash routes.
     */
    private String mUrl;
    /**
     * Set only in onPageFinished, so while a load is in progress it still holds the previous
     * finished page; read by both back handlers and by shareData.
     */
    private String nowUrl = "";
    SharedUtils mSharedUtils;
    /**
     * Latest share payload, null until the page first sends share JSON; each bridge share call
     * replaces it, and onPageStarted mutates its path and url in place.
     */
    SharedBean bean;
    /**
     * Single-URI callback stored by the openFileChooser variants and answered in onActivityResult
     * under FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-URI callback stored by onShowFileChooser and answered in onActivityResult under
     * REQUEST_SELECT_FILE.
     */
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to pick
     * which pending callback receives the result.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The same mUrl value is reused later by the back handlers, so it must be read before any
        // navigation happens.
        mUrl = getIntent().getStringExtra("url");
        mSharedUtils = new SharedUtils(mActivity);
        Log.e("web", "url:::" + mUrl);
        new MyWebViewUtil().myWebViewUtil(this, R.id.m_web, mUrl);
        // Only methods marked @JavascriptInterface on AndroidJs are callable by the page, for
        // example appBridge.share(json); the WebView invokes them off the main thread.
        mWeb.addJavascriptInterface(new AndroidJs(), "appBridge");
        mWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The binding's unbind sets mTitle to null, so a title that arrives late is
                // dropped instead of touching a cleared view.
                if (mTitle == null) return;
                mTitle.setText(title);
            }

            //旧版 WebView 中 <input type='file'/> 触发的文件选择回调
            protected void openFileChooser(ValueCallback valueCallback, String strAcceptType) {
                mUploadMessage = valueCallback;
                Intent mIntent = new Intent(Intent.ACTION_GET_CONTENT);
                mIntent.addCategory(Intent.CATEGORY_OPENABLE);
                mIntent.setType("image/*");
                WorkWebActivity.this.startActivityForResult(Intent.createChooser(mIntent, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A callback still pending from an earlier chooser is answered with null first, so
                // that file input is released before the new callback replaces it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // The intent is built by the WebView from the page's file input attributes.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // If no activity can handle the intent, the callback is cleared and false
                    // tells the WebView that no chooser was shown.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
                mUploadMessage = uploadMessage;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 授予网页定位权限
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(view);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Loading state stays up until onPageFinished switches to the content view.
        mLoadView.isFirstPost().showLoadingView();
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                nowUrl = url;
                mLoadView.showContentView();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // On result pages the share icon is shown, and the text after the first "id=" is
                // appended to the bean's path. Example: url ".../inquiryResult.html?id=42" splits
                // into ["...inquiryResult.html?", "42"], so path "P" becomes "P42".
                if (url.contains("inquiryResult.html")) {
                        mTitleRight.setVisibility(View.VISIBLE);
                    String[] split = url.split("id=");
                    if (bean != null && split != null && split.length > 1) {
                        bean.setPath(bean.getPath() + split[1]);
                    }
                }

                if (bean != null) {
                    // The share link copies the page URL with the flag switched, e.g.
                    // "a.html?isAppClick=1" becomes "a.html?isAppClick=2".
                    String newUrl = url.replace("isAppClick=1", "isAppClick=2");
                    bean.setUrl(newUrl);
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abort the load that hit the certificate error.
                handler.cancel();
            }
        });

    }

    @OnClick({R.id.m_title_return, R.id.m_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // Back rule, kept in step with onKeyDown. On the wauth, winfo, wlist, wcase and
                // wabout routes, the start URL is reloaded; on whome the activity finishes;
                // otherwise the view goes back in history if it can, and finishes if it cannot.
                if ((nowUrl != null && nowUrl.contains("#/wauth?")) || nowUrl.contains("#/winfo?")
                        || nowUrl.contains("#/wlist?") || nowUrl.contains("#/wcase?")
                        || nowUrl.contains("#/wabout?")) {
                    mWeb.loadUrl(mUrl);
                } else if (nowUrl != null && nowUrl.contains("#/whome?")) {
                    finish();
                } else if (mWeb.canGoBack()) {
                    mWeb.goBack();//返回上一页面
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same routing as the title's return arrow; returning true consumes the key, while the
            // last branch finishes and then still passes the key to super.
            if ((nowUrl != null && nowUrl.contains("#/wauth?")) || nowUrl.contains("#/winfo?")
                    || nowUrl.contains("#/wlist?") || nowUrl.contains("#/wcase?")
                    || nowUrl.contains("#/wabout?")) {
                mWeb.loadUrl(mUrl);
                return true;
            } else if (nowUrl != null && nowUrl.contains("#/whome?")) {
                finish();
                return true;
            } else if (mWeb.canGoBack()) {
                mWeb.goBack();//返回上一页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.m_title_right)
    void  mTitleRight(){
        // Nothing to share until the page has sent share JSON.
        if (bean == null) return;
        shared(bean);

    }

    /**
     * Methods the page calls through "appBridge"; they run on a WebView background thread, so UI
     * work is posted to the main thread.
     */
    public class AndroidJs {

        // 拨打电话
        @JavascriptInterface
        public void orderTellPhone(String phone) {
            Call.call(mActivity, phone);
        }

        //查看报价分享
        @JavascriptInterface
        public void quotedPriceShare(String json) {
            Log.e("haha", "json::" + json);
            // Parsing into the field, not a local, lets a later tap on the right icon reopen the
            // same share data; companyShare, shareMaintenance and share follow the same path.
            bean = new Gson().fromJson(json, SharedBean.class);
            shared(bean);
        }

        //公司分享
        @JavascriptInterface
        public void companyShare(String json) {
            bean = new Gson().fromJson(json, SharedBean.class);
            shared(bean);
        }


        /**
         * 分享
         */
        @JavascriptInterface
        public void shareMaintenance(String json) {
            bean = new Gson().fromJson(json, SharedBean.class);
            shared(bean);
        }

        @JavascriptInterface
        public void share(String json) {
            Log.e("11111111", "share=======" + json);
            bean = new Gson().fromJson(json, SharedBean.class);
            shared(bean);

        }

        @JavascriptInterface
        public void callPhone(String json) {//拨打电话
            // Expects a JSON object with a phone field, parsed with fastjson rather than Gson.
            JsParamsBean jsParamsBean = JSONObject.parseObject(json, JsParamsBean.class);
            Call.call(mActivity, jsParamsBean.phone);
        }

        @JavascriptInterface
        public void backAgainChoosse(String json) {
            // Navigation must happen on the main thread, so this posts to mHandler, which goes
            // back in history or finishes the activity.
            mHandler.sendEmptyMessage(0);

        }

        @JavascriptInterface
        public void payParams(String json) {
            Log.e("haha", "payParams received");
            PayH5Bean b = new Gson().fromJson(json, PayH5Bean.class);
            // Type "1" pays through ZFBPayUtils with the alipay_code; any other type, null
            // included, goes through WXPayUtils with the parsed fields, the timestamp turned into
            // a String and a fixed package value. Either way the outcome comes back through this
            // activity's payCallBack.
            if ("1".equals(b.getType())) {
                ZFBPayUtils.getInstance().pay(mActivity, b.getAlipay_code(),WorkWebActivity.this);

            } else {
                WXPayUtils.getInstance().startWxPay(mActivity, b.getAppid(),b.getPartnerid(), b.getPrepayid(), b.getNoncestr(),
                        b.getTimestamp()+"", "Sign=WXPay", b.getSign(),WorkWebActivity.this);
            }
        }

        @JavascriptInterface
        public void shareData(String json) {
            Log.e("111111111111", "shareData===" + json);
            bean = new Gson().fromJson(json, SharedBean.class);
            // On result pages onPageStarted already shows the icon, so the page's flag is ignored
            // there; elsewhere "1" shows the icon and any other value hides it while keeping its
            // layout space.
            if (bean!=null && !nowUrl.contains("inquiryResult.html")){
                runOnUiThread(() -> {
                    mTitleRight.setVisibility("1".equals(bean.getIsShowShareBtn()) ? View.VISIBLE : View.INVISIBLE);
                });
            }
        }
    }

    /**
     * Built when the activity is created, so its messages are handled on the main looper; the
     * message content is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mWeb.canGoBack()) {
                mWeb.goBack();//返回上一页面
            } else {
                WorkWebActivity.this.finish();
            }
        }
    };

    private Handler mHandlerPay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what becomes the argument of the page's payCallBack function. For example,
            // success sends 1, which loads "javascript:payCallBack(1)"; error sends 2 and cancel
            // sends 3.
            mWeb.loadUrl("javascript:payCallBack("+msg.what+")");

        }
    };

    /**
     * The dialog is built only after the storage permissions are granted. Each share option first
     * records the share when isAddShareCount is "1" (general count) or "2" (article visit with
     * articleId), then shares and dismisses. The WEIXIN option shares a mini program using path
     * and userName when applets is "1", and a plain link with url and logo otherwise;
     * WEIXIN_CIRCLE always shares the link.
     */
    private void shared(SharedBean bean) {
        ZhyPermissionsUtils.start(mActivity, "读写文件权限暂未开启，请在设置中开启", () -> {
            // 分享弹窗：微信好友 / 朋友圈
            new BaseDialogUtils(mActivity, R.layout.dialog_shared) {
                @Override
                protected boolean convert(Holder holder) {
                    Log.e("分享", "url::" + bean.getPath());
                    holder.getView(R.id.m_weixin).setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(bean.getIsAddShareCount())) {
                            if ("1".equals(bean.getIsAddShareCount())) {
                                getShareCount();
                            } else if ("2".equals(bean.getIsAddShareCount())) {
                                addArticleVisitRecord(bean.getArticleId());
                            }
                        }
                        if ("1".equals(bean.getApplets())) {
                            mSharedUtils.doShareWeiXin(SHARE_MEDIA.WEIXIN, bean.getThumbImage(), bean.getTitle(),
                                    bean.getContent(), bean.getPath(), bean.getUserName(), WorkWebActivity.this,bean.getMiniProgramType());
                        } else {
                            mSharedUtils.doShare(SHARE_MEDIA.WEIXIN, bean.getLogo(), bean.getUrl(), bean.getTitle(),
                                    bean.getContent(), WorkWebActivity.this);
                        }
                        dismiss();
                    });

                    holder.getView(R.id.m_weixin_friend).setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(bean.getIsAddShareCount())) {
                            if ("1".equals(bean.getIsAddShareCount())) {
                                getShareCount();
                            } else if ("2".equals(bean.getIsAddShareCount())) {
                                addArticleVisitRecord(bean.getArticleId());
                            }
                        }
                        mSharedUtils.doShare(SHARE_MEDIA.WEIXIN_CIRCLE, bean.getLogo(), bean.getUrl(), bean.getTitle(),
                                bean.getContent(), WorkWebActivity.this);
                        dismiss();
                    });

                    holder.getView(R.id.m_cancel).setOnClickListener(v -> dismiss());

                    // A tap on the dialog's root layout closes it as well.
                    holder.getView(R.id.rl_parent).setOnClickListener(v -> dismiss());
                    return false;
                }
            };

        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");

    }

    /**
     * Posts a share record without waiting for its result; both callbacks are empty, so success
     * and failure are both ignored.
     */
    final void getShareCount() {
        String url = "https://mall.example/index/toShareRecord";
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void error(String error) {

            }

            @Override
            public void success(BaseBean reData, String msg) {

            }
        }).post(url, TAG, new HttpParamsUtils("分享次数"));
    }

    /**
     * Same pattern as getShareCount, with articleId added to the request parameters.
     */
    final void addArticleVisitRecord(String articleId) {
        String url = "https://mall.example/index/addArticleVisitRecord";
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void error(String error) {

            }

            @Override
            public void success(BaseBean reData, String msg) {

            }
        }).post(url, TAG, new HttpParamsUtils("文章分享次数").put("articleId",articleId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed to the share SDK first, whatever its request code, before the
        // file chooser checks.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, intent);

        // On API 21 and later, only REQUEST_SELECT_FILE is handled and other codes are ignored.
        // parseResult yields null when the pick is cancelled. Below API 21, FILECHOOSER_RESULTCODE
        // is answered and any other code shows the failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // Null is delivered when the pick was cancelled or has no data, which still completes
            // the pending file input.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "选择图片失败", Toast.LENGTH_LONG).show();
    }

    /**
     * Share progress callbacks are required by UMShareListener and ignore every outcome.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void payCallBack(CallBackType type) {
        // Each payment outcome is sent to the page as a numeric code through mHandlerPay and is
        // also shown as a toast.
        switch (type){
            case error:
                mHandlerPay.sendEmptyMessage(2);
                toast("支付失败");
                break;
            case cancel:
                mHandlerPay.sendEmptyMessage(3);
                toast("取消支付");
                break;
            case success:
                mHandlerPay.sendEmptyMessage(1);
                toast("支付成功");
                break;
            default:
                break;
        }
    }
}

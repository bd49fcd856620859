/*
 * Builds a WeChat Pay request and sends it through the WeChat open SDK from an Android Activity,
 * using one lazily created shared instance. The first startWxPay reads the app id, merchant id and
 * API key from string resources, then genPayReq fills and signs mReq locally before sendPayReq
 * sends it. The second startWxPay copies fields the caller has already signed, and the third sets
 * only a signature. All three write the same mReq, mApi and mCallBack fields, so each call
 * replaces what the previous one left; mCallBack is stored here but not invoked in this class.
 */
package com.lenovo.SmartOffice.utils.pay;

import android.app.Activity;
import android.util.Log;

import com.lenovo.SmartOffice.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mivalio.com.zhyutil.dialog.VcTost;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WXPayUtils {

    private static WXPayUtils mInstance;

    public PayCallBack mCallBack;

    private Activity mActivity;

    private String mPrepayId = "";

    private String mAppId = "";

    private String mMchid = "";

    private String wxPay_key;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static WXPayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new WXPayUtils();
        }
        return mInstance;
    }

    //微信支付
    public void startWxPay(Activity activity,
                           final PayCallBack callback,
                           String prepayId) {
        // These fields must be set before genPayReq runs, because genPayReq reads mAppId, mMchid
        // and mPrepayId, and genAppSign reads wxPay_key; mReq and sb start fresh for each request.
        mActivity = activity;
        mCallBack = callback;
        mPrepayId = prepayId;
        mAppId = activity.getResources().getString(R.string.wxpay_appid);
        mMchid = activity.getResources().getString(R.string.wxpay_mchid);
        wxPay_key = activity.getResources().getString(R.string.wxpay_apikey);
        mReq = new PayReq();
        sb = new StringBuffer();
        mApi = WXAPIFactory.createWXAPI(activity, activity.getResources().getString(R.string.wxpay_appid));
        mApi.registerApp(mAppId);
        // genPayReq has to run before sendPayReq, because sendPayReq sends mReq exactly as it
        // stands.
        genPayReq();
        sendPayReq(mActivity);
    }

    //微信支付
    public void startWxPay(Activity activity,
                           String apppId,
                           String partnerID,
                           String prepayId,
                           String nonceStr,
                           String timeStamp,
                           String packageValue,
                           String sign,
                           final PayCallBack callback) {
        // The request carries the caller's apppId, while mApi is created with the app id from
        // resources.
        mCallBack = callback;
        mAppId = activity.getResources().getString(R.string.wxpay_appid);
        mApi = WXAPIFactory.createWXAPI(activity, mAppId);
        mReq = new PayReq();
        mReq.appId = apppId;
        mReq.partnerId = partnerID;
        mReq.prepayId = prepayId;
        mReq.nonceStr = nonceStr;
        mReq.timeStamp = timeStamp;
        mReq.packageValue = packageValue;
        mReq.sign = sign;
        mReq.extData = "app data"; // optional
        sendPayReq(activity);
    }

    //微信支付
    public void startWxPay(Activity activity,
                           String sign,
                           final PayCallBack callback) {
        // mApi is created with whatever mAppId an earlier startWxPay left behind, and only the
        // signature is set on the new request.
        mApi = WXAPIFactory.createWXAPI(activity, mAppId);
        mCallBack = callback;
        mReq = new PayReq();
        mReq.sign = sign;
        sendPayReq(activity);
    }

    /**
     * The request shared by the startWxPay variants, genPayReq and sendPayReq.
     */
    private PayReq mReq;
    /**
     * Supplies prepay_id in genPayReq when no prepay id was passed in.
     */
    private Map<String, String> resultunifiedorder;
    /**
     * A text trace of the prepay id, the string that was signed and the resulting sign; the first
     * startWxPay resets it.
     */
    private StringBuffer sb;
    private IWXAPI mApi;

    private void genPayReq() {
        mReq.appId = mAppId;
        mReq.partnerId = mMchid;
        mReq.packageValue = "Sign=WXPay";
        mReq.nonceStr = genNonceStr();
        mReq.timeStamp = String.valueOf(genTimeStamp());
        // A null or empty prepay id falls back to the "prepay_id" entry of resultunifiedorder.
        if (mPrepayId == null || "".equals(mPrepayId)) {
            mReq.prepayId = resultunifiedorder.get("prepay_id");
        } else {
            sb.append("prepay_id\n" + mPrepayId);
            mReq.prepayId = mPrepayId;
        }


        // The keys are listed in ascending order (appid, noncestr, package, partnerid, prepayid,
        // timestamp), and genAppSign joins them in list order, so reordering them changes the
        // signed string.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", mReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", mReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", mReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", mReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", mReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", mReq.timeStamp));

        // The signature covers the mReq values set above, so a field changed after this line would
        // no longer match the sign.
        mReq.sign = genAppSign(signParams);
        Log.e("haha", "mReq.sign::" + mReq.sign);
        sb.append("sign\n" + mReq.sign + "\n\n");
    }

    private void sendPayReq(Activity activity) {
        Log.e("haha", "mReq::" + mReq.sign);
        // 判断是否安装了微信客户端，以决定支付流程
        if (!mApi.isWXAppInstalled()) {
            VcTost.newInstance(activity).toast("请先安装微信");
        } else {
            Log.e("haha", "mReq::已安装");
            mApi.registerApp(mAppId);
            mApi.sendReq(mReq);
        }

    }

    /**
     * 生成随机字符串
     */
    public String genNonceStr() {
        // The nonce is the MD5.getMessageDigest result of 16 bytes from SecureRandom.
        byte[] randomBytes = new byte[16];
        new SecureRandom().nextBytes(randomBytes);
        return MD5.getMessageDigest(randomBytes);
    }

    /**
     * 获取当前时间（秒）
     */
    public static long genTimeStamp() {
        // Converts milliseconds to whole seconds by integer division, so 12345 ms becomes 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 生成签名
     */

    private String genAppSign(List<NameValuePair> params) {
        // Builds "name=value&" for each parameter, then appends "key=" and the API key; for
        // example [appid=A, noncestr=N] gives "appid=A&noncestr=N&key=K". The digest of that
        // string is uppercased to form the sign.
        StringBuilder sbc = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sbc.append(params.get(i).getName());
            sbc.append('=');
            sbc.append(params.get(i).getValue());
            sbc.append('&');
        }
        sbc.append("key=");
        sbc.append(wxPay_key);

        sb.append("sign str\n" + sbc.toString() + "\n\n");
        String appSign = MD5.getMessageDigest(sbc.toString().getBytes());
        return appSign.toUpperCase();
    }


}

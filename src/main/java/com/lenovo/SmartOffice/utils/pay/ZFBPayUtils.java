/*
 * Places Alipay orders through the Alipay SDK's PayTask on a new background thread and turns each
 * result into a PayCallBack outcome. The first pay reads the partner, seller and private key from
 * resources, builds a string of key="value" pairs in getOrderInfo, signs it with SignUtils,
 * URL-encodes the signature and appends the sign and sign_type fields. The second pay takes a
 * payInfo string that is already complete. Both methods post the raw result to mHandler, which
 * parses it with PayResult and calls the callback stored in the static field, so the callback
 * registered most recently receives each result.
 */
package com.lenovo.SmartOffice.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lenovo.SmartOffice.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ZFBPayUtils {


    private static ZFBPayUtils mInstance;

    /**
     * Static and overwritten by each pay call; handleMessage reads it when a result arrives.
     */
    private static PayCallBack callback;

    private Context context;

    private String prepayId;

    public static ZFBPayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ZFBPayUtils();
        }
        return mInstance;
    }

    private String PARTNER;


    private String SELLER;


    private String RSA_PRIVATE;

    /**
     * This is the msg.what value for a PayTask result; SDK_CHECK_FLAG messages only show a toast
     * of msg.obj.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    private String notifyUrl;

    public void pay(Context context, final PayCallBack payCallBack,
                    String prepayId, String notifyUrl, String subject,
                    String body, String price) {
        this.notifyUrl = notifyUrl;
        this.context = context;
        this.callback = payCallBack;
        this.prepayId = prepayId;
        PARTNER = this.context.getResources().getString(R.string.alipay_pid);
        SELLER = this.context.getResources().getString(R.string.alipay_seller);
        RSA_PRIVATE = this.context.getResources().getString(R.string.alipay_rsaprivatekey);
        String orderInfo = getOrderInfo(subject, body, price);

        // 对订单做RSA 签名
        String sign = sign(orderInfo);
        // A null signature ends the call: no thread is started and the callback is never called.
        if (sign == null) {
            return;
        }
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        // The stored context is cast to Activity, so this pay method must be given an Activity.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) ZFBPayUtils.this.context);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result string to mHandler, whose handleMessage runs on the thread it
                // was created on, not on the pay thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void pay(final Activity activity,final String payInfo,final PayCallBack payCallBack) {
        this.callback = payCallBack;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取SDK版本号
     */
    public void getSDKVersion() {
        // This uses the context stored by the first pay method, so it needs that method to have
        // run first.
        PayTask payTask = new PayTask((Activity) context);
        String version = payTask.getVersion();
    }

    /**
     * Created together with the singleton, so it is bound to the looper of the thread that first
     * called getInstance.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        callback.payCallBack(PayCallBack.CallBackType.success);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else if (TextUtils.equals(resultStatus ,"8000")){
                        callback.payCallBack(PayCallBack.CallBackType.error);
                    } else {
                        callback.payCallBack(PayCallBack.CallBackType.cancel);
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                            .show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {

        // 合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";

        // 卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";


        // A non-empty prepayId becomes out_trade_no; otherwise getOutTradeNo generates one.
        if (this.prepayId != null && !"".equals(prepayId)) {
            orderInfo += "&out_trade_no=" + "\"" + prepayId + "\"";
        } else {
            // 商户网站唯一订单号
            orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";
        }

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // The result has the shape partner="P"&seller_id="S"&out_trade_no="N"&subject=..., and it
        // ends with the fixed service, payment, charset, timeout and return_url fields.
        return orderInfo;
    }

    /**
     * get the out_trade_no for an order. 生成商户订单号，该值在商户端应保持唯一（可自定义格式规范）
     */
    public String getOutTradeNo() {
        // The key is the 10 digits of MMddHHmmss followed by r.nextInt() in decimal, cut to 15
        // characters. It keeps the 10 time digits plus the first 5 characters of the random
        // number, which can include a leading minus sign.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        return SignUtils.sign(content, RSA_PRIVATE);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        // This fixed field is appended after the sign in the first pay method.
        return "sign_type=\"RSA\"";
    }

}

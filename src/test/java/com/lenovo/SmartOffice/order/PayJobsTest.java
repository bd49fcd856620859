/*
 * Drives the payment screens under Robolectric against queued backend answers, checking both the
 * requests they send and what they show. Each test queues answers with Backend.answer or
 * Host.answer before acting. It clicks through click, which also drains the main looper, and waits
 * with Host.waitFor where a reply is handled off the test's own flow. Sent bodies are read back
 * through form, Host.sent and Host.count. setUp and tearDown clear the stored user and the payment
 * results, so no test depends on what an earlier one left behind.
 */
package com.lenovo.SmartOffice.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BankPayActivity;
import com.lenovo.SmartOffice.axianniu.activity.PaymentTypeActivity;
import com.lenovo.SmartOffice.order.activity.PaymentActivity;
import com.lenovo.SmartOffice.order.activity.ShopOrderActivity;
import com.lenovo.SmartOffice.shop.ShopJobsTest;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.SmartOffice.utils.pay.PayCallBack;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** E1, E2: paying a shop order (CPCN) and a service or spare-part order (Alipay, WeChat, bank transfer). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PayJobsTest {

    @Before
    public void setUp() {
        Host.start();
        // Clears stored user info, so a user left by another test can't change what the payment
        // screens send.
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).clearAll();
    }

    @After
    public void tearDown() {
        // Resets the results a test set on the payment SDKs, as the shop-order test sets CPCNPay
        // to success, so the next test starts without them.
        CPCNPay.setResult(null);
        PayTask.setResultStatus(null);
    }

    /**
     * Runs the click and then everything it posted to the main looper, so dialogs, toasts and
     * started activities already exist when the next assertion runs.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the body of the latest recorded request whose path, cut at the first '?', equals '/'
     * plus path; for example a request to '/api/v4/payment/is_pay?x=1' matches
     * 'api/v4/payment/is_pay'. A later match overwrites an earlier one, and when nothing matches
     * it returns null, so a caller's contains call then throws.
     */
    private static String form(String path) {
        String last = null;
        for (Backend.Received r : Backend.requests()) {
            if (r.path.split("\\?")[0].equals("/" + path)) last = r.body;
        }
        return last;
    }

    @Test
    public void shopOrderPaidThroughCpcnChecksTheResult() {
        // The QRAuthCode value is itself a JSON string, and its appId, wx123, is expected to reach
        // the CPCN call; is_pay first answers unpaid.
        Backend.answer("api/v5/zj/paymentApi", "{\"status\":\"success\",\"data\":{\"QRAuthCode\":\"{\\\"appId\\\":\\\"wx123\\\"}\"}}");
        Backend.answer("api/v4/payment/is_pay", "{\"status\":\"success\",\"data\":{\"result\":false}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("id", "2020123").putExtra("price", "￥20.00").putExtra("type", "1");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals("￥20.00", ((TextView) pay.findViewById(R.id.m_price)).getText().toString());

        // Counting the CPCN requests made so far lets get(before) pick exactly the one this click
        // makes.
        int before = CPCNPay.getRequests().size();
        click(pay.findViewById(R.id.m_btn));
        // The payment reply is handled asynchronously, so the result dialog is awaited rather than
        // asserted at once.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String sent = form("api/v5/zj/paymentApi");
        assertTrue(sent, sent.contains("PaymentWay=80") && sent.contains("OrderNo=2020123") && sent.contains("PayType=31"));
        // Each recorded CPCN request is a string array, here holding the channel 'weixin' and the
        // appId taken out of QRAuthCode.
        String[] wx = CPCNPay.getRequests().get(before);
        assertEquals("weixin", wx[0]);
        assertEquals("wx123", wx[1]);
        // After the CPCN call the screen asks is_pay about order 2020123; the false answer is what
        // leads to the retry dialog.
        assertTrue(form("api/v4/payment/is_pay").contains("order_id=2020123"));

        // unpaid: the dialog offers to pay again
        AlertDialog unpaid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败,请重新支付", shadowOf(unpaid).getMessage().toString());
        // Clearing the latest dialog makes the wait below hold until the retry produces a new
        // dialog, instead of passing at once on the old one.
        ShadowAlertDialog.reset();
        // Both the SDK result and is_pay must report success for the second pass to end in the
        // success dialog.
        CPCNPay.setResult(PayCallBack.CallBackType.success);
        Backend.answer("api/v4/payment/is_pay", "{\"status\":\"success\",\"data\":{\"result\":true}}");
        click(unpaid.getButton(DialogInterface.BUTTON_POSITIVE));
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The retry repeats the whole flow, so paymentApi is requested a second time.
        assertEquals(2, Host.count("api/v5/zj/paymentApi"));
        AlertDialog paid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功", shadowOf(paid).getMessage().toString());
        click(paid.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming success opens the shop order list and finishes the payment screen.
        assertEquals(ShopOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayPaymentBranchesAndStatusCheckOnReturn() {
        // offlineBankPay '0' keeps bank transfer unavailable; payInfoId is what later goes out as
        // payId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentTypeActivity.class)
                .putExtra("payInfoId", "77").putExtra("tag", "OffoDetailsActivity").putExtra("demandBaseId", "9")
                .putExtra("bidRuId", "4").putExtra("offlineBankPay", "0").putExtra("price", "300");
        ActivityController<PaymentTypeActivity> controller = Robolectric.buildActivity(PaymentTypeActivity.class, intent).setup();
        PaymentTypeActivity type = controller.get();
        // The commit label joins the selected method, Alipay by default, with the price extra.
        assertEquals("支付宝支付￥300", ((TextView) type.findViewById(R.id.tv_type_commit)).getText().toString());
        assertEquals(View.VISIBLE, type.findViewById(R.id.tv_no_bank_pay_hint).getVisibility());

        // bank transfer is off without offlineBankPay 1
        click(type.findViewById(R.id.ll_bank_pay_Offline));
        assertEquals("支付宝支付￥300", ((TextView) type.findViewById(R.id.tv_type_commit)).getText().toString());

        // Alipay answers cancelled: nothing more happens
        Host.answer("appPay/pay", "{\"code\":\"1\",\"msg\":\"alipay-order-string\"}");
        click(type.findViewById(R.id.tv_type_commit));
        Host.waitFor(() -> "alipay-order-string".equals(PayTask.getLastOrderInfo()));
        assertEquals("77", Host.sent("appPay/pay").optString("payId"));
        // payType '1' goes with the Alipay choice.
        assertEquals("1", Host.sent("appPay/pay").optString("payType"));

        // WeChat is not installed here
        ListView list = type.findViewById(R.id.listView);
        // Position 1 of the method list selects WeChat, which relabels the commit button.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("微信支付￥300", ((TextView) type.findViewById(R.id.tv_type_commit)).getText().toString());
        Host.answer("appPay/pay", "{\"code\":\"1\",\"data\":{\"appid\":\"wx1\",\"prepayid\":\"p1\"}}");
        click(type.findViewById(R.id.tv_type_commit));
        // With WeChat absent the prepay data leads only to a toast asking to install it.
        Host.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // back from the payment app with no answer: the status is asked for
        Host.answer("appPay/getPayStatus", "{\"code\":\"1\",\"data\":{\"payStatus\":\"1\"}}");
        // Pausing and resuming acts as coming back from the payment app; the screen then asks
        // getPayStatus for the same payId, and payStatus '1' shows the success toast and finishes
        // it.
        controller.pause().resume();
        Host.waitFor(() -> type.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("77", Host.sent("appPay/getPayStatus").optString("payId"));
    }

    @Test
    public void bankTransferShowsTheAccountToPayInto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentTypeActivity.class)
                .putExtra("payInfoId", "77").putExtra("demandBaseId", "9").putExtra("bidRuId", "4")
                .putExtra("offlineBankPay", "1").putExtra("price", "300");
        PaymentTypeActivity type = Robolectric.buildActivity(PaymentTypeActivity.class, intent).setup().get();
        // With offlineBankPay '1' the no-bank hint is hidden and the bank option can be chosen.
        assertEquals(View.GONE, type.findViewById(R.id.tv_no_bank_pay_hint).getVisibility());
        click(type.findViewById(R.id.ll_bank_pay_Offline));
        assertEquals("银行转账￥300", ((TextView) type.findViewById(R.id.tv_type_commit)).getText().toString());
        click(type.findViewById(R.id.tv_type_commit));
        // Committing bank transfer starts BankPayActivity with type '2' and the payInfoId as
        // payId.
        Intent bank = shadowOf(type).getNextStartedActivity();
        assertEquals(BankPayActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("2", bank.getStringExtra("type"));
        assertEquals("77", bank.getStringExtra("payId"));

        // The msg holds hint text split at '@': the last row of ll_hint_info shows the part after
        // it.
        Host.answer("single/service/getBankAccountInfo", "{\"code\":\"1\",\"data\":{\"demandBaseCode\":\"D9\",\"bankAccount\":\"6222000011112222\","
                + "\"accountName\":\"甲公司\",\"bankAddress\":\"工商银行\",\"msg\":\"请备注订单号@到账后确认\"}}");
        // Built from the captured intent, so the bank screen receives exactly the extras
        // PaymentTypeActivity set.
        BankPayActivity pay = Robolectric.buildActivity(BankPayActivity.class, bank).setup().get();
        // The account info is handled asynchronously; the account number appears once the reply is
        // processed.
        Host.waitFor(() -> "6222000011112222".equals(((TextView) pay.findViewById(R.id.tv_bank_code)).getText().toString()));
        assertEquals("￥300", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("甲公司", ((TextView) pay.findViewById(R.id.tv_shop_name)).getText().toString());
        LinearLayout hints = pay.findViewById(R.id.ll_hint_info);
        assertEquals("到账后确认", ((TextView) hints.getChildAt(hints.getChildCount() - 1)).getText().toString());
        // demandBaseId '9' was only given to PaymentTypeActivity, so it must be forwarded in the
        // bank intent to reach this request.
        assertEquals("9", Host.sent("single/service/getBankAccountInfo").optString("demandBaseId"));
        assertEquals("2", Host.sent("single/service/getBankAccountInfo").optString("type"));
    }
}

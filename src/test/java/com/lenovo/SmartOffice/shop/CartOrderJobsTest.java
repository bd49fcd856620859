/*
 * Tests the shop's cart, order confirmation, order list and order detail screens under
 * Robolectric, against answers queued with Backend.answer, reading sent bodies back through
 * ShopJobsTest.body and Host.count. Every test starts with a user signed in by
 * ShopJobsTest.signIn. The JSON constants shape the replies: CART feeds the cart, ORDER_INFO is
 * filled with a consignee by confirmation, and ORDERS fills the order list. Since the cart and
 * confirmation screens send several requests while opening, settle waits for OkGo's HTTP
 * dispatcher to empty and then drains the main looper, so rows are read only after every reply is
 * handled.
 */
package com.lenovo.SmartOffice.shop;

import static com.lenovo.SmartOffice.shop.ShopJobsTest.body;
import static com.lenovo.SmartOffice.shop.ShopJobsTest.click;
import static com.lenovo.SmartOffice.shop.ShopJobsTest.next;
import static com.lenovo.SmartOffice.shop.ShopJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.order.activity.OrderDetailActivity;
import com.lenovo.SmartOffice.order.activity.PaymentActivity;
import com.lenovo.SmartOffice.order.activity.ShopOrderActivity;
import com.lenovo.SmartOffice.shop.activity.AddressListActivity;
import com.lenovo.SmartOffice.shop.activity.ConfirmationActivity;
import com.lenovo.SmartOffice.shop.activity.ShopCartActivity;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lzy.okgo.OkGo;

import backend.Backend;
import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** D4-D6: the cart, confirming an order and the shop orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CartOrderJobsTest {

    @Before
    public void setUp() {
        Host.start();
        // Clears stored user info before signIn, so the signed-in user is the only one present.
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).clearAll();
        ShopJobsTest.signIn();
    }

    /**
     * One store with two goods, both unchecked: rec 11 at 10.00 times 1 and rec 12 at 5.50 times
     * 2; rec_id is what the cart requests send.
     */
    private static final String CART = "{\"status\":\"success\",\"data\":[{\"store_name\":\"甲店\",\"goods\":["
            + "{\"rec_id\":11,\"goods_id\":88,\"goods_name\":\"小新笔记本\",\"goods_price\":\"10.00\",\"goods_number\":1,\"is_checked\":0},"
            + "{\"rec_id\":12,\"goods_id\":89,\"goods_name\":\"鼠标\",\"goods_price\":\"5.50\",\"goods_number\":2,\"is_checked\":0}]}]}";

    /**
     * Goods are nested: row 0 of the cart list is the store, and its child_recycle list holds one
     * row per goods item.
     */
    private static View goodsRow(ShopCartActivity cart, int index) {
        View store = row(cart.findViewById(R.id.cart_recyclerView), 0);
        return row(store.findViewById(R.id.child_recycle), index);
    }

    /** Waits until every request sent so far is answered and its answer handled (the cart loads twice as it opens). */
    private static void settle() {
        // The count covers only calls made through OkGo's own client.
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        Host.waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        // Replies are handled on the main looper, so it is drained once the network side is idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void cartChecksUpdatesAndGoesToCheckout() {
        Backend.answer("api/v4/cart/goodslist", CART);
        Backend.answer("api/v4/goods/goodsguess", "{\"status\":\"success\",\"data\":[{\"goods_id\":90,\"goods_name\":\"键盘\",\"shop_price\":\"99\"}]}");
        Backend.answer("api/v4/cart/checked", "{\"status\":\"success\"}");
        Backend.answer("api/v4/cart/update", "{\"status\":\"success\"}");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        settle();
        View first = goodsRow(cart, 0);
        assertEquals("小新笔记本", ((TextView) first.findViewById(R.id.item_chlid_name)).getText().toString());

        // Checking out with nothing checked is refused with a toast.
        click(cart.findViewById(R.id.cart_shopp_moular));
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());

        // Checking a row sends its rec_id as a JSON array, and the total becomes 1 times 10.00.
        click(first.findViewById(R.id.ll_item_check));
        Host.waitFor(() -> Host.count("api/v4/cart/checked") == 1);
        assertTrue(body("api/v4/cart/checked").contains("\"rec_id\":[\"11\"]"));
        assertEquals("合计：¥ 10.00", ((TextView) cart.findViewById(R.id.cart_money)).getText().toString());

        // Adding sends the new count as form fields, rec_id=11&num=2, and the total becomes 2
        // times 10.00, that is 20.00.
        click(goodsRow(cart, 0).findViewById(R.id.item_chlid_add));
        Host.waitFor(() -> Host.count("api/v4/cart/update") == 1);
        assertTrue(body("api/v4/cart/update").contains("rec_id=11&num=2"));
        assertEquals("合计：¥ 20.00", ((TextView) cart.findViewById(R.id.cart_money)).getText().toString());

        click(cart.findViewById(R.id.cart_shopp_moular));
        Host.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        // flow_type '0' is passed on to confirmation and later shows up in the trade/done body.
        assertEquals("0", confirm.getStringExtra("flow_type"));

        // Row 0 of the recommended list opens the goods detail with goods_id 90 as a string.
        click(row(cart.findViewById(R.id.recyclerView), 0));
        Intent guess = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), guess.getComponent().getClassName());
        assertEquals("90", guess.getStringExtra("goods_id"));
    }

    @Test
    public void editModeClearsTheCheckedGoods() {
        Backend.answer("api/v4/cart/goodslist", CART);
        Backend.answer("api/v4/cart/checked", "{\"status\":\"success\"}");
        Backend.answer("api/v4/cart/clearcart", "{\"status\":\"success\",\"data\":{\"error\":0,\"msg\":\"删除成功\"}}");
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        settle();
        goodsRow(cart, 1);
        // tv_right toggles edit mode; it reads 完成 while editing and 编辑 again afterwards.
        click(cart.findViewById(R.id.tv_right));
        assertEquals("完成", ((TextView) cart.findViewById(R.id.tv_right)).getText().toString());
        // Select-all checks both goods, so the delete prompt counts 2 kinds.
        click(cart.findViewById(R.id.ll_all_checked));
        // In edit mode the checkout button asks to delete the checked goods instead of checking
        // out.
        click(cart.findViewById(R.id.cart_shopp_moular));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要删除这2种商品？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast shows the msg from the clearcart reply.
        Host.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both rec_ids go out in one JSON array, in list order.
        assertTrue(body("api/v4/cart/clearcart").contains("\"rec_id\":[\"11\",\"12\"]"));
        assertEquals("编辑", ((TextView) cart.findViewById(R.id.tv_right)).getText().toString());
    }

    /**
     * %s takes the consignee object; the single shop has ru_id 3, default shipping_id 16 and goods
     * rec 11, and amount_new 20.00 becomes the price passed to payment.
     */
    private static final String ORDER_INFO = "{\"status\":\"success\",\"data\":{\"consignee\":%s,\"total\":{\"amount_new\":\"20.00\"},"
            + "\"goods_list\":[{\"ru_id\":3,\"shop_name\":\"甲店\",\"shipping\":{\"default_shipping\":{\"shipping_id\":\"16\",\"shipping_code\":\"sf_express\",\"shipping_name\":\"顺丰\"}},"
            + "\"goods\":[{\"rec_id\":11,\"goods_name\":\"小新笔记本\",\"goods_number\":2}]}]}}";

    /**
     * Queues the order info and address replies and opens the screen as a cart checkout. It
     * returns once submit is enabled, the address list has been asked for and every reply is
     * handled.
     */
    private ConfirmationActivity confirmation(String consignee, String addresses) {
        Backend.answer("api/v4/trade/orderinfo", String.format(ORDER_INFO, consignee));
        Backend.answer("api/v4/address", "{\"status\":\"success\",\"data\":" + addresses + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmationActivity.class).putExtra("flow_type", "0");
        ConfirmationActivity confirm = Robolectric.buildActivity(ConfirmationActivity.class, intent).setup().get();
        Host.waitFor(() -> confirm.findViewById(R.id.tv_submit).isEnabled() && Host.count("api/v4/address") > 0);
        settle();
        return confirm;
    }

    @Test
    public void confirmedOrderIsSubmittedAndGoesToPayment() {
        ConfirmationActivity confirm = confirmation("{\"address_id\":\"5\",\"consignee\":\"张三\",\"mobile\":\"13800000000\"}",
                "[{\"id\":6,\"name\":\"李四\",\"mobile\":\"13900000000\",\"province_name\":\"北京\",\"city_name\":\"北京\",\"district_name\":\"海淀\",\"address\":\"上地\",\"is_checked\":1}]");
        // The flow_type extra reaches orderinfo as rec_type.
        assertTrue(body("api/v4/trade/orderinfo").contains("rec_type=0"));
        View shop = row(confirm.findViewById(R.id.recycleView), 0);
        assertEquals("甲店", ((TextView) shop.findViewById(R.id.tv_merchant_name)).getText().toString());
        assertEquals("顺丰", ((TextView) shop.findViewById(R.id.tv_wuliu_type)).getText().toString());
        ((EditText) shop.findViewById(R.id.tv_guest_language)).setText("请尽快发货");

        click(confirm.findViewById(R.id.rl_address));
        // Tapping the address opens the address list.
        assertEquals(AddressListActivity.class.getName(), next(confirm));

        // The data string of the trade/done reply is the order number handed to payment.
        Backend.answer("api/v4/trade/done", "{\"status\":\"success\",\"data\":\"2020123\"}");
        click(confirm.findViewById(R.id.tv_submit));
        Host.waitFor(() -> confirm.isFinishing());
        String done = body("api/v4/trade/done");
        // The address list entry with is_checked 1, id 6, is sent rather than the consignee's
        // address_id 5. cart_value, ru_id and shipping come from ORDER_INFO, one entry per shop,
        // and the typed note goes into postscript.
        assertTrue(done, done.contains("\"address_id\":6") && done.contains("\"cart_value\":[\"11\"]") && done.contains("\"ru_id\":[\"3\"]")
                && done.contains("\"shipping\":[\"16\"]") && done.contains("\"flow_type\":\"0\"") && done.contains("\"postscript\":[\"请尽快发货\"]"));
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2020123", pay.getStringExtra("id"));
        // price is amount_new with ￥ in front, and type is '1'.
        assertEquals("￥20.00", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("type"));
    }

    @Test
    public void orderNeedsAnAddressAndReportsARefusal() {
        // An empty consignee and an empty address list leave no address, so the add-address prompt
        // shows.
        ConfirmationActivity confirm = confirmation("{}", "[]");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.add_address).getVisibility());
        click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请选择收货地址!", ShadowToast.getTextOfLatestToast());
        // The refusal happens before trade/done is ever requested.
        assertEquals(0, Host.count("api/v4/trade/done"));

        // an address picked from the list is shown and sent
        Backend.answer("api/v4/address", "{\"status\":\"success\",\"data\":[{\"id\":9,\"name\":\"王五\",\"province_name\":\"江苏\","
                + "\"city_name\":\"南京\",\"district_name\":\"玄武\",\"address\":\"中山路9号\",\"is_checked\":1}]}");
        click(confirm.findViewById(R.id.rl_address));
        // Returning RESULT_OK with no data makes the screen reload the addresses and show the
        // checked one, id 9.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK, null);
        Host.waitFor(() -> "王五".equals(((TextView) confirm.findViewById(R.id.tv_name)).getText().toString()));
        Backend.answer("api/v4/trade/done", "{\"status\":\"success\",\"data\":\"2020124\"}");
        click(confirm.findViewById(R.id.tv_submit));
        Host.waitFor(confirm::isFinishing);
        assertTrue(body("api/v4/trade/done").contains("\"address_id\":9"));

        // This second screen's consignee has an address, so it passes the address check, and the
        // failure toast comes from the reply's status 'fail'.
        ConfirmationActivity second = confirmation("{\"address_id\":\"5\",\"consignee\":\"张三\"}", "[]");
        Backend.answer("api/v4/trade/done", "{\"status\":\"fail\"}");
        click(second.findViewById(R.id.tv_submit));
        Host.waitFor(() -> "订单提交失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Three orders in states 2, 5 and 6, labelled awaiting payment, awaiting receipt and
     * completed; only 501 has goods and a formatted amount.
     */
    private static final String ORDERS = "{\"status\":\"success\",\"data\":{\"list\":["
            + "{\"order_id\":501,\"order_sn\":\"SN501\",\"order_new_state\":\"2\",\"order_status\":\"待付款\",\"shop_name\":\"甲店\",\"goods_amount_formated\":\"￥20.00\",\"order_goods\":[{\"goods_name\":\"小新笔记本\",\"goods_number\":2}]},"
            + "{\"order_id\":502,\"order_sn\":\"SN502\",\"order_new_state\":\"5\",\"order_status\":\"待收货\",\"shop_name\":\"甲店\",\"order_goods\":[]},"
            + "{\"order_id\":503,\"order_sn\":\"SN503\",\"order_new_state\":\"6\",\"order_status\":\"已完成\",\"shop_name\":\"甲店\",\"order_goods\":[]}]}}";

    @Test
    @Config(qualifiers = "h2000dp") // the third order's row lies below a small screen, and a list lays out only the rows it shows
    public void ordersArePaidCancelledConfirmedAndOpened() {
        Backend.answer("api/v4/order/list", ORDERS);
        Backend.answer("api/v4/order/cancel", "{\"status\":\"success\"}");
        Backend.answer("api/v4/order/confirm", "{\"status\":\"success\"}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShopOrderActivity.class).putExtra("POSITION", 1);
        ShopOrderActivity orders = Robolectric.buildActivity(ShopOrderActivity.class, start).setup().get();
        Fragment unpaid = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            // The fragment whose status argument is '1' holds the list checked below.
            if ("1".equals(fragment.getArguments().getString("status"))) unpaid = fragment;
        }
        RecyclerView list = unpaid.getView().findViewById(R.id.listview);
        // Row 2 is fetched first, so the three orders are present as children 0 to 2 for the
        // getChildAt calls below.
        View order = row(list, 2);
        // The list request carries a status field.
        assertTrue(body("api/v4/order/list").contains("status="));
        assertEquals("待付款", ((TextView) list.getChildAt(0).findViewById(R.id.tv_waite_pay)).getText().toString());

        // On the unpaid order tv_pay opens payment with order_sn, not order_id, as id.
        click(list.getChildAt(0).findViewById(R.id.tv_pay));
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SN501", pay.getStringExtra("id"));
        assertEquals("￥20.00", pay.getStringExtra("price"));

        // On the completed order the same button only shows a not-implemented toast.
        click(list.getChildAt(2).findViewById(R.id.tv_pay));
        assertEquals("该功能尚未实现", ShadowToast.getTextOfLatestToast());

        click(list.getChildAt(0).findViewById(R.id.tv_cancel));
        Host.waitFor(() -> Host.count("api/v4/order/cancel") == 1);
        // Cancel sends the numeric order_id, not order_sn.
        assertTrue(body("api/v4/order/cancel").contains("order_id=501"));
        // On the state-5 order tv_pay confirms receipt instead of paying.
        click(row(list, 1).findViewById(R.id.tv_pay));
        Host.waitFor(() -> Host.count("api/v4/order/confirm") == 1);
        assertTrue(body("api/v4/order/confirm").contains("order_id=502"));

        // Tapping the row itself opens the detail screen with order_id as orderId.
        click(row(list, 0));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("orderId"));
    }

    @Test
    public void orderDetailPaysOrConfirmsReceipt() {
        Backend.answer("api/v4/order/detail", "{\"status\":\"success\",\"data\":{\"order_id\":501,\"order_sn\":\"SN501\",\"order_status\":\"等待付款\",\"order_new_state\":2,"
                + "\"goods_amount_formated\":\"￥20.00\",\"order_amount_formated\":\"￥20.00\",\"consignee\":\"张三\",\"goods\":[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "501");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Host.waitFor(() -> "SN501".equals(((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString()));
        assertTrue(body("api/v4/order/detail").contains("order_id=501"));
        assertEquals("张三", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Paying from the detail screen also passes order_sn as id.
        click(detail.findViewById(R.id.tv_submit));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("SN501", pay.getStringExtra("id"));

        Backend.answer("api/v4/order/detail", "{\"status\":\"success\",\"data\":{\"order_id\":502,\"order_sn\":\"SN502\",\"order_status\":\"待收货\",\"order_new_state\":5,\"goods\":[]}}");
        Backend.answer("api/v4/order/confirm", "{\"status\":\"success\"}");
        // The same intent asks for order 501, but the reply is order 502 in state 5, and the
        // confirm request below carries 502, taken from the reply.
        OrderDetailActivity shipped = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Host.waitFor(() -> "SN502".equals(((TextView) shipped.findViewById(R.id.tv_order_no)).getText().toString()));
        // In state 5 the confirm-receipt button replaces the pay button.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.tv_confirm_receipt).getVisibility());
        assertEquals(View.GONE, shipped.findViewById(R.id.tv_submit).getVisibility());
        click(shipped.findViewById(R.id.tv_confirm_receipt));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否收到货？", shadowOf(ask).getMessage().toString());
        // Accepting the prompt sends the confirm request for the order in the reply.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> Host.count("api/v4/order/confirm") == 1);
        assertTrue(body("api/v4/order/confirm").contains("order_id=502"));
    }
}

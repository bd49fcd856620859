/*
 * Drives the shop screens end to end under Robolectric. Each test queues canned JSON answers with
 * Backend.answer, builds the activity or fragment, and waits with Host.waitFor until the UI
 * reflects those answers. It then checks both the views and the requests the app sent, read back
 * through body, query and Host.count. Taps go through click, and started screens are read from the
 * shadow activity's queue: getNextStartedActivity takes an intent off it, while
 * peekNextStartedActivity only looks. setUp restarts Host and wipes the stored user, so a test
 * runs as a guest unless it calls signIn.
 */
package com.lenovo.SmartOffice.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.ShopWebActivity;
import com.lenovo.SmartOffice.axianniu.fragment.ShopFragment;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.my.activity.AddBankCardActivity;
import com.lenovo.SmartOffice.home.activity.MessageActivity;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.shop.activity.AddAddressActivity;
import com.lenovo.SmartOffice.shop.activity.ConfirmationActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.SmartOffice.shop.activity.ShopActivity;
import com.lenovo.SmartOffice.shop.activity.ShopCartActivity;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.SmartOffice.shop.activity.ShopTypeListActivity;

import com.lenovo.thinkplus.activity.message.SingleChatActivity;
import com.lenovo.thinkplus.widget.CustomShopShareMessage;

import backend.Backend;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import mivalio.com.zhyutil.view.loadview.LoadView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** D1-D3, D7: the shop's categories, lists, product detail, share and the H5 mall. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ShopJobsTest {

    @Before
    public void setUp() {
        // Host is restarted and the user store cleared before every test, so a test only starts
        // signed in by calling signIn itself.
        Host.start();
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).clearAll();
    }

    /** Waits until the list shows a row, then returns that row. */
    static View row(RecyclerView list, int index) {
        // getChildAt counts only attached child views, so the wait on getChildCount keeps it from
        // returning null while the list is still filling from an answer.
        Host.waitFor(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    /** The body the app sent last to the path (form or JSON, not the AES channel). */
    static String body(String path) {
        // Every recorded request is scanned and the last match wins, so a path called twice yields
        // the later body; null comes back when the path was never requested. The query string is
        // cut off and a slash is prefixed before comparing, so callers pass the path without one,
        // e.g. "api/v4/cart/add" matches "/api/v4/cart/add?x=1".
        String last = null;
        for (Backend.Received r : Backend.requests()) {
            if (r.path.split("\\?")[0].equals("/" + path)) last = r.body;
        }
        return last;
    }

    /** Clicks and runs the main looper, which lets ButterKnife take the next click. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(Activity activity) {
        // The intent is taken off the queue, so a second call sees the following start, or null
        // when nothing else was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void categoriesLeadToTheProductListAndItsDetail() {
        // Two top-level categories are answered but only category 3 gets a subcategory answer, so
        // the right-hand list is expected to fill from the first category's children.
        Backend.answer("api/v4/catalog/list", "{\"status\":\"success\",\"data\":[{\"cat_id\":3,\"cat_name\":\"电脑\"},{\"cat_id\":4,\"cat_name\":\"打印机\"}]}");
        Backend.answer("api/v4/catalog/list/3", "{\"status\":\"success\",\"data\":[{\"cat_id\":31,\"cat_name\":\"笔记本\"}]}");
        // The cart badge is expected to show the sum of goods_number over the rows, 2 + 1 = 3, not
        // the row count of 2.
        Backend.answer("api/v4/cart/goodslist", "{\"status\":\"success\",\"data\":[{\"store_name\":\"甲\",\"goods\":[{\"rec_id\":1,\"goods_number\":2},{\"rec_id\":2,\"goods_number\":1}]}]}");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView right = shop.findViewById(R.id.reyclerView_right);
        View sub = row(right, 0);
        assertEquals("笔记本", ((TextView) sub.findViewById(R.id.reyclerView_right_title)).getText().toString());
        Host.waitFor(() -> "3".equals(((TextView) shop.findViewById(R.id.tv_cart_size)).getText().toString()));

        sub.performClick();
        // The started intent is passed unchanged to build the list screen, so the chosen
        // subcategory reaches it only through that intent's extras.
        Intent list = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopTypeListActivity.class.getName(), list.getComponent().getClassName());

        Backend.answer("api/v4/catalog/goodslist", "{\"status\":\"success\",\"data\":[{\"goods_id\":88,\"name\":\"小新笔记本\",\"shop_price_formated\":\"￥3999.00\",\"rz_shopName\":\"联想自营\",\"drp_money\":\"20.00\"}]}");
        ShopTypeListActivity typeList = Robolectric.buildActivity(ShopTypeListActivity.class, list).setup().get();
        View goods = row(typeList.findViewById(R.id.listview), 0);
        assertEquals("小新笔记本", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分享可得佣金20.00元", ((TextView) goods.findViewById(R.id.tv_drp_money)).getText().toString());
        // The category id goes out as the string "31" inside a JSON body, though the catalog
        // answer gave it as the number 31.
        assertTrue(body("api/v4/catalog/goodslist").contains("\"cat_id\":\"31\""));
        goods.performClick();
        Intent detail = shadowOf(typeList).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("goods_id"));

        // On ShopActivity the cart button opens the native cart screen; the same id inside
        // ShopFragment opens the web cart instead, as the last test checks.
        click(shop.findViewById(R.id.goCart));
        assertEquals(ShopCartActivity.class.getName(), next(shop));
    }

    /**
     * Stores a user with an auth token and sets the login flag; the guest test shows what the
     * detail screen does without them, and the token is what the add-to-shop request must carry as
     * its auth parameter.
     */
    static void signIn() {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setAuth("auth-1");
        user.setPhp_id("php-1");
        user.setAppKey("key-1");
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setData(UserInfoUtils.IS_LOGIN, true);
    }

    /**
     * One product with a single attribute group whose only value, id 7, is pre-checked; that id is
     * what the spec dialog later sends as attr_id and as spec.
     */
    static final String GOODS = "{\"status\":\"success\",\"data\":{\"goods_id\":88,\"goods_name\":\"小新笔记本\",\"is_real\":1,"
            + "\"shop_price\":\"3999.00\",\"shop_price_formated\":\"￥3999.00\",\"market_price\":\"0\",\"drp_money\":\"20.00\","
            + "\"gallery_list\":[],\"attr\":[{\"attr_name\":\"颜色\",\"attr_key\":[{\"goods_attr_id\":7,\"attr_value\":\"银色\",\"attr_checked\":1}]}]}}";

    /**
     * Queues the three answers the detail screen needs (the product, an empty cart and one checked
     * address), opens product 88 and returns once the title is filled, which shows the product
     * answer was applied. Answers for requests sent only on a tap are registered by the tests
     * afterwards.
     */
    private ShopDetailActivity detail() {
        Backend.answer("api/v4/goods/show", GOODS);
        Backend.answer("api/v4/cart/goodslist", "{\"status\":\"success\",\"data\":[]}");
        Backend.answer("api/v4/address", "{\"status\":\"success\",\"data\":[{\"id\":5,\"province_name\":\"北京\",\"city_name\":\"北京\",\"district_name\":\"海淀\",\"address\":\"上地\",\"is_checked\":1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("goods_id", "88");
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_shop_title);
        Host.waitFor(() -> "小新笔记本".equals(title.getText().toString()));
        return detail;
    }

    @Test
    public void productDetailBuysNowThroughTheSpecDialog() {
        signIn();
        ShopDetailActivity detail = detail();
        assertEquals("商品详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The address line joins province, city and district with hyphens and appends the street
        // after two spaces, taken from the entry with is_checked 1.
        Host.waitFor(() -> "北京-北京-海淀  上地".equals(((TextView) detail.findViewById(R.id.tv_shop_address)).getText().toString()));
        // goods/show is sent form-encoded, unlike the JSON bodies checked for catalog/goodslist
        // and cart/add.
        assertTrue(body("api/v4/goods/show").contains("goods_id=88"));

        // the address popup: pick the default address, or add one
        click(detail.findViewById(R.id.ll_address));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog addresses = ShadowDialog.getLatestDialog();
        // Picking row 0 posts that entry's id 5 to address/default, and the screen then shows the
        // street from this answer, not from the list, which is why the expected text differs from
        // the list entry.
        Backend.answer("api/v4/address/default", "{\"status\":\"success\",\"data\":{\"address\":\"上地十街\"}}");
        click(row(addresses.findViewById(R.id.m_list), 0));
        Host.waitFor(() -> !addresses.isShowing());
        assertEquals("上地十街", ((TextView) detail.findViewById(R.id.tv_shop_address)).getText().toString());
        assertTrue(body("api/v4/address/default").contains("address_id=5"));
        click(detail.findViewById(R.id.ll_address));
        // The first popup stays the latest dialog until a new one is shown, so the wait compares
        // instances rather than testing for null.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != addresses);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.m_btn));
        Intent newAddress = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), newAddress.getComponent().getClassName());
        assertEquals("ShopDetailActivity", newAddress.getStringExtra("tag"));
        ShadowDialog.getLatestDialog().dismiss();

        Backend.answer("api/v4/goods/attrprice", "{\"status\":\"success\",\"data\":{\"stock\":5,\"qty\":\"5\",\"shop_price_formated\":\"￥3999.00\",\"spec_price_formated\":\"￥3999.00\"}}");
        Backend.answer("api/v4/cart/add", "{\"status\":\"success\"}");
        // With a signed-in user, tv_buy opens the spec dialog right away; its stock label fills
        // once the attrprice answer for the checked attribute 7 arrives.
        click(detail.findViewById(R.id.tv_buy));
        Dialog sku = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> "库存5件".equals(((TextView) sku.findViewById(R.id.tv_sku_quantity)).getText().toString()));
        assertTrue(body("api/v4/goods/attrprice").contains("\"attr_id\":[7]"));
        // One tap on plus raises the quantity from 1 to 2, within the stock of 5, so cart/add
        // carries num "2"; on this buy-now path both rec_type and the flow_type extra carry "10".
        click(sku.findViewById(R.id.btn_sku_quantity_plus));
        click(sku.findViewById(R.id.btn_submit));
        // Peeking waits for the start without consuming it, leaving the intent for
        // getNextStartedActivity below.
        Host.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        String add = body("api/v4/cart/add");
        assertTrue(add, add.contains("\"num\":\"2\"") && add.contains("\"spec\":[7]") && add.contains("\"rec_type\":\"10\""));
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("10", confirm.getStringExtra("flow_type"));
    }

    @Test
    public void guestIsAskedToLogInAndStockIsChecked() {
        // No signIn here, so after setUp's cleared store the user is a guest.
        ShopDetailActivity detail = detail();
        click(detail.findViewById(R.id.tv_buy));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(detail));
        click(detail.findViewById(R.id.tv_chat));
        assertEquals("该功能尚未实现", ShadowToast.getTextOfLatestToast());

        // the spec picker is open to a guest; adding more than the stock is refused
        Backend.answer("api/v4/goods/attrprice", "{\"status\":\"success\",\"data\":{\"stock\":1,\"qty\":\"1\"}}");
        click(detail.findViewById(R.id.ll_parameter));
        Dialog sku = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> "库存1件".equals(((TextView) sku.findViewById(R.id.tv_sku_quantity)).getText().toString()));
        // With stock 1 the plus tap asks for 2, and the add-to-shop button refuses with a toast
        // before any request, which Host.count confirms by finding no cart/add call.
        click(sku.findViewById(R.id.btn_sku_quantity_plus));
        click(sku.findViewById(R.id.btn_in_shop));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.count("api/v4/cart/add"));
    }

    @Test
    public void addToMyShopAndShareIntoAChat() {
        signIn();
        ShopDetailActivity detail = detail();
        Backend.answer("api/v4/drp/addgoods", "{\"status\":\"success\"}");
        // The add-to-shop request carries the auth token and product id in its query string, which
        // query reads back.
        click(detail.findViewById(R.id.tv_in_shop_card));
        Host.waitFor(() -> "加入微店成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("auth-1", query("api/v4/drp/addgoods", "auth"));
        assertEquals("88", query("api/v4/drp/addgoods", "goods_id"));

        // Backend.clear() runs before the second tap, and the screen is then expected to report
        // the product as already added rather than succeed again.
        Backend.clear();
        click(detail.findViewById(R.id.tv_in_shop_card));
        Host.waitFor(() -> "您已经添加过此商品了".equals(ShadowToast.getTextOfLatestToast()));

        // zjAccount 1 lets the share go straight to its popup; with zjAccount 0 the next test gets
        // an account dialog instead.
        Backend.answer("api/v4/drp/shareGoods", "{\"status\":\"success\",\"data\":{\"isDrp\":1,\"zjAccount\":1,"
                + "\"shareData\":{\"title\":\"小新笔记本\",\"mainImageUrl\":\"https://images.example/88.png\",\"describe\":\"轻薄\",\"productUrl\":\"https://mall.example/goods/88\"}}}");
        click(detail.findViewById(R.id.tv_right));
        // The share popup is a PopupWindow, not a Dialog, so it is found through the application's
        // shadow.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The commission text comes from the product's drp_money of 20.00; the share answer
        // carries no money field.
        assertEquals("分佣收入：20.00元", ((TextView) popup.findViewById(R.id.tv_commission_money)).getText().toString());
        click(popup.findViewById(R.id.iv));
        // Choosing the chat target passes the shareData object to MessageActivity as a JSON string
        // in the shopInfo extra.
        Intent message = shadowOf(detail).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertTrue(message.getStringExtra("shopInfo").contains("\"productUrl\":\"https://mall.example/goods/88\""));
    }

    /** A query parameter of the app's last request to the path. */
    static String query(String path, String name) {
        // Unlike body, this keeps the whole path of the last matching request and reads the
        // parameter from its query string; the path has to have been requested at least once.
        String last = null;
        for (Backend.Received r : Backend.requests()) {
            if (r.path.split("\\?")[0].equals("/" + path)) last = r.path;
        }
        return Uri.parse(last).getQueryParameter(name);
    }

    @Test
    public void shareWithoutAnAccountOffersToOpenOne() {
        signIn();
        ShopDetailActivity detail = detail();
        // isDrp 1 with zjAccount 0 makes the share first ask the user to open an account.
        Backend.answer("api/v4/drp/shareGoods", "{\"status\":\"success\",\"data\":{\"isDrp\":1,\"zjAccount\":0,\"shareData\":{}}}");
        click(detail.findViewById(R.id.ll_img_share));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您还未开户，开户后才可获得分享后用户购买产生的佣金", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // A resultCode of -1 from the bank binding query leads to the add-card screen, with the
        // product id carried along.
        Backend.answer("api/v5/zj/bindingBankAccountQuery", "{\"resultCode\":-1}");
        click(ask.findViewById(R.id.positiveButton));
        Host.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("88", open.getStringExtra("goods_id"));
    }

    @Test
    public void shareWaitsForTheDetailAndFollowsANewGoods() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("goods_id", "88");
        // No goods/show answer is queued yet, so this first load fails: the failure toast appears
        // and the load view is hidden.
        LoadView failed = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get().findViewById(R.id.m_load_view);
        Host.waitFor(() -> "获取数据失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!failed.isShowLoad());
        // The product request now answers with a fail status, so no detail is loaded; the share
        // tap then shows no popup and sends no shareGoods request, even though a share answer is
        // queued.
        Backend.answer("api/v4/goods/show", "{\"status\":\"fail\"}");
        Backend.answer("api/v4/drp/shareGoods", "{\"status\":\"success\",\"data\":{\"isDrp\":0,\"shareData\":{}}}");
        ActivityController<ShopDetailActivity> controller = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        LoadView load = controller.get().findViewById(R.id.m_load_view);
        Host.waitFor(() -> !load.isShowLoad());
        click(controller.get().findViewById(R.id.tv_right));
        Host.waitFor(() -> !load.isShowLoad());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(0, Host.count("api/v4/drp/shareGoods"));

        Backend.answer("api/v4/goods/show", GOODS);
        // pause, newIntent and resume deliver product id 89 to the same activity; the reload uses
        // GOODS, whose body says 88, yet the share request must carry 89, the id from the new
        // intent.
        controller.pause().newIntent(new Intent(intent).putExtra("goods_id", "89")).resume();
        Host.waitFor(() -> "小新笔记本".equals(((TextView) controller.get().findViewById(R.id.tv_shop_title)).getText().toString()));
        click(controller.get().findViewById(R.id.tv_right));
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("89", query("api/v4/drp/shareGoods", "goods_id"));
    }

    @Test
    public void h5MallBridgeAndWeChatPay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebActivity.class).putExtra("url", "https://smb.example/paas/pages/cart/cart");
        ShopWebActivity web = Robolectric.buildActivity(ShopWebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.m_web);
        assertEquals("https://smb.example/paas/pages/cart/cart", shadowOf(page).getLastLoadedUrl());

        // The page's JavaScript bridge is registered under the name PAAS_DEMO; the view changes
        // from its calls only show after the main looper is idled, hence the idle after each call.
        ShopWebActivity.InterfaceShopH5 bridge = (ShopWebActivity.InterfaceShopH5) shadowOf(page).getJavascriptInterface("PAAS_DEMO");
        bridge.hideCart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, web.findViewById(R.id.goCart).getVisibility());
        bridge.showCart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.goCart).getVisibility());
        // While the cart button is shown, tapping it calls into the page by loading a javascript:
        // URL rather than starting a screen.
        click(web.findViewById(R.id.goCart));
        assertEquals("javascript:goCart()", shadowOf(page).getLastLoadedUrl());

        bridge.shareProduct("{\"title\":\"小新笔记本\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), share.getComponent().getClassName());
        // shareProduct passes the JSON through unchanged as the shopInfo extra.
        assertEquals("{\"title\":\"小新笔记本\"}", share.getStringExtra("shopInfo"));

        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1"));
        Intent pay = shadowOf(web).getNextStartedActivity();
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());
        shadowOf(web).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals("https://office.portal.example/paas/pages/user/user?state=0", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aChatOpenedWithTheProductSendsItAsAShopShare() {
        // The IM client gets a token and is connected before the chat opens, so the chat has a
        // signed-in sender.
        RongIMClient.registerToken("token-me", "me");
        RongIMClient.connect("token-me", null);
        shadowOf(Looper.getMainLooper()).idle();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", "friend");
        bundle.putString("shopInfo", "{\"title\":\"小新笔记本\",\"mainImageUrl\":\"https://images.example/88.png\",\"productUrl\":\"https://mall.example/goods/88\"}");
        // The chat screen reads roomId and shopInfo from a Bundle under bundleParam; with shopInfo
        // present it is expected to send the product without any tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class).putExtra("bundleParam", bundle);
        Robolectric.buildActivity(SingleChatActivity.class, intent).setup();
        List<Message> sent = new ArrayList<>();
        // Messages come back through a callback, so each poll idles the main looper and clears the
        // list before refilling it; the wait ends once the private conversation with "friend"
        // holds a message.
        Host.waitFor(() -> {
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "friend", 10, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    sent.clear();
                    if (messages != null) sent.addAll(messages);
                }

                @Override
                public void onError(RongIMClient.ErrorCode code) {
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            return !sent.isEmpty();
        });
        // The newest message's content must be the custom shop-share type, built from the title
        // and productUrl in shopInfo.
        CustomShopShareMessage share = (CustomShopShareMessage) sent.get(0).getContent();
        assertEquals("小新笔记本", share.getTitle());
        assertEquals("https://mall.example/goods/88", share.getProductUrl());
    }

    @Test
    public void shopTabShowsSubcategoriesAndOpensTheH5Cart() {
        // This subcategory answer nests a child list, so each row of the right-hand list holds an
        // inner list of its own categories.
        Backend.answer("api/v4/catalog/list", "{\"status\":\"success\",\"data\":[{\"cat_id\":3,\"cat_name\":\"电脑\"}]}");
        Backend.answer("api/v4/catalog/list/3", "{\"status\":\"success\",\"data\":[{\"cat_name\":\"笔记本\",\"child\":[{\"cat_id\":31,\"cat_name\":\"轻薄本\"}]}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views are in the host's hierarchy
        // before row looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        View group = row(host.findViewById(R.id.reyclerView_right), 0);
        assertEquals("笔记本", ((TextView) group.findViewById(R.id.m_text)).getText().toString());
        View child = row(group.findViewById(R.id.m_list), 0);
        assertEquals("轻薄本", ((TextView) child.findViewById(R.id.m_text)).getText().toString());
        click(child);
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopTypeListActivity.class.getName(), list.getComponent().getClassName());
        // The tapped inner row's id 31 goes to the list screen as the cat_id extra.
        assertEquals("31", list.getStringExtra("cat_id"));

        // Inside the fragment the cart button opens the web cart screen with the cart page as its
        // url extra.
        click(host.findViewById(R.id.goCart));
        Intent cart = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopWebActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("https://smb.example/paas/pages/cart/cart", cart.getStringExtra("url"));
    }
}

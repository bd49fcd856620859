/*
 * Drives the app's home screens under Robolectric. Each test supplies server answers by path
 * through Backend.answer or Host.answer, then builds MainActivity, sometimes hosting a home
 * fragment inside it. It taps rows, banners and buttons, and checks the text shown and the screens
 * or requests that follow. The static helpers row, text, started, host and signIn are shared by
 * the tests. row forces a layout so list rows exist. started and getNextStartedActivity consume
 * started intents in order, so each check takes the oldest intent not yet read. Host.waitFor
 * covers the asynchronous loads between a tap and its assertion.
 */
package com.lenovo.SmartOffice.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.ShopWebActivity;
import com.lenovo.SmartOffice.axianniu.activity.WebActivity;
import com.lenovo.SmartOffice.axianniu.fragment.Home1Fragment;
import com.lenovo.SmartOffice.axianniu.fragment.Home2Fragment;
import com.lenovo.SmartOffice.axianniu.fragment.NewHomePageFragment;
import com.lenovo.SmartOffice.home.activity.HomeFirstTypeListActivity;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.client.activity.ClientDemandDetailsActivity;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.SmartOffice.workbench.activity.WorkWebActivity;

import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.SmartOffice.utils.view.TabListLeftView;
import com.lenovo.SmartOffice.utils.view.TabTextAdapter;
import com.lenovo.thinkplus.activity.message.SingleChatActivity;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import backend.Backend;
import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** C1-C5: the home tab and its variants. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeJobsTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /** Lays the list out at the row and returns it. */
    static View row(RecyclerView list, int index) {
        // scrollToPosition only records the target. The measure and layout at a fixed 1080 x 1920
        // size make RecyclerView bind the rows around it, which is what lets
        // findViewHolderForAdapterPosition return a holder.
        list.scrollToPosition(index);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        // Null when the position is still not bound after the layout, for example past the
        // adapter's end.
        return holder == null ? null : holder.itemView;
    }

    static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // parent does not contain it.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the following start. The assertion turns an empty queue into a readable failure instead
        // of a NullPointerException on getComponent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        return intent.getComponent().getClassName();
    }

    @Test
    public void homeFeedShowsBannersGoodsAndCategories() {
        // Two banners: the first has an image, a plain link and a name; the second has only a link
        // whose path holds Chinese text, which is used below to check that such a link opens
        // nothing.
        Backend.answer("api/v4/operate/ads_list", "{\"status\":\"success\",\"data\":[{\"image_url\":\"https://images.example/b.png\",\"ad_link\":\"https://web.example/ad\",\"ad_name\":\"活动\"},{\"ad_link\":\"https://web.example/活动\"}]}");
        Backend.answer("api/v4/operate/index", "{\"status\":\"success\",\"data\":{\"rows\":[{\"goods_name\":\"笔记本\",\"shop_price\":\"4999\"}]}}");
        Backend.answer("api/v4/goods/index_goods_list", "{\"status\":\"success\",\"data\":[{\"cat_name\":\"电脑\",\"goods_list\":[{\"goods_id\":7,\"goods_name\":\"台式机\",\"min_price\":12.5}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView goods = main.findViewById(R.id.m_list_home);
        Host.waitFor(() -> goods.getAdapter() != null);
        assertEquals(3, goods.getAdapter().getItemCount());
        View first = row(goods, 0);
        assertEquals("笔记本", text(first, R.id.m_name));
        // shop_price arrives as the string 4999 and is shown after the yuan sign and a space.
        assertEquals("¥ 4999", text(first, R.id.m_money));
        first.performClick();
        assertEquals(ShopWebActivity.class.getName(), started(main));

        ViewPager banner = main.findViewById(R.id.m_banner);
        // The banner's pages exist as children only after its adapter is set and populated, so
        // both are awaited before child 0 is clicked.
        Host.waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The ad's link and name are passed to the web screen as the url and title extras.
        assertEquals("https://web.example/ad", web.getStringExtra("url"));
        assertEquals("活动", web.getStringExtra("title"));
        banner.getChildAt(1).performClick();
        assertNull("a link with Chinese text after the host is not opened", shadowOf(main).getNextStartedActivity());

        // The category block becomes visible once the index_goods_list answer is handled; its
        // single category gives the pager one page.
        Host.waitFor(() -> main.findViewById(R.id.ll_home_classify).getVisibility() == View.VISIBLE);
        ViewPager pager = main.findViewById(R.id.vp_home_items);
        assertEquals(1, pager.getAdapter().getCount());
        Host.waitFor(() -> pager.getChildCount() > 0);
        RecyclerView category = pager.getChildAt(0).findViewById(R.id.rv);
        View item = row(category, 0);
        assertEquals("台式机", text(item, R.id.m_name));
        // min_price 12.5 is formatted with two decimals after a full-width yen sign, unlike the
        // feed price above, which has a half-width sign and a space.
        assertEquals("￥12.50", text(item, R.id.m_money));
        item.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // goods_id arrives as the number 7 but is passed on as the string extra "7".
        assertEquals("7", detail.getStringExtra("goods_id"));
        // Building MainActivity also requests dispatched orders, and the test ends only once that
        // request has been made.
        Host.waitFor(() -> Host.count("api/v4/vendor/getDispatchOrder") > 0);
    }

    @Test
    public void tabUnderlineStartsCentredUnderAFreshTab() {
        // The view is built from the application context alone, with no activity and no layout
        // pass.
        TabListLeftView tabs = new TabListLeftView(RuntimeEnvironment.getApplication());
        tabs.setAdapter(new TabTextAdapter<String>(Arrays.asList("电脑", "配件")) {
            @Override
            public void convert(TextView titleView, String name, int position, boolean isSelect) {
                titleView.setText(name);
            }
        }, 0);
        // mInitUnderlineX is read by reflection. The expected value is 42 / 2 - 21 / 2 = 21 - 10 =
        // 11 under Java integer division, which centres the line under tab 0.
        assertEquals("42 dp tab, 21 dp line", 42 / 2 - 21 / 2, (int) ReflectionHelpers.getField(tabs, "mInitUnderlineX"));
    }

    @Test
    public void takingADispatchedOrderConnectsImAndOpensTheChat() {
        // The ruId and lx_userId stored here reappear in the take-order request body as ruId=31
        // and LenovoId=lx1.
        UserInfoUtils user = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        UserInfoBean bean = new UserInfoBean();
        bean.setRuId("31");
        bean.setLx_userId("lx1");
        user.setUserBean(bean);
        user.setData(UserInfoUtils.IS_LOGIN, true);
        // The stored user info carries the IM token rt1, the same token registerToken accepts for
        // user u1, which lets the IM connection succeed.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).put(Constants.USER_INFO, "{\"ryToken\":\"rt1\"}");
        RongIMClient.registerToken("rt1", "u1");
        // Order 5 has status 1 and full customer data; order 6 has only status 2. The two statuses
        // decide below which row's button sends a take request.
        Backend.answer("api/v4/vendor/getDispatchOrder", "{\"status\":\"success\",\"data\":{\"orderList\":[{\"id\":5,\"order_id\":9,\"order_name\":\"电脑蓝屏\",\"customer_name\":\"张三\",\"customer_lenovo_id\":\"c88\",\"status\":1},{\"id\":6,\"status\":2}]}}");
        // The first take answer has no status field and carries code 500 inside data, so the take
        // fails and its message is shown as a toast.
        Backend.answer("api/v4/vendor/changeDispatchOrder", "{\"data\":{\"code\":500,\"message\":\"订单已被抢\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView orders = main.findViewById(R.id.m_list);
        Host.waitFor(() -> orders.getAdapter() != null);
        View row = row(orders, 0);
        // The name line shows customer_name after a fixed label.
        assertEquals("咨询人：张三", text(row, R.id.m_name));
        row(orders, 1).findViewById(R.id.m_btn).performClick();
        // Idling the main looper runs anything the click posted, so a zero count means the click
        // on order 6 sent nothing at all, not that it had not yet been sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("only a dispatched order can be taken", 0, Host.count("api/v4/vendor/changeDispatchOrder"));

        row.findViewById(R.id.m_btn).performClick();
        Host.waitFor(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        // The IM connection is already up after the failed take, so connecting does not wait for a
        // successful answer.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        // Paths in Backend.requests keep their leading slash. The first matching request is the
        // failed take of order 5.
        String sent = Backend.requests().stream().filter(r -> r.path.startsWith("/api/v4/vendor/changeDispatchOrder")).findFirst().get().body;
        // The body is checked by substring for the row's id, its order_id, and the signed-in
        // user's ruId and lx_userId.
        assertTrue(sent, sent.contains("id=5") && sent.contains("orderId=9") && sent.contains("ruId=31") && sent.contains("LenovoId=lx1"));
        // A failed take opens no chat.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Replacing the answer makes the next take of the same order succeed.
        Backend.answer("api/v4/vendor/changeDispatchOrder", "{\"data\":{\"code\":200}}");
        row(orders, 0).findViewById(R.id.m_btn).performClick();
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity can take it.
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle extras = chat.getBundleExtra("bundleParam");
        // Inside the bundleParam bundle, the chat's roomId is the order's customer_lenovo_id and
        // its problem text is the order_name.
        assertEquals("c88", extras.getString("roomId"));
        assertEquals("电脑蓝屏", extras.getString("problem"));
    }

    /** A checked merchant signed in, as after login with a micro-station. */
    static void signIn() {
        // IS_CHECK 1 and the ruId, app key, phone and shop name set here are what the dashboard
        // tests rely on: the shop name as the company title, and the first three in the share url.
        UserInfoUtils user = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        UserInfoBean bean = new UserInfoBean();
        bean.setRuId("31");
        bean.setAppKey("ak");
        bean.setPhone("13900000000");
        bean.setShopName("联想小店");
        user.setUserBean(bean);
        user.setData(UserInfoUtils.IS_LOGIN, true);
        user.setData(UserInfoUtils.IS_CHECK, 1);
    }

    static <F extends Fragment> F host(MainActivity main, F fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists when this returns;
        // a plain commit would leave getView() null until the looper ran.
        main.getSupportFragmentManager().beginTransaction().add(R.id.m_fragment, fragment).commitNow();
        return fragment;
    }

    @Test
    public void dashboardShowsVisitsAndDemandsAndCallsTheClient() {
        signIn();
        // CALL_PHONE is granted first, so tapping the phone button can start ACTION_CALL without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The empty browsing list is what makes the no-data view visible below.
        Host.answer("index/infoIndex", "{\"code\":\"1\",\"data\":{\"visit\":{\"visit_count\":12,\"share_count\":3},\"browsing\":[]}}");
        // The demand's orderBy value 77 is what gets sent as khMobile when its phone button is
        // tapped, and its serviceType 1 is expected to show as the service name asserted below.
        Host.answer("merchantEnter/selectCustomXqOrder", "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":41,\"serviceType\":1,\"dsc\":\"上门装机\",\"orderStatusStr\":\"待跟进\",\"orderBy\":\"77\"}]}}");
        Host.answer("merchantEnter/callAtCustomList", "{\"code\":\"1\",\"data\":\"01088886666\"}");
        Host.answer("merchantEnter/genJinXqOrder", "{\"code\":\"1\"}");
        Host.answer("single/service/shareManage", "{\"code\":\"1\",\"data\":{\"url\":\"https://web.example/share?id=2\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home1Fragment home = host(main, new Home1Fragment());
        View root = home.getView();

        // The visit and share counts arrive as numbers and are shown as text.
        Host.waitFor(() -> "12".equals(text(root, R.id.m_visit_num)));
        assertEquals("3", text(root, R.id.m_shared_num));
        // The company title comes from the signed-in user's shop name, not from the infoIndex
        // answer.
        assertEquals("联想小店", text(root, R.id.m_conmpany_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.m_dynamic_no_data).getVisibility());
        RecyclerView demands = root.findViewById(R.id.m_list_demand);
        Host.waitFor(() -> demands.getAdapter() != null);
        View row = row(demands, 0);
        assertEquals("上门装机", text(row, R.id.m_info));
        assertEquals("人工服务", text(row, R.id.m_server_name));
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ClientDemandDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The demand's numeric id 41 is passed as the string extra "41".
        assertEquals("41", detail.getStringExtra("id"));

        // The tap sends callAtCustomList with khMobile set to the demand's orderBy and
        // genJinXqOrder with simpleOrderId set to its id. It then dials the number that
        // callAtCustomList returned.
        row.findViewById(R.id.m_phone).performClick();
        Host.waitFor(() -> Host.count("merchantEnter/genJinXqOrder") > 0);
        assertEquals("77", Host.sent("merchantEnter/callAtCustomList").optString("khMobile"));
        assertEquals("41", Host.sent("merchantEnter/genJinXqOrder").optString("simpleOrderId"));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01088886666", call.getDataString());

        root.findViewById(R.id.m_conmpany_info).performClick();
        // The share screen opens only after shareManage answers, hence the wait.
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkWebActivity.class.getName(), share.getComponent().getClassName());
        // The expected url is the shareManage url followed by the signed-in user's app key, ruId
        // and phone, then isAppClick=1.
        assertEquals("https://web.example/share?id=2&ak&ruId=31&phone=13900000000&isAppClick=1", share.getStringExtra("url"));
    }

    @Test
    public void dashboardCallNeedsASimCard() {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Host.answer("merchantEnter/selectCustomXqOrder", "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":41,\"serviceType\":1,\"orderBy\":\"77\"}]}}");
        Host.answer("merchantEnter/callAtCustomList", "{\"code\":\"1\",\"data\":\"01088886666\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TelephonyManager telephony = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // The absent SIM state is set on the activity's TelephonyManager before the fragment is
        // hosted and its phone button is tapped.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        Home1Fragment home = host(main, new Home1Fragment());
        RecyclerView demands = home.getView().findViewById(R.id.m_list_demand);
        Host.waitFor(() -> demands.getAdapter() != null);
        row(demands, 0).findViewById(R.id.m_phone).performClick();
        Host.waitFor(() -> "请确认sim卡是否插入或者sim卡暂时不可用".equals(ShadowToast.getTextOfLatestToast()));
        // With no SIM the tap stops at the toast, so no follow-up is recorded.
        assertEquals(0, Host.count("merchantEnter/genJinXqOrder"));
    }

    @Test
    public void newsCategoriesListArticlesThatOpenAndCountTheirClick() {
        signIn();
        // Two categories, with cat_id 4 and 5, give two pages and one hotNews request each.
        Host.answer("index/showHotNewTypeList", "{\"code\":\"1\",\"data\":[{\"cat_id\":4,\"cat_name\":\"行业\"},{\"cat_id\":5,\"cat_name\":\"产品\"}]}");
        Host.answer("index/hotNews", "{\"code\":\"1\",\"data\":[{\"article_id\":\"88\",\"title\":\"服务器市场年度报告发布\",\"link\":\"https://web.example/news/88\",\"add_time\":\"2020-05-01\",\"likenum\":6}]}");
        Host.answer("index/chickActicle", "{\"code\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home2Fragment news = host(main, new Home2Fragment());
        ViewPager pager = news.getView().findViewById(R.id.m_viewpage);
        // Waiting for two hotNews requests makes sure both category pages have loaded before the
        // pages are counted.
        Host.waitFor(() -> pager.getAdapter() != null && Host.count("index/hotNews") >= 2);
        assertEquals(2, pager.getAdapter().getCount());
        // The check accepts an articleType of either cat_id.
        assertTrue("one request per category", "45".contains(Host.sent("index/hotNews").optString("articleType")));

        // The pages are child fragments of Home2Fragment; the first one's view holds the article
        // list checked here.
        View page = news.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.m_list);
        Host.waitFor(() -> list.getAdapter() != null);
        View row = row(list, 0);
        assertEquals("服务器市场年度报告发布", text(row, R.id.m_title));
        // likenum 6 is shown with a fixed suffix.
        assertEquals("6人看过", text(row, R.id.m_num));
        row.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/news/88", web.getStringExtra("url"));
        // Opening an article raises the shown count from 6 to 7 in the list itself, with no new
        // hotNews answer.
        assertEquals("7人看过", text(row(list, 0), R.id.m_num));

        // The click is counted by the web screen: building WebActivity from the same intent sends
        // chickActicle with the article_id 88.
        Robolectric.buildActivity(WebActivity.class, web).setup();
        Host.waitFor(() -> Host.count("index/chickActicle") > 0);
        assertEquals("88", Host.sent("index/chickActicle").optString("articleId"));
    }

    @Test
    public void prototypeHomeLeadsToLoginAndToItsTypeLists() {
        // No user is signed in here, so the fragment shows its not-logged-in bar.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewHomePageFragment home = host(main, new NewHomePageFragment());
        View root = home.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.m_no_login).getVisibility());
        root.findViewById(R.id.m_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));

        RecyclerView rows = root.findViewById(R.id.rv_list);
        // The first row's more button starts nothing, while the second row's opens the type list
        // screen.
        row(rows, 0).findViewById(R.id.more_data).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        row(rows, 1).findViewById(R.id.more_data).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeFirstTypeListActivity.class.getName(), more.getComponent().getClassName());

        HomeFirstTypeListActivity list = Robolectric.buildActivity(HomeFirstTypeListActivity.class, more).setup().get();
        ViewPager pager = list.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        // Idling lets the list screen's pager create its fragment, whose list adapter is then read
        // directly and holds ten items.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView items = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        assertEquals(10, items.getAdapter().getItemCount());

        // The close button hides the not-logged-in bar with GONE, not INVISIBLE.
        root.findViewById(R.id.no_login_close).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.m_no_login).getVisibility());
    }
}

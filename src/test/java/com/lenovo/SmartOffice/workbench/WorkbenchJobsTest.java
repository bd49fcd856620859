/*
 * Drives the workbench tab of MainActivity, the web module screen WorkWebActivity, the
 * shared-records lists and the demand-order screens under Robolectric. Host stands in for the
 * server: the tests register replies with answer, then read how many requests went out (count) and
 * what the last one carried (sent). Each test stores a user through UserInfoUtils with logIn,
 * builds a screen and waits with shows until rows exist before tapping. Grid taps go through
 * click, which first sleeps past the grid's one-second guard; tearDown clears the stored user so
 * no sign-in leaks into the next test.
 */
package com.lenovo.SmartOffice.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.SmartOffice.workbench.activity.OrderActivity;
import com.lenovo.SmartOffice.workbench.activity.SharedListActivity;
import com.lenovo.SmartOffice.workbench.activity.WorkWebActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** K1-K4: the workbench tab, its H5 modules, share records and my demand orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WorkbenchJobsTest {

    @Before
    public void setUp() {
        // Starts Host before any activity is built, because the screens send requests during
        // setup.
        Host.start();
    }

    /** The user stays in the preferences UserInfoUtils holds across tests: sign out after each. */
    @After
    public void tearDown() {
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).clearAll();
    }

    /**
     * Writes a user bean plus the login and check flags into the shared preferences. The web
     * module URL and the grid's gating read these values, and check 0 stands for a user not yet
     * checked.
     */
    static void logIn(boolean login, int check) {
        UserInfoUtils user = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        UserInfoBean bean = new UserInfoBean();
        bean.setAppKey("KEY1");
        bean.setPhone("13800000000");
        bean.setRuId("77");
        user.setUserBean(bean);
        user.setData("IS_LOGIN", login);
        user.setData("IS_CHECK", check);
    }

    /**
     * Grid reply with fifteen items. Item 0 ("共享") and item 1 have numeric flag_url codes with
     * jump_type 1. Item 2 is a web module, jump_type 2 with a full URL. Items 3 to 14 are the
     * numeric codes mapped in NATIVE.
     */
    private static final String GRID = "{\"code\":\"1\",\"data\":[{\"groupName\":\"微站管理\",\"list\":["
            + "{\"flag_url\":\"1\",\"model_name\":\"共享\",\"jump_type\":1},"
            + "{\"flag_url\":\"2\",\"model_name\":\"维保询价单\",\"jump_type\":1},"
            + "{\"flag_url\":\"https://web.example/wb.html\",\"model_name\":\"维保询价\",\"jump_type\":2},"
            + "{\"flag_url\":\"3\",\"jump_type\":1},{\"flag_url\":\"4\",\"jump_type\":1},{\"flag_url\":\"5\",\"jump_type\":1},"
            + "{\"flag_url\":\"6\",\"jump_type\":1},{\"flag_url\":\"7\",\"jump_type\":1},{\"flag_url\":\"8\",\"jump_type\":1},"
            + "{\"flag_url\":\"9\",\"jump_type\":1},{\"flag_url\":\"28\",\"jump_type\":1},{\"flag_url\":\"29\",\"jump_type\":1},"
            + "{\"flag_url\":\"30\",\"jump_type\":1},{\"flag_url\":\"14\",\"jump_type\":1},{\"flag_url\":\"22\",\"jump_type\":1}]}]}";

    /** The screens the grid items after the web module open, in order. */
    private static final String[] NATIVE = {"micro.website.home.MicroHomeActivity", "micro.website.service.ServiceListActivity",
            "micro.website.example.ExampleListActivity", "demand.activity.NoServerActivity",
            "micro.website.information.InformationListActivity", "micro.website.home.AptitudeActivity",
            "micro.website.home.MicroMyActivity", "micro.website.solution.SolutionListActivity",
            "micro.website.qrcode.MicroWebsiteQrCodeActivity", "my.activity.MyRewardsActivity",
            "order.activity.ShopOrderActivity", "shop.activity.ShopActivity"};

    /**
     * Registers the grid and red-dot replies before the activity is built, taps the fourth bottom
     * tab, then waits until the red-dot request was sent and all fifteen grid rows are laid out.
     */
    private MainActivity workbench() {
        Host.answer("wkcs/getAll", GRID);
        Host.answer("appWb/consoleRedHot", "{\"code\":\"1\",\"data\":1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_main_click4).performClick();
        // Fifteen children means every GRID item is laid out, so positions 0 to 14 can be tapped
        // by index.
        shows(() -> Host.count("appWb/consoleRedHot") > 0 && main.findViewById(R.id.m_grid) != null
                && ((RecyclerView) main.findViewById(R.id.m_grid)).getChildCount() == 15);
        return main;
    }

    /** Waits while the screen lays itself out (frames run as the clock moves). */
    static void shows(BooleanSupplier condition) {
        Host.waitFor(() -> {
            // Each check advances the main looper's clock by 20 ms, so posted layout and frame
            // work runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The grid ignores a second tap within a second of the first (on the wall clock). */
    static void pause() {
        try {
            // 1001 ms is just past the one-second window, measured on the wall clock because the
            // guard does not follow Robolectric's looper time.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the class name of the activity the tapped grid item started, or null when the tap
     * started nothing (for instance a gated user).
     */
    private static String click(Activity main, int position) {
        pause();
        RecyclerView grid = main.findViewById(R.id.m_grid);
        grid.getChildAt(position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void workbenchOpensNativeAndWebModules() {
        logIn(true, 1);
        MainActivity main = workbench();
        // The first grid item shows its model_name from GRID as its label.
        assertEquals("共享", ((android.widget.TextView) ((RecyclerView) main.findViewById(R.id.m_grid)).getChildAt(0).findViewById(R.id.m_content)).getText().toString());
        // The red dot on item 1 appears only after the consoleRedHot reply with data 1 is handled.
        // The tab bar's dot is expected to be visible as well.
        shows(() -> ((RecyclerView) main.findViewById(R.id.m_grid)).getChildAt(1).findViewById(R.id.rl_dot).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.m_client_dot_work).getVisibility());
        assertEquals("com.lenovo.SmartOffice.workbench.activity.SharedListActivity", click(main, 0));
        assertEquals("com.lenovo.SmartOffice.enquiry.order.EnquiryOrderListActivity", click(main, 1));
        pause();
        ((RecyclerView) main.findViewById(R.id.m_grid)).getChildAt(2).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.lenovo.SmartOffice.workbench.activity.WorkWebActivity", web.getComponent().getClassName());
        // The web URL is flag_url followed by isAppClick=1 and the appKey, phone and ruId stored
        // by logIn, so "KEY1", "13800000000" and "77" show up in the query.
        assertEquals("https://web.example/wb.html?isAppClick=1&appKey=KEY1&phone=13800000000&ruId=77", web.getStringExtra("url"));
        for (int i = 0; i < NATIVE.length; i++) {
            // Grid position 3 + i opens NATIVE[i]. For example, position 3 (flag_url "3") opens
            // MicroHomeActivity and position 14 (flag_url "22") opens ShopActivity.
            assertEquals("com.lenovo.SmartOffice." + NATIVE[i], click(main, 3 + i));
        }
    }

    @Test
    public void workbenchGatesOnLoginAndCheck() {
        // A guest tapping a gated item is sent to LoginActivity instead of the module.
        logIn(false, 1);
        MainActivity main = workbench();
        assertEquals("com.lenovo.SmartOffice.login.activity.LoginActivity", click(main, 1));
        // The flags are rewritten while the screen stays open, so the next tap reads them fresh.
        // Signed in but with check 0, the tap starts nothing and shows a dialog.
        logIn(true, 0);
        assertEquals(null, click(main, 1));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webModuleBridgeSharesCallsAndPays() {
        logIn(true, 1);
        // Grants storage and phone permissions up front so the bridge's share and call paths do
        // not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkWebActivity.class).putExtra("url", "https://web.example/wb.html?isAppClick=1");
        WorkWebActivity web = Robolectric.buildActivity(WorkWebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.m_web);
        assertEquals("https://web.example/wb.html?isAppClick=1", shadowOf(view).getLastLoadedUrl());
        // The page's JavaScript reaches the app through the object registered under the name
        // "appBridge"; the test calls its methods directly, as the page would.
        WorkWebActivity.AndroidJs bridge = (WorkWebActivity.AndroidJs) shadowOf(view).getJavascriptInterface("appBridge");

        bridge.shareData("{\"isShowShareBtn\":\"1\"}");
        // Bridge calls arrive off the UI path, so idling the main looper runs their queued view
        // changes before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.m_title_right).getVisibility());

        // Opens the share dialog for an article. Tapping the WeChat button is expected to record a
        // visit with articleId "31", dismiss the dialog and add one WEIXIN share.
        bridge.share("{\"title\":\"维保询价\",\"url\":\"https://web.example/s.html\",\"isAddShareCount\":\"2\",\"articleId\":\"31\"}");
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog share = ShadowDialog.getLatestDialog();
        // Snapshot of the share count before the tap, so the new share is the one at index shares.
        int shares = ShareAction.getShared().size();
        share.findViewById(R.id.m_weixin).performClick();
        Host.waitFor(() -> Host.count("index/addArticleVisitRecord") > 0);
        assertEquals("31", Host.sent("index/addArticleVisitRecord").optString("articleId"));
        assertFalse(share.isShowing());
        Host.waitFor(() -> ShareAction.getShared().size() > shares);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShared().get(shares).getPlatform());

        // callPhone is expected to ask first in an alert dialog showing the number, rather than
        // dialling at once.
        bridge.callPhone("{\"phone\":\"4008000000\"}");
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("4008000000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Opening an image file chooser is expected to start an ACTION_GET_CONTENT activity for a
        // result. The path callback here is a no-op because no file is returned.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, files -> { }, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An Alipay payment request of type "1". The run ends in a cancel: the test expects the
        // cancel toast and the page to be told payCallBack(3).
        bridge.payParams("{\"type\":\"1\",\"alipay_code\":\"order=1\"}");
        Host.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("javascript:payCallBack(3)", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * The first row of a fragment's list, or null until the list has laid out a child.
     */
    private static View row(Fragment list) {
        RecyclerView rows = list.getView().findViewById(R.id.m_list);
        return rows.getChildAt(0);
    }

    @Test
    public void shareRecordsListBothDirections() {
        logIn(true, 1);
        // One row in the user's own shares and none shared to the user. The row title is expected
        // to be the enquirer label followed by order_phone.
        Host.answer("appWb/myShare", "{\"code\":\"1\",\"data\":{\"list\":[{\"order_phone\":\"13911112222\",\"share_man\":\"张三\"}]}}");
        Host.answer("appWb/shareToMe", "{\"code\":\"1\",\"data\":{\"list\":[]}}");
        SharedListActivity shared = Robolectric.buildActivity(SharedListActivity.class).setup().get();
        List<Fragment> pages = shared.getSupportFragmentManager().getFragments();
        // Waits for both requests, so both pages have loaded before the first page's row is read.
        shows(() -> Host.count("appWb/shareToMe") > 0 && row(pages.get(0)) != null);
        assertEquals("询价人13911112222", ((TextView) row(pages.get(0)).findViewById(R.id.m_title)).getText().toString());
        // The first request asks for page 1.
        assertEquals("1", Host.sent("appWb/myShare").optString("pageNum"));
    }

    @Test
    public void aFailedPageOfSharesIsAskedForAgain() {
        logIn(true, 1);
        StringBuilder page = new StringBuilder("{\"code\":\"1\",\"data\":{\"list\":[");
        // Builds a first page of ten rows for the shared-to-me list.
        for (int i = 0; i < 10; i++) page.append(i == 0 ? "" : ",").append("{\"order_phone\":\"1390000000").append(i).append("\"}");
        Host.answer("appWb/myShare", "{\"code\":\"1\",\"data\":{\"list\":[]}}");
        Host.answer("appWb/shareToMe", page + "]}}");
        SharedListActivity shared = Robolectric.buildActivity(SharedListActivity.class).setup().get();
        Fragment toMe = shared.getSupportFragmentManager().getFragments().get(1);
        shows(() -> toMe.getView() != null && row(toMe) != null);
        // The next page fails with code "0". Its msg is expected to show as a toast.
        Host.answer("appWb/shareToMe", "{\"code\":\"0\",\"msg\":\"忙\"}");
        pullUp(toMe.getView().findViewById(R.id.m_refresh));
        shows(() -> "忙".equals(ShadowToast.getTextOfLatestToast()));
        Host.answer("appWb/shareToMe", "{\"code\":\"1\",\"data\":{\"list\":[{\"order_phone\":\"13900000010\"}]}}");
        pullUp(toMe.getView().findViewById(R.id.m_refresh));
        // Three requests: page 1, the failed page 2, and page 2 again. The last request still
        // carrying pageNum "2" shows that the failed page is retried, not skipped.
        shows(() -> Host.count("appWb/shareToMe") == 3);
        assertEquals("2", Host.sent("appWb/shareToMe").optString("pageNum"));
    }

    /** Scrolls the list to its end, then drags it up past the footer and lets go, as a finger would. */
    private static void pullUp(View spring) {
        // Scrolls to the last item and waits until the list cannot scroll further down, so the
        // drag that follows pulls the footer instead of scrolling the rows.
        RecyclerView list = spring.findViewById(R.id.m_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shows(() -> !list.canScrollVertically(1));
        long t = SystemClock.uptimeMillis();
        // All events share the timestamp t. The finger goes down at y 900, moves up in 50 px steps
        // to y 0, and lifts there.
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 900, 0));
        for (int y = 850; y >= 0; y -= 50) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        spring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    @Test
    public void myDemandOrdersOpenTheirDetails() {
        logIn(true, 1);
        // One demand row served to both the accept list and the issued list. Its id 9 differs from
        // demand_base_id 40, which is the value expected in the detail intent.
        String rows = "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":9,\"demand_base_id\":40,\"demand_type\":4,\"demand_name\":\"服务器故障\","
                + "\"status_name\":\"已合作\",\"region_names\":\"北京,海淀\",\"budget_price\":\"议价\",\"quote_money\":\"￥100\",\"demand_status_code\":\"10050005\"}]}}";
        Host.answer("index/getMyProjectList", rows);
        Host.answer("index/getMyDemandList", rows);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 0);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // Fragment 0 of the activity is the page for index 0, and its first child fragment is the
        // full list.
        Fragment accept = orders.getSupportFragmentManager().getFragments().get(0);
        Fragment all = accept.getChildFragmentManager().getFragments().get(0);
        shows(() -> all.getView() != null && row(all) != null);
        // region_names "北京,海淀" is shown with the comma replaced by a space.
        assertEquals("北京 海淀", ((TextView) row(all).findViewById(R.id.m_address)).getText().toString());
        row(all).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(FaultDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("40", detail.getStringExtra("id"));
        // Opened from the index-0 page the detail gets identity 2; from the index-1 page it gets
        // identity 1.
        assertEquals(2, detail.getIntExtra("identity", 0));

        // The same intent with index 1 opens the activity on its second page, which must not be
        // hidden.
        OrderActivity issued = Robolectric.buildActivity(OrderActivity.class, intent.putExtra("index", 1)).setup().get();
        Fragment issue = issued.getSupportFragmentManager().getFragments().get(1);
        assertFalse(issue.isHidden());
        Fragment allIssued = issue.getChildFragmentManager().getFragments().get(0);
        shows(() -> allIssued.getView() != null && row(allIssued) != null);
        row(allIssued).performClick();
        assertEquals(1, shadowOf(issued).getNextStartedActivity().getIntExtra("identity", 0));
    }
}

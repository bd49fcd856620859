/*
 * Robolectric tests that drive the client-tab screens from end to end. Each test registers canned
 * JSON replies for server paths with Host, builds real activities, taps their views, and then
 * checks shown texts, toasts, started intents and the parameters the screens sent. setUp runs
 * before every test and stores a logged-in user with roles and a call permission, so the screens
 * find a signed-in session. The static helpers lay out list rows, read texts, pop started intents
 * and press dialog buttons. Started intents come off a per-activity queue, so the helpers must
 * read them in the order the taps happened.
 */
package com.lenovo.SmartOffice.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.fragment.ClientFragment;
import com.lenovo.SmartOffice.bean.ClientChildBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.client.activity.AddRemarkActivity;
import com.lenovo.SmartOffice.client.activity.ClientDemandDetailsActivity;
import com.lenovo.SmartOffice.client.activity.ClientDemandMaintenanceDetailsActivity;
import com.lenovo.SmartOffice.client.activity.ClientDetails2Activity;
import com.lenovo.SmartOffice.client.activity.ClientSearchActivity;
import com.lenovo.SmartOffice.client.activity.ClientSearchResultActivity;
import com.lenovo.SmartOffice.client.activity.ScreenActivity;
import com.lenovo.SmartOffice.client.fragment.ClientChildFragment;
import com.lenovo.SmartOffice.client.fragment.ClientDemandFragment;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.SmartOffice.workbench.activity.WorkWebActivity;

import java.util.Arrays;
import java.util.Date;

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

/** I1-I4: the client tab, client search, a client's details and remarks, client demands. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClientJobsTest {

    /**
     * A one-client list reply with code "1". Its id 3 comes back later as browsingId and its
     * mobile as visitMobile and the dialed number. Its visit_count of 2 is what the row shows in
     * its visit label.
     */
    private static final String CLIENTS = "{\"code\":\"1\",\"data\":{\"total\":1,\"list\":[{\"id\":3,\"user_name\":\"李四\",\"mobile\":\"13812345678\",\"visit_count\":2,\"return_visit_count\":1,\"lately_date\":\"2020-05-01\"}]}}";

    /**
     * Stores a user with ruId "31", the check flag 1 and three role codes in the UserInfoUtils
     * singleton. The screens are only built inside the tests, after this has run.
     */
    @Before
    public void setUp() {
        Host.start();
        UserInfoUtils user = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        UserInfoBean bean = new UserInfoBean();
        bean.setRuId("31");
        user.setUserBean(bean);
        user.setData(UserInfoUtils.IS_LOGIN, true);
        user.setData(UserInfoUtils.IS_CHECK, 1);
        user.setRole(Arrays.asList("105004", "105001", "105002"));
        // Lets the dial step after the phone confirm go ahead without a permission prompt in the
        // first test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /**
     * Scrolls to the position, then forces a measure and layout at 1080x1920, because the list
     * only binds view holders during layout. Returns null when the position still has no holder,
     * for example an index past the adapter's count. Callers that chain findViewById onto the
     * result then fail with a NullPointerException.
     */
    static View row(RecyclerView list, int index) {
        list.scrollToPosition(index);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Casts the found view to TextView, so an id naming another kind of view throws
     * ClassCastException and a missing id throws NullPointerException.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent off the activity's started queue, so two calls in a row check two
     * different starts. Fails when nothing was started or when the class differs.
     */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The main screen on its client tab, and the tab's pages. */
    static Fragment clientPage(MainActivity main, Class<? extends Fragment> type, String argType) {
        // Tapping the tab's click view switches the main screen to the client tab. The pages only
        // exist after the idle below.
        main.findViewById(R.id.m_main_click2).performClick();
        // the pager adds its pages on its first layout, in the next frame
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Searches the main screen's fragments for ClientFragment, then its child fragments for
        // the requested type. A null argType takes the first page of that type. Otherwise the
        // page's "type" argument must match; "1" picks the visitor list page. A page with no
        // arguments would throw here when argType is set.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ClientFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page) && (argType == null || argType.equals(page.getArguments().getString("type")))) {
                        return page;
                    }
                }
            }
        }
        // Throwing AssertionError fails the test with the missing page's class name, instead of
        // handing null to callers.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A tap; ButterKnife takes one tap per main-looper pass. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the newest AlertDialog shown anywhere, then idles the main
     * looper so the work that button posts runs before the next assertion. Fails when no alert has
     * been shown yet.
     */
    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void visitorsListFiltersAndCallsBack() {
        Host.answer("merchantEnter/browsingList", CLIENTS);
        Host.answer("merchantEnter/returnVisitCount", "{\"code\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = clientPage(main, ClientChildFragment.class, "1").getView();
        RecyclerView list = page.findViewById(R.id.m_list);
        // The adapter is only set once the list reply has been handled, so waiting for it means
        // the rows can be laid out.
        Host.waitFor(() -> list.getAdapter() != null);
        View row = row(list, 0);
        assertEquals("李四", text(row, R.id.m_name));
        // The number is shown in 3-4-4 groups, so 13812345678 becomes 138-1234-5678.
        assertEquals("138-1234-5678", text(row, R.id.m_phone));
        assertEquals("访问 2", text(row, R.id.m_fangwen));

        // The phone tap first shows a confirm dialog with the raw number. Confirming then starts a
        // dial intent whose data is the tel: URI for that number.
        row.findViewById(R.id.m_phone_click).performClick();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("13812345678", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals("tel:13812345678", call.getDataString());
        // the recorded call reloads the list: that request, and the phone page's first one, are in before the filter's
        Host.waitFor(() -> Host.count("merchantEnter/returnVisitCount") > 0 && Host.count("merchantEnter/browsingList") == 3);
        // The return visit request carries the tapped client's mobile.
        assertEquals("13812345678", Host.sent("merchantEnter/returnVisitCount").optString("mobile"));

        // The filter button starts ScreenActivity. It is built here from that exact intent, so it
        // sees the same extras.
        page.findViewById(R.id.m_screen).performClick();
        Intent screen = started(main, ScreenActivity.class);
        ScreenActivity filter = Robolectric.buildActivity(ScreenActivity.class, screen).setup().get();
        ((EditText) filter.findViewById(R.id.m_fangwen1)).setText("5");
        ((EditText) filter.findViewById(R.id.m_fangwen2)).setText("3");
        // Minimum 5 against maximum 3 is refused with a toast, and no request goes out.
        click(filter.findViewById(R.id.m_btn2));
        assertEquals("最小访问次数不得大于最大访问次数", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.m_fangwen2)).setText("9");
        // The time views keep their chosen Date in their tag. The start tag holds
        // 2,000,000,000,000 ms and the end tag 1,000,000,000,000 ms, so the start falls after the
        // end and the second toast shows.
        filter.findViewById(R.id.m_time1).setTag(new Date(2000000000000L));
        filter.findViewById(R.id.m_time2).setTag(new Date(1000000000000L));
        click(filter.findViewById(R.id.m_btn2));
        assertEquals("开始访问时间不能在结算访问时间之后", ShadowToast.getTextOfLatestToast());
        // With the start tag cleared only an end time is left, which passes the check.
        filter.findViewById(R.id.m_time1).setTag(null);
        // The count is taken before the tap, so the wait below needs a request made by this submit
        // and not an earlier one.
        int before = Host.count("merchantEnter/browsingList");
        click(filter.findViewById(R.id.m_btn2));
        assertTrue(filter.isFinishing());
        Host.waitFor(() -> Host.count("merchantEnter/browsingList") > before);
        // The accepted bounds 5 and 9 travel as the strings startVisitCount and endVisitCount.
        assertEquals("5", Host.sent("merchantEnter/browsingList").optString("startVisitCount"));
        assertEquals("9", Host.sent("merchantEnter/browsingList").optString("endVisitCount"));

        // A row tap opens the client details and passes the row's list item as the serializable
        // "bean" extra.
        row(list, 0).performClick();
        Intent details = started(main, ClientDetails2Activity.class);
        assertNotNull(details.getSerializableExtra("bean"));
    }

    @Test
    public void searchKeepsHistoryAndListsMatchingClients() {
        Host.answer("merchantEnter/browsingList", CLIENTS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = clientPage(main, ClientChildFragment.class, "1").getView();
        page.findViewById(R.id.m_search).performClick();
        ClientSearchActivity search = Robolectric.buildActivity(ClientSearchActivity.class, started(main, ClientSearchActivity.class)).setup().get();
        EditText input = search.findViewById(R.id.m_content);
        // Enter on an empty box only shows a toast. The assertNull confirms that no result screen
        // was queued.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        input.setText("李");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent found = started(search, ClientSearchResultActivity.class);
        assertEquals("李", found.getStringExtra("content"));
        // A second search puts the newest term first in the stored history, giving "王,李".
        input.setText("王");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("王,李", UserInfoUtils.getInstans(search).getString(UserInfoUtils.USER_CLIENT_SEARCH));
        RecyclerView history = search.findViewById(R.id.m_grid);
        // The history grid lists newest first, so row 1 holds the earlier term.
        assertEquals("李", text(row(history, 1), R.id.m_name));

        // Built from the first search's intent, so the result screen searches for "李".
        ClientSearchResultActivity result = Robolectric.buildActivity(ClientSearchResultActivity.class, found).setup().get();
        RecyclerView list = result.findViewById(R.id.m_list);
        // the client tab's two list pages asked for their lists too: all three requests are in before the last one is read
        Host.waitFor(() -> list.getAdapter() != null && Host.count("merchantEnter/browsingList") == 3);
        assertEquals("李", Host.sent("merchantEnter/browsingList").optString("search"));
        assertEquals("李四", text(row(list, 0), R.id.m_name));
        row(list, 0).performClick();
        // The bean extra is the clicked row's ListBean, carrying the name from the reply.
        assertEquals("李四", ((ClientChildBean.DataBean.ListBean) started(result, ClientDetails2Activity.class).getSerializableExtra("bean")).getUser_name());

        // The empty-list answer replaces CLIENTS before the next search, so that search finds
        // nothing.
        Host.answer("merchantEnter/browsingList", "{\"code\":\"1\",\"data\":{\"total\":0,\"list\":[]}}");
        // The delete button empties the stored history string.
        search.findViewById(R.id.m_del).performClick();
        assertEquals("", UserInfoUtils.getInstans(search).getString(UserInfoUtils.USER_CLIENT_SEARCH));
        EditText again = result.findViewById(R.id.m_content);
        again.setText("赵");
        int before = Host.count("merchantEnter/browsingList");
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.waitFor(() -> Host.count("merchantEnter/browsingList") > before && result.findViewById(R.id.m_no_data).getVisibility() == View.VISIBLE);
        // The no-data text quotes the term that found nothing.
        assertEquals("很抱歉，没有搜索到“赵”相关的内容", text(result.getWindow().getDecorView(), R.id.m_no_data));
        // Searching from the result screen writes to the same history that was just cleared, so it
        // holds only the new term.
        assertEquals("赵", UserInfoUtils.getInstans(search).getString(UserInfoUtils.USER_CLIENT_SEARCH));
    }

    @Test
    public void keyboardSearchActionSearchesAgain() {
        // The intent is built by hand with the "content" extra, as the search screen passes it.
        Intent found = new Intent(RuntimeEnvironment.getApplication(), ClientSearchResultActivity.class).putExtra("content", "李");
        ClientSearchResultActivity result = Robolectric.buildActivity(ClientSearchResultActivity.class, found).setup().get();
        // Opening the screen sends the first list request, so the count is 1 before the keyboard
        // action.
        Host.waitFor(() -> Host.count("merchantEnter/browsingList") == 1);
        EditText again = result.findViewById(R.id.m_content);
        again.setText("王");
        // The IME search action runs the same search as the Enter key, raising the count to 2 and
        // sending the new term.
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> Host.count("merchantEnter/browsingList") == 2);
        assertEquals("王", Host.sent("merchantEnter/browsingList").optString("search"));
    }

    @Test
    public void clientDetailsShowRemarksAndVisitsAndANewRemarkRenamesTheClient() {
        Host.answer("merchantEnter/browsingList", CLIENTS);
        // Two remarks are answered. The first one has a create_date and the second has none.
        Host.answer("sjCase/showRemarkList", "{\"code\":\"1\",\"data\":[{\"id\":\"71\",\"name\":\"李四\",\"remark\":\"想买服务器\",\"create_date\":1588291200000},{\"id\":\"70\",\"name\":\"李四\",\"remark\":\"首次访问\"}]}");
        Host.answer("merchantEnter/microVisitDetail", "{\"code\":\"1\",\"data\":{\"total\":5,\"list\":[{\"createDate\":\"2020-05-01 10:00\"}]}}");
        Host.answer("sjCase/delRemark", "{\"code\":\"1\"}");
        Host.answer("sjCase/addRemark", "{\"code\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = clientPage(main, ClientChildFragment.class, "1").getView();
        RecyclerView clients = page.findViewById(R.id.m_list);
        Host.waitFor(() -> clients.getAdapter() != null);
        row(clients, 0).performClick();
        ClientDetails2Activity details = Robolectric.buildActivity(ClientDetails2Activity.class, started(main, ClientDetails2Activity.class)).setup().get();
        assertEquals("联系方式：13812345678", text(details.getWindow().getDecorView(), R.id.m_phone));
        // Lets the details screen add its pages, which happens on a later main-looper pass.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Host.waitFor(() -> Host.count("sjCase/showRemarkList") > 0 && Host.count("merchantEnter/microVisitDetail") > 0);
        // Both page requests are keyed by the client picked from the list: browsingId is its id 3,
        // and visitMobile is its mobile.
        assertEquals("3", Host.sent("sjCase/showRemarkList").optString("browsingId"));
        assertEquals("13812345678", Host.sent("merchantEnter/microVisitDetail").optString("visitMobile"));

        // Fragment 0 is the remark page and fragment 1 is the visit page, in the order the manager
        // holds them.
        View remarks = details.getSupportFragmentManager().getFragments().get(0).getView();
        View visits = details.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView remarkList = remarks.findViewById(R.id.m_list);
        RecyclerView visitList = visits.findViewById(R.id.m_list);
        Host.waitFor(() -> remarkList.getAdapter() != null && visitList.getAdapter() != null);
        // Rows are numbered down from the count. With two remarks, row 0 reads as the 2nd record;
        // with a visit total of 5, the first visit row reads as the 5th.
        assertEquals("第2次记录", text(row(remarkList, 0), R.id.m_position));
        assertEquals("想买服务器", text(row(remarkList, 0), R.id.m_remark));
        assertEquals("第5次记录", text(row(visitList, 0), R.id.m_position));

        // Deleting row 1 sends that remark's id "70". After the confirm the list drops from two
        // rows to one.
        row(remarkList, 1).findViewById(R.id.m_del).performClick();
        confirm();
        Host.waitFor(() -> remarkList.getAdapter().getItemCount() == 1);
        assertEquals("70", Host.sent("sjCase/delRemark").optString("id"));

        click(details.findViewById(R.id.m_add_remark));
        AddRemarkActivity add = Robolectric.buildActivity(AddRemarkActivity.class, started(details, AddRemarkActivity.class)).setup().get();
        EditText name = add.findViewById(R.id.m_name);
        EditText phone = add.findViewById(R.id.m_phone);
        // An empty name is refused before the phone is checked. A 7-digit phone is refused next.
        // The 11-digit one passes.
        name.setText("");
        click(add.findViewById(R.id.m_right));
        assertEquals("请输入姓名/微信昵称", ShadowToast.getTextOfLatestToast());
        name.setText("李先生");
        phone.setText("1381234");
        click(add.findViewById(R.id.m_right));
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        ((EditText) add.findViewById(R.id.m_remark)).setText("下周回访");
        click(add.findViewById(R.id.m_right));
        // Finishing is waited for because it follows the add reply, not the tap itself.
        Host.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("下周回访", Host.sent("sjCase/addRemark").optString("remark"));
        // The new remark is tied to the same client id 3 as the remark list.
        assertEquals("3", Host.sent("sjCase/addRemark").optString("browsingId"));
        // With no new list reply, the client list row and the details header still show the name
        // and phone entered in the remark. The phone is formatted in 3-4-4 groups as before.
        assertEquals("李先生", text(row(clients, 0), R.id.m_name));
        assertEquals("139-1234-5678", text(row(clients, 0), R.id.m_phone));
        assertEquals("李先生", text(details.getWindow().getDecorView(), R.id.m_name));
        assertEquals("联系方式：13912345678", text(details.getWindow().getDecorView(), R.id.m_phone));
    }

    @Test
    public void demandsOpenTheirDetailsWhereRemarksAreKeptAndTheClientIsCalled() {
        // The first order has serviceType 3 and deviceNum 2, which shows as "2台" with the
        // quotation view visible. The second has bargaining 1, which shows the bargaining label in
        // place of a price.
        Host.answer("merchantEnter/selectCustomXqOrder", "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":51,\"serviceType\":3,\"deviceNum\":2,\"deviceType\":\"笔记本,台式机\",\"orderStatusStr\":\"待报价\"},{\"id\":52,\"serviceType\":2,\"dsc\":\"采购打印机\",\"bargaining\":1,\"orderStatusStr\":\"待跟进\"}]}}");
        Host.answer("merchantEnter/detailCustomXqOrder", "{\"code\":\"1\",\"data\":{\"id\":52,\"khMobile\":\"13700000000\",\"serviceTypeStr\":\"商品采购\",\"dsc\":\"采购打印机\",\"bargaining\":1,\"simpleDemandOrderCode\":\"XQ52\",\"remarkList\":[{\"remarkId\":9,\"remark\":\"已联系\"}]}}");
        Host.answer("merchantEnter/addXqOrderRemark", "{\"code\":\"1\"}");
        Host.answer("merchantEnter/delXqOrderRemark", "{\"code\":\"0\",\"msg\":\"备注不存在\"}");
        Host.answer("merchantEnter/callAtCustomList", "{\"code\":\"1\",\"data\":\"01066668888\"}");
        Host.answer("merchantEnter/genJinXqOrder", "{\"code\":\"1\"}");
        Host.answer("merchantEnter/xjOrderInfo", "{\"code\":\"1\",\"data\":{\"hrefUrl\":\"https://web.example/quote/51\",\"url\":\"https://web.example/xj/51\",\"productCount\":2,\"budgetMin\":\"100\",\"budgetMax\":\"200\",\"projectCode\":\"XJ51\",\"deviceName\":\"笔记本,台式机\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = clientPage(main, ClientDemandFragment.class, null).getView();
        RecyclerView demands = page.findViewById(R.id.m_list);
        Host.waitFor(() -> demands.getAdapter() != null);
        assertEquals("2台", text(row(demands, 0), R.id.m_num));
        assertEquals(View.VISIBLE, row(demands, 0).findViewById(R.id.m_quotation).getVisibility());
        assertEquals("议价", text(row(demands, 1), R.id.m_price));
        // The first row opens the maintenance details with its status text. Its intent is read
        // before the second row is tapped, because started() pops in order.
        row(demands, 0).performClick();
        Intent quote = started(main, ClientDemandMaintenanceDetailsActivity.class);
        assertEquals("待报价", quote.getStringExtra("status"));
        row(demands, 1).performClick();
        Intent demand = started(main, ClientDemandDetailsActivity.class);
        // The id arrives as the string "52", though the reply held the number 52.
        assertEquals("52", demand.getStringExtra("id"));

        ClientDemandDetailsActivity details = Robolectric.buildActivity(ClientDemandDetailsActivity.class, demand).setup().get();
        // The order code comes from the detail reply, so its text marks the reply as handled.
        Host.waitFor(() -> "XQ52".equals(text(details.getWindow().getDecorView(), R.id.m_order_number)));
        assertEquals("52", Host.sent("merchantEnter/detailCustomXqOrder").optString("id"));
        click(details.findViewById(R.id.m_add_remark));
        Dialog input = ShadowDialog.getLatestDialog();
        // The send button stays invisible while the input is empty and turns visible once text is
        // typed.
        assertEquals("nothing to send yet", View.INVISIBLE, input.findViewById(R.id.m_ok).getVisibility());
        ((EditText) input.findViewById(R.id.m_input)).setText("明天上门");
        assertEquals(View.VISIBLE, input.findViewById(R.id.m_ok).getVisibility());
        input.findViewById(R.id.m_ok).performClick();
        Host.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("明天上门", Host.sent("merchantEnter/addXqOrderRemark").optString("remark"));
        // The remark is sent with the order id as simpleOrderId.
        assertEquals("52", Host.sent("merchantEnter/addXqOrderRemark").optString("simpleOrderId"));
        RecyclerView remarks = details.findViewById(R.id.m_list_remark);
        // The delete reply has code "0", so the screen shows the server's msg as a toast. remarkId
        // 9 is taken from the detail reply's remarkList.
        row(remarks, 0).findViewById(R.id.m_del).performClick();
        confirm();
        Host.waitFor(() -> "备注不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", Host.sent("merchantEnter/delXqOrderRemark").optString("remarkId"));
        // The phone tap asks callAtCustomList with the client's khMobile, records the follow-up
        // with genJinXqOrder, then dials the number returned in data rather than the client's own.
        click(details.findViewById(R.id.m_phone));
        Host.waitFor(() -> Host.count("merchantEnter/genJinXqOrder") > 0);
        assertEquals("13700000000", Host.sent("merchantEnter/callAtCustomList").optString("khMobile"));
        assertEquals("tel:01066668888", shadowOf(details).getNextStartedActivity().getDataString());

        // Built from the intent saved when the first demand row was tapped.
        ClientDemandMaintenanceDetailsActivity inquiry = Robolectric.buildActivity(ClientDemandMaintenanceDetailsActivity.class, quote).setup().get();
        View screen = inquiry.getWindow().getDecorView();
        Host.waitFor(() -> "XJ51".equals(text(screen, R.id.m_order_number)));
        assertEquals("51", Host.sent("merchantEnter/xjOrderInfo").optString("xjOrderId"));
        // The budget bounds are shown with two decimals, so "100" and "200" become 100.00-200.00.
        assertEquals("￥100.00-200.00", text(screen, R.id.m_price));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_url_parent).getVisibility());
        click(inquiry.findViewById(R.id.m_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The right button opens the web screen with the reply's hrefUrl, not its url field.
        click(inquiry.findViewById(R.id.m_right));
        assertEquals("https://web.example/quote/51", started(inquiry, WorkWebActivity.class).getStringExtra("url"));
    }
}

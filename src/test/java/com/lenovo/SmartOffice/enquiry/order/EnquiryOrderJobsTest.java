/*
 * Exercises the maintenance enquiry order screens under Robolectric. These are the list activity,
 * with per-status tab counts, a remark dialog, a read marker and delete; the search activity; the
 * detail activity, whose buttons come from a server reply; and the edit activity, which prices,
 * picks a staff member and submits. Replies are registered on Host for each request path before
 * the screen that calls it is built or clicked, and the sent fields and request counts read back
 * from Host are checked. setUp stores a user with an app key and ruId, and tearDown clears it.
 * Events posted through ZhyEvent under a tag are gathered in events to check that other screens
 * are told to refresh.
 */
package com.lenovo.SmartOffice.enquiry.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.EnquiryOrderDetailBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;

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
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** H1-H3: maintenance enquiry orders, their list, detail actions and editing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EnquiryOrderJobsTest {

    /**
     * Collects every payload posted to a tag a test registers. JUnit makes a new instance for each
     * test, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        Host.start();
        UserInfoBean user = new UserInfoBean();
        user.setAppKey("KEY1");
        user.setPhone("13800000000");
        user.setRuId("6");
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
    }

    /** The user stays in the preferences UserInfoUtils holds across tests: sign out after each. */
    @After
    public void tearDown() {
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).clearAll();
    }

    /**
     * Each check first advances the main looper clock by 20 ms, so UI work posted with a delay
     * gets to run while the test waits.
     */
    private static void shows(BooleanSupplier condition) {
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A ButterKnife click is taken once per turn of the main looper. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the latest alert dialog, checks its message against the expected text, then presses
     * its positive button and lets the looper run.
     */
    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the label, or
     * null when none matches; dialog buttons are TextViews, so they are found this way.
     */
    private static View button(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = button(((android.view.ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listCountsRemarksDeletesAndOpensAnOrder() {
        // The tab counts come from this reply: all is 4, and the status entries carry totals of 1
        // and 3.
        Host.answer("appWb/wbListRedHot", "{\"code\":\"1\",\"data\":{\"all\":4,\"dsx\":1,\"dgj\":3,"
                + "\"wbStatus\":[{\"orderStatus\":\"0\",\"total\":1},{\"orderStatus\":\"1\",\"total\":3}]}}");
        Host.answer("appWb/queryWbOrderList", "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":11,\"sn\":\"SN11\",\"orderStatus\":\"5\","
                + "\"orderStatusStr\":\"作废\",\"isShowRedHot\":1,\"linkPhone\":\"13900000000\",\"money\":\"100\",\"xianNiuMoney\":\"8\"}]}}");
        EnquiryOrderListActivity list = Robolectric.buildActivity(EnquiryOrderListActivity.class).setup().get();
        // Waits until one row is laid out and the third tab header shows the count of 3 from the
        // reply; the first tab must then show the total of 4.
        shows(() -> list.fragment6.mList.getChildCount() == 1
                && "待跟进(3)".equals(text(list.mTabLayout.getTabAt(2).getCustomView(), R.id.tv_header)));
        assertEquals("全部(4)", text(list.mTabLayout.getTabAt(0).getCustomView(), R.id.tv_header));
        View row = list.fragment6.mList.getChildAt(0);
        assertEquals("序列号SN11", text(row, R.id.tv_sn));

        tap(row.findViewById(R.id.ll_edit));
        // Saving with an empty remark is expected to raise a toast and leave the dialog open.
        Dialog remark = ShadowDialog.getLatestDialog();
        tap(remark.findViewById(R.id.tv_save));
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        Host.answer("appWb/addWbOrderRemark", "{\"code\":\"1\"}");
        ((EditText) remark.findViewById(R.id.et_content)).setText("下周回访");
        // With text entered, saving sends the remark and closes the dialog; the order id is sent
        // as a string, "11".
        tap(remark.findViewById(R.id.tv_save));
        Host.waitFor(() -> !remark.isShowing());
        assertEquals("下周回访", Host.sent("appWb/addWbOrderRemark").optString("remark"));
        assertEquals("11", Host.sent("appWb/addWbOrderRemark").optString("orderId"));

        // The row is looked up again so the click goes to the view currently in the list.
        row = list.fragment6.mList.getChildAt(0);
        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EnquiryOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a row starts the detail screen with the order's id as an int extra.
        assertEquals(11, detail.getIntExtra("id", 0));
        // The row's reply had isShowRedHot set to 1; opening it sends a read request, after which
        // the dot is expected to be hidden.
        Host.waitFor(() -> Host.count("appWb/readOrder") > 0);
        assertEquals(View.GONE, row.findViewById(R.id.m_dot).getVisibility());

        Host.answer("appWb/delOrder", "{\"code\":\"1\"}");
        // Delete asks for confirmation first; only after the positive button is the delete request
        // sent and the success toast shown.
        tap(row.findViewById(R.id.rl_delete));
        confirm("是否确认删除此订单");
        Host.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("11", Host.sent("appWb/delOrder").optString("orderId"));
    }

    @Test
    public void searchSendsTheTypedText() {
        Host.answer("appWb/queryWbOrderList", "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":12,\"sn\":\"SN12\",\"orderStatus\":\"1\"}]}}");
        EnquiryOrderSearchActivity search = Robolectric.buildActivity(EnquiryOrderSearchActivity.class).setup().get();
        shows(() -> search.mList.getChildCount() == 1);
        search.search.setText("SN12");
        tap(search.findViewById(R.id.tv_right));
        // The first request comes from opening the screen and the second from the search, so the
        // count reaches 2 and the search field holds the typed text.
        Host.waitFor(() -> Host.count("appWb/queryWbOrderList") == 2);
        assertEquals("SN12", Host.sent("appWb/queryWbOrderList").optString("search"));
        shows(() -> search.mList.getChildCount() == 1);
        search.mList.getChildAt(0).performClick();
        assertEquals(12, shadowOf(search).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void searchWithoutOrdersShowsTheHint() {
        Host.answer("appWb/queryWbOrderList", "{\"code\":\"1\",\"data\":{\"list\":[{\"id\":12,\"sn\":\"SN12\",\"orderStatus\":\"1\"}]}}");
        EnquiryOrderSearchActivity search = Robolectric.buildActivity(EnquiryOrderSearchActivity.class).setup().get();
        shows(() -> search.mList.getChildCount() == 1);
        // The second reply has no list in its data; once loading ends the hint view must be
        // visible.
        Host.answer("appWb/queryWbOrderList", "{\"code\":\"1\",\"data\":{}}");
        search.search.setText("SN99");
        tap(search.findViewById(R.id.tv_right));
        shows(() -> Host.count("appWb/queryWbOrderList") == 2 && !search.mLoadView.isShowLoad());
        assertEquals(View.VISIBLE, search.llHint.getVisibility());
    }

    /**
     * Builds the detail activity for order 11 with tag LIST after registering the order reply and
     * the given buttons reply. It waits for both the button bean and the contact name, since they
     * arrive in separate replies.
     */
    private EnquiryOrderDetailActivity detail(String buttons) {
        Host.answer("appWb/selectOrderInfo", "{\"code\":\"1\",\"data\":{\"orderId\":11,\"orderStatus\":1,\"linkName\":\"王经理\","
                + "\"linkMobile\":\"13900000000\",\"sn\":\"SN11\",\"wbStartDate\":\"2026-01-01\",\"wbEndDate\":\"2026-12-31\"}}");
        Host.answer("appWb/howShowButs", "{\"code\":\"1\",\"data\":" + buttons + "}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnquiryOrderDetailActivity.class)
                .putExtra("id", 11).putExtra("tag", "LIST");
        EnquiryOrderDetailActivity detail = Robolectric.buildActivity(EnquiryOrderDetailActivity.class, intent).setup().get();
        Host.waitFor(() -> detail.enquiryButtonBean != null && "王经理".equals(detail.tv_item_one_1.getText().toString()));
        return detail;
    }

    @Test
    public void detailFollowsUpVoidsAndOpensTheEditor() {
        ZhyEvent.newInstance().register("LIST", events::add);
        // Top button 5 and bottom buttons 1 and 4: the bottom right is expected to read as the
        // follow-up action and the nullify entry to be shown.
        EnquiryOrderDetailActivity detail = detail("{\"topButs\":[\"5\"],\"bottomButs\":[\"1\",\"4\"]}");
        assertEquals("11", Host.sent("appWb/selectOrderInfo").optString("orderId"));
        assertEquals("跟进", detail.tvBottomRight.getText().toString());
        assertEquals(View.VISIBLE, detail.ll_nullify.getVisibility());

        Host.answer("appWb/genJin", "{\"code\":\"1\"}");
        tap(detail.findViewById(R.id.ll_bottom_right));
        confirm("是否确认跟进此订单");
        // After the follow-up succeeds the order is fetched again, which makes a second detail
        // request, a toast is shown and REFRESH is posted under the LIST tag.
        Host.waitFor(() -> Host.count("appWb/selectOrderInfo") == 2);
        assertEquals("11", Host.sent("appWb/genJin").optString("orderId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(events.contains("REFRESH"));

        // A code of "0" counts as a failure here, and the toast shows the server's msg text.
        Host.answer("appWb/zuoFei", "{\"code\":\"0\",\"msg\":\"已签约不可作废\"}");
        tap(detail.findViewById(R.id.ll_nullify));
        confirm("是否确认废弃");
        Host.waitFor(() -> "已签约不可作废".equals(ShadowToast.getTextOfLatestToast()));

        tap(detail.findViewById(R.id.iv_right));
        // The edit screen receives the list tag as tag2 and the whole detail bean, serial number
        // included.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EnquiryOrderDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("LIST", edit.getStringExtra("tag2"));
        assertEquals("SN11", ((EnquiryOrderDetailBean) edit.getSerializableExtra("enquiryOrderDetailBean")).sn);
    }

    @Test
    public void detailButtonsFollowTheServer() {
        // Without top buttons and with bottom buttons 2 and 6, the bottom bar and the edit icon
        // are hidden and the hint text is shown instead.
        EnquiryOrderDetailActivity detail = detail("{\"bottomButs\":[\"2\",\"6\"]}");
        assertEquals(View.GONE, detail.rl_bottom.getVisibility());
        assertEquals("提示：该设备序列号已被跟进", detail.tv_hint.getText().toString());
        assertEquals(View.GONE, detail.ivRight.getVisibility());
    }

    private EnquiryOrderDetailEditActivity editor() {
        return editor(1);
    }

    /**
     * Builds the edit activity from a bean with the given order status, tag DETAIL and tag2 LIST;
     * the flags are strings, and the man-day flag "2.0" is expected to show as "2".
     */
    private EnquiryOrderDetailEditActivity editor(int status) {
        EnquiryOrderDetailBean bean = new EnquiryOrderDetailBean();
        bean.orderId = 11;
        bean.orderStatus = status;
        bean.isManager = 1;
        bean.sn = "SN11";
        bean.money = "1000";
        bean.linkMobile = "13900000000";
        bean.wbStartDate = "2026-01-01";
        bean.wbEndDate = "2026-12-31";
        bean.mandayFlag = "2.0";
        bean.serviceLevelFlag = "1";
        bean.inspectionFlag = "0";
        bean.refundFlag = "1";
        bean.sellerUserId = "501";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnquiryOrderDetailEditActivity.class)
                .putExtra("enquiryOrderDetailBean", bean).putExtra("tag", "DETAIL").putExtra("tag2", "LIST");
        return Robolectric.buildActivity(EnquiryOrderDetailEditActivity.class, intent).setup().get();
    }

    @Test
    public void editorPricesAndSavesTheOrder() {
        ZhyEvent.newInstance().register("DETAIL", events::add);
        EnquiryOrderDetailEditActivity edit = editor();
        // The start date is shown with dots in place of the dashes it was stored with.
        assertEquals("2026.01.01", edit.item3_one_1.getText().toString());
        assertEquals("2", edit.item3_five_1.getText().toString());

        Host.answer("appWb/getMoney", "{\"code\":\"1\",\"data\":{\"money\":\"1500\",\"xianniu_money\":\"120\"}}");
        // Tapping the service level option sends a pricing request with level 2 in place of the
        // stored 1, and the start date gets a midnight time appended; the returned prices fill
        // both money fields.
        tap(edit.findViewById(R.id.item3_two_1));
        Host.waitFor(() -> "1500".equals(edit.item2_two_1.getText().toString()));
        assertEquals("120", edit.item2_three_1.getText().toString());
        assertEquals("2", Host.sent("appWb/getMoney").optString("serviceLevelFlag"));
        assertEquals("2026-01-01 00:00:00", Host.sent("appWb/getMoney").optString("wbStartDate"));
        tap(edit.findViewById(R.id.item3_two_1));
        // The condition holds at once; the count then shows that tapping the level already chosen
        // sends no second pricing request.
        Host.waitFor(() -> true);
        assertEquals("the chosen level is not priced again", 1, Host.count("appWb/getMoney"));

        Host.answer("appWb/getUserInfoByRuId", "{\"code\":\"1\",\"data\":[{\"department\":\"运维部\",\"children\":"
                + "[{\"user_id\":88,\"user_name\":\"张工\",\"mobile_phone\":\"13700000000\"}]}]}");
        // Opening the picker loads staff by ruId; confirming with the first entry fills in that
        // person's name and department.
        tap(edit.findViewById(R.id.item4_one_1));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("张工", edit.item4_two_1.getText().toString());
        assertEquals("运维部", edit.item4_one_1_first.getText().toString());

        Host.answer("appWb/editWbInfo", "{\"code\":\"1\"}");
        tap(edit.findViewById(R.id.tv_commit));
        confirm("确认提交信息");
        // The submit carries the price from the pricing reply and the picked staff id 88 in place
        // of the bean's 501, and REFRESH is posted under the DETAIL tag.
        Host.waitFor(() -> Host.count("appWb/editWbInfo") > 0 && events.contains("REFRESH"));
        assertEquals("1500", Host.sent("appWb/editWbInfo").optString("money"));
        assertEquals("88", Host.sent("appWb/editWbInfo").optString("sellerUserId"));
        assertEquals("SN11", Host.sent("appWb/editWbInfo").optString("sn"));
        // The success dialog is confirmed, after which the activity is finishing.
        confirm("修改成功！");
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editorDatesAndPriceFollowANewSerialNumber() {
        // Built with order status 0, the state in which this test edits the serial number.
        EnquiryOrderDetailEditActivity edit = editor(0);
        Host.answer("appWb/getEndDate", "{\"code\":\"1\",\"data\":\"2026-06-30\"}");
        Host.answer("appWb/getMoney", "{\"code\":\"1\",\"data\":{\"money\":\"1800\",\"xianniu_money\":\"150\"}}");
        // Focus moves into the serial field and then away to another field, and leaving the field
        // is what triggers the end date and pricing requests here.
        edit.item2_one_1.requestFocus();
        edit.item2_one_1.setText("SN99");
        edit.item1_one_1.requestFocus();
        Host.waitFor(() -> "1800".equals(edit.item2_two_1.getText().toString()));
        assertEquals("SN99", Host.sent("appWb/getEndDate").optString("sn"));
        // The start is expected one day after the returned end date, with an unpadded month, and
        // the end one year on less a day; the returned date itself shows with dots.
        assertEquals("2026.7.01", edit.item3_one_1.getText().toString());
        assertEquals("2027.6.30", edit.item3_one_2.getText().toString());
        assertEquals("2026.06.30", edit.item3_six_1.getText().toString());
        assertEquals("SN99", Host.sent("appWb/getMoney").optString("sn"));
    }

    @Test
    public void editorChecksPhoneAndEvenManDays() {
        EnquiryOrderDetailEditActivity edit = editor();
        edit.item1_two_1.setText("");
        // An empty phone stops the submit with a toast.
        tap(edit.findViewById(R.id.tv_commit));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        edit.item1_two_1.setText("13900000000");
        // An odd number of extra man days, here 3, also stops the submit with a toast, before any
        // confirmation dialog or edit request.
        edit.item3_five_1.setText("3");
        tap(edit.findViewById(R.id.tv_commit));
        assertEquals("附加人天必须是偶数", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, Host.count("appWb/editWbInfo"));
    }
}

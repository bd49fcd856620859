/*
 * Exercises, under Robolectric, what happens on a repair demand after it is posted. A provider
 * quotes from the hall and later requotes. The owner opens an offer, pays it, rejects or accepts
 * the service, declines extra service and rates it. The provider adds charges, asks for acceptance
 * and confirms payment. Each test queues canned server replies with Host.answer before the screen
 * that needs them, drives views through the helpers shared with DemandJobsTest, and checks both
 * the UI and the request bodies that Host.sent records. The JSON fixtures carry literal tokens
 * (BUTS, STATUS) that tests replace to choose the button codes and status each screen receives.
 */
package com.lenovo.SmartOffice.demand;

import static com.lenovo.SmartOffice.demand.DemandJobsTest.SKILLS;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.answerDetails;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.click;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.clickInDialog;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.next;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.open;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.ownerIntent;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.row;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.PaymentTypeActivity;
import com.lenovo.SmartOffice.demand.activity.AddToPriceActivity;
import com.lenovo.SmartOffice.demand.activity.EvaluateActivity;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsReOfferActivity;
import com.lenovo.SmartOffice.demand.activity.OffoDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.ServerPersonnelActivity;
import com.lenovo.SmartOffice.demand.fragment.OwnerFaultOfferListFragment;
import com.lenovo.SmartOffice.demand.fragment.SecondPartyFaultOfferFragment;
import com.lenovo.SmartOffice.demand.fragment.SecondSelectOffoInfoFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;

import mivalio.com.zhyutil.tools.ZhyEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F4-F7: quoting on a repair demand, choosing and paying an offer, carrying out the service, rating it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OfferJobsTest {

    /**
     * Provider-side detail reply. BUTS is not valid JSON until it is replaced with an array
     * literal such as "[10]". Several values here come back in requests that tests assert on: id
     * 31 becomes bidFaultId in appendFaultMan, payId 88 is sent to receivables, checkId 6 becomes
     * demandCheckId, and bidMan id 21 with skill code 301 shows up in manJson and demandManJson.
     */
    static final String SECOND = "{\"code\":\"1\",\"data\":{\"payId\":\"88\",\"buts\":BUTS,\"appendPayInfo\":[],"
            + "\"showApplyCheck\":{\"checkId\":6,\"checkStatusStr\":\"\",\"fileNames\":[]},"
            + "\"bidFaultResult\":{\"id\":31,\"faultType\":1,\"faultTypeStr\":\"硬件故障\",\"productName\":\"M7400\",\"serviceDate\":\"2030-01-01 10:00:00\","
            + "\"serviceModel\":1,\"serviceModelStr\":\"上门服务\",\"chargingModel\":2,\"chargingModelStr\":\"按天\",\"acceptanceDoc\":1,\"acceptanceDocStr\":\"验收单\","
            + "\"bidExplain\":\"换搓纸轮\",\"money\":600,\"includeTax\":1,"
            + "\"bidManList\":[{\"id\":21,\"skillTypeCodeStr\":\"硬件,打印机\",\"skillTypeCode\":\"301\",\"engineerLevelStr\":\"初级\",\"engineerLevel\":1,\"manDays\":2,\"unitPrice\":300}]}}}";

    /**
     * Every test queues replies and reads sent requests through Host, so Host is started before
     * each test and before any activity opens.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Returns the first fragment of the given type whose view exists, or null. Requiring a view
     * keeps callers from querying widgets before inflation. Because the result can be null until
     * the screen settles, callers poll it inside Host.waitFor.
     */
    static <T extends Fragment> T fragment(FaultDetailsActivity details, Class<T> type) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * Builds the intent a provider gets for demand 71, with identity 2 and a fixed order status.
     * The tests show that isOffo picks the content: -1 gives the quote form
     * (SecondPartyFaultOfferFragment) and 5 gives the chosen-offer view
     * (SecondSelectOffoInfoFragment). The "71" reaches the server as demandBaseId.
     */
    static FaultDetailsActivity provider(int isOffo) {
        // as DemandFragment starts it for a row of the hall
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaultDetailsActivity.class)
                .putExtra("id", "71").putExtra("demand", false).putExtra("is_offo", isOffo).putExtra("tag", "DemandFragment")
                .putExtra("identity", 2).putExtra("order_status", "10050002");
        return open(FaultDetailsActivity.class, intent);
    }

    /** Picks one person in the personnel screen the caller opened and saves. */
    static void pickPerson(Activity caller, String price) {
        // next(caller) takes the intent the caller just started, so the personnel row must already
        // have been tapped.
        ServerPersonnelActivity personnel = open(ServerPersonnelActivity.class, next(caller));
        Host.answer("single/service/skillTypeList", SKILLS);
        View person = row(personnel.findViewById(R.id.m_list), 0);
        click(person.findViewById(R.id.m_skill_click));
        // The skill dialog appears asynchronously, so the test waits until it is actually showing
        // before confirming it with its default choice.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        click(person.findViewById(R.id.m_level));
        // Clicks whichever text the level list dialog shows first, read from its adapter, so the
        // test does not depend on the level names.
        clickInDialog(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString());
        ((EditText) person.findViewById(R.id.m_num)).setText("2");
        ((EditText) person.findViewById(R.id.m_price)).setText(price);
        // Saving must finish the personnel screen. If it does not, a required field was rejected
        // and the person never reaches the caller's form.
        click(personnel.findViewById(R.id.m_save));
        assertTrue(personnel.isFinishing());
    }

    /**
     * Fills and submits the free-text screen the caller opened, then waits for it to finish so the
     * text has returned to the caller before the next step.
     */
    static void describe(Activity caller, String content) {
        MoreInfoActivity more = open(MoreInfoActivity.class, next(caller));
        ((EditText) more.findViewById(R.id.et_content)).setText(content);
        click(more.findViewById(R.id.tv_right));
        Host.waitFor(more::isFinishing);
    }

    /**
     * Checks the exact text of the newest alert before pressing its positive button. A wording
     * change fails the test before any request is made.
     */
    static void confirm(String message) {
        AlertDialog dialog = DemandJobsTest.latestAlert();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void providerQuotesOnADemandFromTheHall() {
        // The demand detail is queued with a quoting status, which leads the provider screen to
        // show the quote form.
        answerDetails("报价中", 2);
        FaultDetailsActivity details = provider(-1);
        Host.waitFor(() -> fragment(details, SecondPartyFaultOfferFragment.class) != null);
        // Opening the screen also reports a view to hrefView, and the type sent is "2".
        assertEquals("2", Host.sent("single/service/hrefView").optString("type"));
        View form = fragment(details, SecondPartyFaultOfferFragment.class).getView();
        assertEquals("2030-01-01 10:00:00", ((TextView) form.findViewById(R.id.m_time_text)).getText().toString());

        // Submitting the empty form first proves the product-model check runs before any other
        // check.
        click(form.findViewById(R.id.m_offer));
        assertEquals("请输入产品型号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.m_pxinghao_text)).setText("M7400");
        click(form.findViewById(R.id.m_renyuan_click));
        // Picks one person at 300 with 2 units, and the form then shows a suggested price of
        // 300.0.
        pickPerson(details, "300");
        assertEquals("建议报价金额：300.0元", ((TextView) form.findViewById(R.id.m_suggest_price)).getText().toString());
        ((EditText) form.findViewById(R.id.m_price)).setText("600");
        click(form.findViewById(R.id.m_baojiafangan_click));
        describe(details, "换搓纸轮");

        // The event collector listens on the "DemandFragment" tag the intent carried. Its first
        // event marks that addBiFault succeeded, and it is the signal the test waits for.
        List<Object> told = new ArrayList<>();
        ZhyEvent.newInstance().register("DemandFragment", told::add);
        // The reply is queued before the submit so the confirmed request receives it.
        Host.answer("single/service/addBiFault", "{\"code\":\"1\"}");
        click(form.findViewById(R.id.m_offer));
        confirm("请确认此报价方案?");
        Host.waitFor(() -> !told.isEmpty());
        JSONObject sent = Host.sent("single/service/addBiFault");
        assertEquals("71", sent.optString("demandBaseId"));
        assertEquals("M7400", sent.optString("productName"));
        assertEquals("600", sent.optString("money"));
        assertEquals("换搓纸轮", sent.optString("explain"));
        // faultType "1" comes from the queued detail, not from anything entered in the form.
        assertEquals("1", sent.optString("faultType"));
        assertEquals("REFRESH_POSITION", told.get(0));
        // After success a custom dialog appears, and its button closes the whole details screen.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，报价成功!", ((TextView) done.findViewById(R.id.m_text)).getText().toString());
        click(done.findViewById(R.id.m_btn));
        assertTrue(details.isFinishing());
    }

    @Test
    public void quoteFormChecksAndClosedDemandsShowNoForm() {
        answerDetails("报价中", 2);
        FaultDetailsActivity details = provider(-1);
        Host.waitFor(() -> fragment(details, SecondPartyFaultOfferFragment.class) != null);
        View form = fragment(details, SecondPartyFaultOfferFragment.class).getView();
        // the demand's own charging mode comes selected; tapping it again clears it
        click(row(form.findViewById(R.id.m_list_jijia), 1).findViewById(R.id.m_text));
        // The person picker is blocked once the charging mode has been cleared, so no personnel
        // screen opens.
        click(form.findViewById(R.id.m_renyuan_click));
        assertEquals("请先选择计价模式", ShadowToast.getTextOfLatestToast());

        // A second screen with a closed status still has the form fragment, but its offer section
        // is hidden.
        answerDetails("已截止", 2);
        FaultDetailsActivity closed = provider(-1);
        Host.waitFor(() -> fragment(closed, SecondPartyFaultOfferFragment.class) != null);
        View gone = fragment(closed, SecondPartyFaultOfferFragment.class).getView();
        assertEquals(View.GONE, gone.findViewById(R.id.m_offer_parent).getVisibility());
    }

    @Test
    public void requoteChecksItsFields() {
        answerDetails("服务中", 2);
        // The fault-type text is blanked so the requote form starts without a fault type, which
        // makes that the first check to fail.
        Host.answer("single/service/secondConformityDetail", SECOND.replace("BUTS", "[10]").replace("硬件故障", ""));
        FaultDetailsActivity details = provider(5);
        // Waiting for the product text as well ensures the detail reply has been applied, not just
        // that the fragment exists.
        Host.waitFor(() -> fragment(details, SecondSelectOffoInfoFragment.class) != null
                && ((TextView) fragment(details, SecondSelectOffoInfoFragment.class).getView().findViewById(R.id.m_chanpin_text)).length() > 0);
        // With button code 10, this button opens the requote screen.
        click(fragment(details, SecondSelectOffoInfoFragment.class).getView().findViewById(R.id.m_btn3));
        FaultDetailsReOfferActivity again = open(FaultDetailsReOfferActivity.class, next(details));
        click(again.findViewById(R.id.m_offer));
        assertEquals("请选择故障类型", ShadowToast.getTextOfLatestToast());
        click(again.findViewById(R.id.m_leixing_click));
        clickInDialog("软件故障");
        ((EditText) again.findViewById(R.id.m_xinghao_text)).setText("");
        click(again.findViewById(R.id.m_offer));
        assertEquals("请输入产品型号", ShadowToast.getTextOfLatestToast());
        // Neither failed check may send a quote.
        assertEquals(0, Host.count("single/service/addBiFault"));
    }

    /**
     * Holds one offer. Its bidRuId 9 is what firstConformityDetail receives when the row is
     * opened.
     */
    static final String OFFERS = "{\"code\":\"1\",\"data\":[{\"aboutId\":3,\"companyName\":\"乙方公司\",\"serviceDate\":\"2030-01-01\",\"includeTaxStr\":\"含税\","
            + "\"chargingModelStr\":\"按天\",\"bidRuId\":9,\"money\":\"600\",\"payMoney\":0,\"bid_user_id\":\"12\",\"payInfoId\":\"\"}]}";

    /**
     * Owner-side detail. buts is inserted unquoted, so callers must pass an array literal.
     * supportOfflineTransfer "1" becomes the offlineBankPay extra, the two evaluate items become
     * the two read-only rating rows, checkId 6 is sent with checkResult, and result id 31 is sent
     * as bidId to addPayInfo.
     */
    static String details(String buts) {
        return "{\"code\":\"1\",\"data\":{\"supportOfflineTransfer\":\"1\",\"buts\":" + buts + ",\"demandEvaluate\":{\"evaluateItems\":\"服务态度,专业能力\",\"scores\":\"16,20\"},"
                + "\"bidFaultResult\":{\"id\":31,\"money\":\"600\",\"faultTypeStr\":\"硬件故障\",\"productName\":\"M7400\",\"chargingModel\":2,\"includeTax\":1,\"bidManList\":[]},"
                + "\"selectPayInfo\":{},\"showApplyCheck\":{\"checkId\":6,\"checkStatusStr\":\"\",\"fileNames\":[]}}}";
    }

    /**
     * STATUS is replaced with a status code, and 10050008 is the one that blocks masked calls.
     * bid_user_id 12 is what getCallMobile sends as calleeId.
     */
    static final String SECOND_PARTY = "{\"code\":\"1\",\"data\":{\"companyName\":\"乙方公司\",\"money\":\"600\",\"includeTaxStr\":\"含税\","
            + "\"deadline\":\"2030-01-01\",\"demandStatusCode\":\"STATUS\",\"bid_user_id\":12}}";

    /** The owner's offer list, its first offer opened as the list opens it. */
    static OffoDetailsActivity ownerOpensTheOffer(String buts, String status) {
        // The offer list reply is queued before the details screen opens, because that screen
        // requests bidFaultList.
        answerDetails("报价中", 2);
        Host.answer("single/service/bidFaultList", OFFERS);
        FaultDetailsActivity details = open(FaultDetailsActivity.class, ownerIntent("10050002"));
        // Waits for the list adapter as well as the fragment, so row 0 exists before it is read or
        // clicked.
        Host.waitFor(() -> fragment(details, OwnerFaultOfferListFragment.class) != null
                && ((RecyclerView) fragment(details, OwnerFaultOfferListFragment.class).getView().findViewById(R.id.m_list)).getAdapter() != null);
        View list = fragment(details, OwnerFaultOfferListFragment.class).getView().findViewById(R.id.m_list);
        assertEquals("乙方公司", ((TextView) row(list, 0).findViewById(R.id.m_company)).getText().toString());
        assertEquals("71", Host.sent("single/service/bidFaultList").optString("demandBaseId"));
        click(row(list, 0));
        // The intent is captured right after the row click. The detail and header replies are
        // queued before the offer screen opens with it.
        Intent toOffer = next(details);
        Host.answer("single/service/firstConformityDetail", details(buts));
        Host.answer("single/service/secondPartyHeaderDetail", SECOND_PARTY.replace("STATUS", status));
        OffoDetailsActivity offer = open(OffoDetailsActivity.class, toOffer);
        // Both the company name and the fault type must be filled, which shows that both queued
        // replies have been applied.
        Host.waitFor(() -> "乙方公司".equals(text(offer, R.id.m_conmpany_name)) && text(offer, R.id.m_leixing_text).length() > 0);
        assertEquals("9", Host.sent("single/service/firstConformityDetail").optString("bidRuId"));
        assertEquals("3", Host.sent("single/service/firstConformityDetail").optString("manFlag"));
        return offer;
    }

    @Test
    public void ownerComparesOffersAndPaysTheChosenOne() {
        OffoDetailsActivity offer = ownerOpensTheOffer("[1,0]", "10050002");
        // The price combines the money field with the tax label: "600" and "(含税)".
        assertEquals("600(含税)", text(offer, R.id.m_baojia_text));
        // addPayInfo returns payId 501, which the payment intent carries as the string "501" in
        // payInfoId.
        Host.answer("single/service/addPayInfo", "{\"code\":\"1\",\"data\":{\"payId\":501,\"payMoney\":\"600\"}}");
        click(offer.findViewById(R.id.m_btn2));
        // Payment starts only after addPayInfo answers, so the test polls for the started
        // activity.
        Host.waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        assertEquals("31", Host.sent("single/service/addPayInfo").optString("bidId"));
        Intent pay = next(offer);
        assertEquals(PaymentTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("501", pay.getStringExtra("payInfoId"));
        assertEquals("600", pay.getStringExtra("price"));
        assertEquals("71", pay.getStringExtra("demandBaseId"));
        assertEquals("9", pay.getStringExtra("bidRuId"));
        assertEquals("1", pay.getStringExtra("offlineBankPay"));
    }

    @Test
    public void ownerRejectsOrFinishesTheServiceAndCallsTheProvider() {
        OffoDetailsActivity offer = ownerOpensTheOffer("[1,2]", "10050007");
        // Under codes [1,2], btn1 opens a reason dialog. Saving it empty shows a toast and sends
        // nothing.
        click(offer.findViewById(R.id.m_btn1));
        Dialog reason = ShadowDialog.getLatestDialog();
        click(reason.findViewById(R.id.tv_save));
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_content)).setText("文档不全");
        Host.answer("single/service/checkResult", "{\"code\":\"1\"}");
        click(reason.findViewById(R.id.tv_save));
        Host.waitFor(() -> Host.count("single/service/checkResult") == 1);
        JSONObject rejected = Host.sent("single/service/checkResult");
        // A rejection is sent as checkStatus "1" against check id 6. Completing the service below
        // sends checkStatus "2".
        assertEquals("1", rejected.optString("checkStatus"));
        assertEquals("文档不全", rejected.optString("reason"));
        assertEquals("6", rejected.optString("id"));

        click(offer.findViewById(R.id.m_btn2));
        confirm("请确认服务是否完成？");
        Host.waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        assertEquals("2", Host.sent("single/service/checkResult").optString("checkStatus"));
        Intent rate = next(offer);
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen is started with type 1, the same mode ownerRatesTheFinishedService
        // uses.
        assertEquals(1, rate.getIntExtra("type", 0));

        Host.answer("index/getCallMobile", "{\"code\":\"1\",\"data\":\"17000000000\"}");
        // Granting CALL_PHONE lets the tap go on to fetch the number instead of stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        click(offer.findViewById(R.id.m_phone_click));
        // The wait ends only when the request has been sent and the call dialog is built.
        Host.waitFor(() -> Host.count("index/getCallMobile") == 1 && ShadowDialog.getLatestDialog().findViewById(R.id.m_call) != null);
        assertEquals("12", Host.sent("index/getCallMobile").optString("calleeId"));
        assertEquals("17000000000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.m_phone)).getText().toString());
    }

    @Test
    public void ownerDeclinesFurtherService() {
        OffoDetailsActivity offer = ownerOpensTheOffer("[5,0]", "10050007");
        Host.answer("single/service/withholdToAppendPay", "{\"code\":\"1\"}");
        // Under codes [5,0], btn1 declines further service. After withholdToAppendPay answers, the
        // screen finishes.
        click(offer.findViewById(R.id.m_btn1));
        confirm("请确认是否不需要追加服务?");
        Host.waitFor(offer::isFinishing);
        assertEquals("71", Host.sent("single/service/withholdToAppendPay").optString("demandBaseId"));
    }

    @Test
    public void noMaskedCallOnceTheServiceHasEnded() {
        OffoDetailsActivity offer = ownerOpensTheOffer("[4]", "10050008");
        // Status 10050008 makes the phone tap show an alert and send no request.
        click(offer.findViewById(R.id.m_phone_click));
        assertEquals("当前服务已经结束，无法使用隐号通话", shadowOf(DemandJobsTest.latestAlert()).getMessage().toString());
        assertEquals(0, Host.count("index/getCallMobile"));

        // Under code [4], btn2 opens the rating view read-only: a different hint, no submit
        // section, and one row per item in the queued evaluation.
        click(offer.findViewById(R.id.m_btn2));
        Intent view = next(offer);
        EvaluateActivity rated = open(EvaluateActivity.class, view);
        assertEquals("服务评价", text(rated, R.id.m_hint));
        assertEquals(View.GONE, rated.findViewById(R.id.m_btn_parent).getVisibility());
        assertEquals(2, ((RecyclerView) rated.findViewById(R.id.m_list)).getAdapter().getItemCount());
    }

    @Test
    public void ownerRatesTheFinishedService() {
        List<Object> told = new ArrayList<>();
        // REFRESH is expected under the tag passed in the intent, "OffoDetailsActivity".
        ZhyEvent.newInstance().register("OffoDetailsActivity", told::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtra("type", 1).putExtra("id", "71").putExtra("tag", "OffoDetailsActivity");
        EvaluateActivity rate = open(EvaluateActivity.class, intent);
        assertEquals("请对本次服务进行评价", text(rate, R.id.m_hint));
        View first = row(rate.findViewById(R.id.m_list), 0);
        ViewGroup stars = first.findViewById(R.id.m_srb);
        // A synthetic ACTION_UP just inside the left edge of the third star sets that row, and the
        // row then shows 12 points.
        stars.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getChildAt(2).getLeft() + 1, 1, 0));
        assertEquals("12分", ((TextView) first.findViewById(R.id.m_score)).getText().toString());
        Host.answer("single/service/evaluate", "{\"code\":\"1\"}");
        click(rate.findViewById(R.id.m_btn));
        Host.waitFor(rate::isFinishing);
        JSONObject sent = Host.sent("single/service/evaluate");
        assertEquals("服务态度,专业能力,诚信服务,响应速度,服务价格", sent.optString("evaluateItems"));
        // Rows not touched keep 20, so the touched first row gives "12,20,20,20,20" across five
        // items. The screen supplies all five item names.
        assertEquals("12,20,20,20,20", sent.optString("scores"));
        assertEquals("71", sent.optString("demandBaseId"));
        assertEquals("REFRESH", told.get(0));
    }

    /** The provider's view of its chosen offer, with the buttons the server gives. */
    static FaultDetailsActivity providerOffer(String buts) {
        // Status and detail replies are queued before the provider screen opens. buts decides
        // which buttons and sections appear.
        answerDetails("服务中", 2);
        Host.answer("single/service/secondConformityDetail", SECOND.replace("BUTS", buts));
        FaultDetailsActivity details = provider(5);
        // The product text being non-empty shows that secondConformityDetail was answered, not
        // only that the fragment was attached.
        Host.waitFor(() -> fragment(details, SecondSelectOffoInfoFragment.class) != null
                && ((TextView) fragment(details, SecondSelectOffoInfoFragment.class).getView().findViewById(R.id.m_chanpin_text)).length() > 0);
        assertEquals("71", Host.sent("single/service/secondConformityDetail").optString("demandBaseId"));
        return details;
    }

    @Test
    public void providerRequotesAnOffer() {
        FaultDetailsActivity details = providerOffer("[10]");
        View info = fragment(details, SecondSelectOffoInfoFragment.class).getView();
        // Money 600 is shown as a decimal, "600.0", with the tax label.
        assertEquals("600.0(含税)", ((TextView) info.findViewById(R.id.m_baojia_text)).getText().toString());
        click(info.findViewById(R.id.m_btn3));
        FaultDetailsReOfferActivity again = open(FaultDetailsReOfferActivity.class, next(details));
        assertEquals("M7400", text(again, R.id.m_xinghao_text));
        ((EditText) again.findViewById(R.id.m_baojia_text)).setText("550");
        List<Object> told = new ArrayList<>();
        // The requote screen signals success on the "SecondSelectOffoInfoFragment" tag, and the
        // test waits for that.
        ZhyEvent.newInstance().register("SecondSelectOffoInfoFragment", told::add);
        Host.answer("single/service/addBiFault", "{\"code\":\"1\"}");
        click(again.findViewById(R.id.m_offer));
        confirm("请确认是否修改报价方案?");
        Host.waitFor(() -> !told.isEmpty());
        JSONObject sent = Host.sent("single/service/addBiFault");
        assertEquals("550", sent.optString("money"));
        // acceptanceDoc and the man list with skill code 301 are carried over from the queued
        // offer, even though only the price changed.
        assertEquals("1", sent.optString("acceptanceDoc"));
        assertTrue(sent.optString("demandManJson"), sent.optString("demandManJson").contains("301"));
    }

    @Test
    public void providerAddsChargesAsksForAcceptanceAndConfirmsPayment() throws Exception {
        FaultDetailsActivity details = providerOffer("[12,11]");
        View info = fragment(details, SecondSelectOffoInfoFragment.class).getView();
        // Under codes [12,11], the acceptance-document section is visible and btn1 opens the
        // add-charges screen.
        assertEquals(View.VISIBLE, info.findViewById(R.id.m_doc_parent).getVisibility());
        click(info.findViewById(R.id.m_btn1));
        AddToPriceActivity add = open(AddToPriceActivity.class, next(details));
        ((EditText) row(add.findViewById(R.id.m_list), 0).findViewById(R.id.m_text)).setText("2");
        // Two more units of bidMan 21 at unitPrice 300 total ￥600.00.
        assertEquals("￥600.00", text(add, R.id.m_price));
        Host.answer("single/service/appendFaultMan", "{\"code\":\"1\"}");
        click(add.findViewById(R.id.m_ok));
        confirm("请确认是否追加服务费用，服务费用只可追加一次?");
        Host.waitFor(add::isFinishing);
        assertEquals("31", Host.sent("single/service/appendFaultMan").optString("bidFaultId"));
        // Only the entered count is sent, keyed by the existing bidMan id: 21 with manCount 2.
        assertEquals("[{\"bidManId\":\"21\",\"manCount\":2}]", Host.sent("single/service/appendFaultMan").optString("manJson"));

        click(info.findViewById(R.id.m_btn2));
        // Asking for acceptance with no document shows a toast and sends nothing.
        assertEquals("请添加验收文档", ShadowToast.getTextOfLatestToast());
        DemandJobsTest.pickPhoto(details, row(info.findViewById(R.id.m_list_doc), 0).findViewById(R.id.m_image));
        // Picking a photo into slot 0 grows the document list to two items.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.m_list_doc)).getAdapter().getItemCount());
        Host.answer("single/service/applyCheck", "{\"code\":\"1\"}");
        click(info.findViewById(R.id.m_btn2));
        confirm("请确认是否申请验收?");
        Host.waitFor(() -> Host.count("single/service/applyCheck") == 1);
        JSONObject check = Host.sent("single/service/applyCheck");
        // The check id 6 from showApplyCheck is sent as demandCheckId, and the attachment list
        // carries the uploaded photo's address.
        assertEquals("6", check.optString("demandCheckId"));
        assertEquals("71", check.optString("demandBaseId"));
        assertTrue(check.optString("attachmentsJson"), check.optString("attachmentsJson").contains("https://images.storage.example/app/"));

        // A fresh screen with code [13] lets btn3 confirm receipt. The payId 88 from the queued
        // reply is what the confirmation sends.
        FaultDetailsActivity paid = providerOffer("[13]");
        View received = fragment(paid, SecondSelectOffoInfoFragment.class).getView();
        Host.answer("single/service/receivables", "{\"code\":\"1\"}");
        click(received.findViewById(R.id.m_btn3));
        confirm("请您确认是否已收到款项");
        Host.waitFor(() -> "确认收款成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("88", Host.sent("single/service/receivables").optString("payId"));
    }
}

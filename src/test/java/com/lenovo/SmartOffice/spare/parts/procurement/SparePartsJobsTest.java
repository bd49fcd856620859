/*
 * Robolectric tests that drive the spare-parts screens end to end. A buyer fills and submits a
 * demand, views it and cancels it; a supplier quotes on it and confirms payment; the buyer then
 * pays, tracks the parcel, confirms the goods and rates the supplier. Each test registers canned
 * server replies with Host.answer before the action that sends the request, waits on asynchronous
 * UI with Host.waitFor, and then checks both the screen and the request body that Host.sent
 * returns. Shared helpers build the detail screen's buyer and supplier intents, answer the four
 * requests the detail screen makes when it opens, and open the first quote from the buyer's list,
 * so several tests start from the same state.
 */
package com.lenovo.SmartOffice.spare.parts.procurement;

import static com.lenovo.SmartOffice.demand.DemandJobsTest.CITIES;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.click;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.clickInDialog;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.next;
import static com.lenovo.SmartOffice.demand.DemandJobsTest.open;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.PaymentTypeActivity;
import com.lenovo.SmartOffice.demand.DemandJobsTest;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.LogisticsDetailActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SpareEvaluateActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsProcurementActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsQuotedPriceDetailActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.MyQuotedPriceFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.SparePartsDetailInfoFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.SparePartsQuotedPriceFragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.SparePartsQuotedPriceListFragment;

import mivalio.com.zhyutil.tools.ZhyEvent;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G1-G4: publishing a spare-parts demand, its detail, quoting on it, buying the chosen quote. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SparePartsJobsTest {

    /**
     * Host.start is called before every test, and each test registers its own replies afterwards,
     * so no test relies on another's answers.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Hands MoreInfoActivity's result back to the screen that started it for a result. */
    static void describe(Activity caller, String content) {
        // Takes the intent the caller launched for a result. If the caller started nothing,
        // started is null and the next line throws, so the click that opens MoreInfoActivity must
        // come first.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        MoreInfoActivity more = open(MoreInfoActivity.class, started.intent);
        ((EditText) more.findViewById(R.id.et_content)).setText(content);
        // tv_right saves the text. Waiting until the screen is finishing makes sure its result
        // code and intent are set before they are read.
        click(more.findViewById(R.id.tv_right));
        Host.waitFor(more::isFinishing);
        // Robolectric does not carry results between activities on its own, so the result is
        // delivered to the caller here, matched by the original request intent.
        shadowOf(caller).receiveResult(started.intent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
    }

    /**
     * Fails on a message mismatch before anything is pressed, so a dialog other than the expected
     * one is never confirmed.
     */
    static void confirm(String message) {
        AlertDialog dialog = DemandJobsTest.latestAlert();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void buyerPublishesASparePartsDemand() {
        // The form opens empty, and submitting at once checks the first rule in the validation
        // order: a missing title is reported before any other field.
        SparePartsProcurementActivity form = open(SparePartsProcurementActivity.class, null);
        click(form.findViewById(R.id.tv_commit));
        assertEquals("需求标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("采购硬盘");
        ((EditText) form.findViewById(R.id.et_desc)).setText("两块1T硬盘");
        // The city list is answered before the tap that asks for it. Confirming the default choice
        // gives the Beijing pair checked below, which later becomes cityCode 110100 in the
        // request.
        Host.answer("merchantEnter/provinceCityList", CITIES);
        click(form.findViewById(R.id.ll_city));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        assertEquals("北京-北京市", text(form, R.id.tv_city));
        // With title, description and city filled in, the next missing field reported is the
        // phone.
        click(form.findViewById(R.id.tv_commit));
        assertEquals("联系电话不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");

        // The type dialog's grid is filled from this dictionary list, which has a single entry
        // with code 11.
        Host.answer("single/service/dictionaryList", "{\"code\":\"1\",\"data\":[{\"dictCode\":\"11\",\"dictName\":\"硬盘\"}]}");
        click(form.findViewById(R.id.ll_spare_parts_type));
        // The wait is for a dialog that holds the grid, not just any showing dialog, because the
        // city dialog could otherwise still count as the latest one.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.girdView) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = types.findViewById(R.id.girdView);
        // The grid is never laid out, so the first cell is built through the adapter and its label
        // is clicked directly.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_type));
        click(types.findViewById(R.id.tv_confirm));
        assertEquals("设备类型", Host.sent("single/service/dictionaryList").optString("dictName"));
        // Two taps on plus produce the partCount of 2 that the request is checked for.
        click(form.findViewById(R.id.iv_plus));
        click(form.findViewById(R.id.iv_plus));
        // The more-info row starts MoreInfoActivity for a result; describe completes it, and its
        // text comes back as the postscript.
        click(form.findViewById(R.id.ll_more_info));
        describe(form, "需原装");
        assertEquals("需原装", text(form, R.id.tv_more_info2));

        // Submitting now passes validation. The success dialog, recognized by its tv_success view,
        // only appears after the add request has returned.
        Host.answer("single/service/addPartService", "{\"code\":\"1\"}");
        click(form.findViewById(R.id.tv_commit));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_success) != null);
        JSONObject sent = Host.sent("single/service/addPartService");
        assertEquals("采购硬盘", sent.optString("demandName"));
        assertEquals("110100", sent.optString("cityCode"));
        assertEquals("北京市", sent.optString("cityName"));
        assertEquals("11", sent.optString("partTypeCode"));
        assertEquals("2", sent.optString("partCount"));
        // The test never touches a tax control, so the 1 sent here is what the form sends by
        // default.
        assertEquals("1", sent.optString("includeTax"));
        assertEquals("需原装", sent.optString("postscript"));
        // Dismissing the success dialog finishes the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_success));
        assertTrue(form.isFinishing());
    }

    /**
     * Each test replaces the STATUS placeholder with a demand status code. budgetMin 100 and
     * budgetMax 900 become the range text checked in the cancel test.
     */
    static final String HEADER = "{\"code\":\"1\",\"data\":{\"companyName\":\"甲方公司\",\"demandStatusCode\":\"STATUS\",\"demandStatusCodeStr\":\"报价中\","
            + "\"overt\":1,\"budgetMin\":\"100\",\"budgetMax\":\"900\",\"includeTax\":1,\"includeTaxStr\":\"含税\",\"haveQuotedPriceNum\":1,\"deadline\":\"2030-01-01\"}}";
    /**
     * Fills the info tab and prefills the supplier's quote form. partCondition 1, guaranteedType 1
     * and guaranteedPeriod 2 are sent back unchanged in the quote, and partCount 2 prefills the
     * quote count.
     */
    static final String OTHER = "{\"code\":\"1\",\"data\":{\"demandName\":\"采购硬盘\",\"partNumber\":\"无\",\"arrivalDate\":\"2030-01-02 10:00:00\","
            + "\"partCondition\":1,\"partConditionStr\":\"全新\",\"guaranteedType\":1,\"guaranteedTypeStr\":\"原厂\",\"guaranteedPeriod\":2,\"guaranteedPeriodStr\":\"半年\","
            + "\"partCount\":\"2\",\"includeTax\":\"1\"}}";
    /**
     * A single quote. Its id 41 becomes the bidId passed when it is opened, bidRuId 9 is sent with
     * the conformity request, and bid_user_id 12 becomes calleeId in the call request.
     */
    static final String QUOTES = "{\"code\":\"1\",\"data\":[{\"id\":41,\"bidRuId\":9,\"bid_user_id\":12,\"companyName\":\"乙方公司\",\"money\":\"800\",\"includeTaxStr\":\"含税\"}]}";

    /** Answers what the detail screen asks when it opens, at the given demand status and tab. */
    static void answerDetail(String status, int href) {
        // In these tests, status 10050002 shows the buyer's cancel button and the supplier's quote
        // form, while 10050007 hides the cancel button.
        Host.answer("single/service/firstPartyHeaderDetail", HEADER.replace("STATUS", status));
        // The hrefView reply carries href, which the tests set to 1 or 2 together with the status
        // to choose what the detail screen shows.
        Host.answer("single/service/hrefView", "{\"code\":\"1\",\"data\":{\"status\":\"报价中\",\"href\":" + href + "}}");
        Host.answer("single/service/otherDetailIsPart", OTHER);
        Host.answer("single/service/bidPartList", QUOTES);
    }

    /**
     * Returns the first attached fragment of the type that already has a view, or null otherwise,
     * so callers poll it inside waitFor until the tab is created.
     */
    static <T extends Fragment> T fragment(SparePartsDetailActivity detail, Class<T> type) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /**
     * orderType 2 with the OrderListFragment tag is the buyer's entry. demandBaseId 73 is the id
     * every request is later checked against.
     */
    static Intent buyer() {
        // as OrderListFragment's issue branch starts it
        return new Intent(RuntimeEnvironment.getApplication(), SparePartsDetailActivity.class)
                .putExtra("orderType", 2).putExtra("demandBaseId", 73).putExtra("tag", "OrderListFragment").putExtra("wid", 1);
    }

    /**
     * orderType 1 with bidRuId 9 is the supplier's entry. Tests pass wid -1 to view or quote, and
     * 5 to see the supplier's own quote with its payment bar.
     */
    static Intent supplier(int wid) {
        // as DemandFragment starts it for a spare-parts row of the hall
        return new Intent(RuntimeEnvironment.getApplication(), SparePartsDetailActivity.class)
                .putExtra("orderType", 1).putExtra("demandBaseId", 73).putExtra("tag", "DemandFragment")
                .putExtra("wid", wid).putExtra("bidRuId", 9).putExtra("from", 1);
    }

    @Test
    public void buyerViewsTheDemandAndCancelsIt() {
        // At the open status the buyer sees the cancel button in tv_right.
        answerDetail("10050002", 1);
        SparePartsDetailActivity detail = open(SparePartsDetailActivity.class, buyer());
        Host.waitFor(() -> "甲方公司".equals(text(detail, R.id.tv_company_name)));
        // For this buyer entry, hrefView is sent with type 1.
        assertEquals("73", Host.sent("single/service/firstPartyHeaderDetail").optString("demandBaseId"));
        assertEquals("1", Host.sent("single/service/hrefView").optString("type"));
        // The header joins budgetMin 100 and budgetMax 900 from HEADER into one range.
        assertEquals("¥100~￥900", text(detail, R.id.tv_max_money));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());
        // The info tab loads on its own, so the wait is for its title, which is filled from OTHER.
        Host.waitFor(() -> fragment(detail, SparePartsDetailInfoFragment.class) != null
                && "采购硬盘".equals(((TextView) fragment(detail, SparePartsDetailInfoFragment.class).getView().findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("2", ((TextView) fragment(detail, SparePartsDetailInfoFragment.class).getView().findViewById(R.id.tv_part_count)).getText().toString());

        click(detail.findViewById(R.id.tv_right));
        // The cancel reply is registered after the confirmation dialog opens but before its
        // positive button sends the request.
        Host.answer("single/service/cancelService", "{\"code\":\"1\"}");
        confirm("确定取消服务吗？");
        Host.waitFor(detail::isFinishing);
        assertEquals("73", Host.sent("single/service/cancelService").optString("demandBaseId"));
        assertEquals("取消服务成功！", ShadowToast.getTextOfLatestToast());

        // The same demand is opened again at status 10050007, with a partner-company reply ready
        // for the quote-list tab.
        answerDetail("10050007", 1);
        Host.answer("single/service/partnerCompanyWithPart", "{\"code\":\"1\",\"data\":{\"id\":41,\"bidRuId\":9,\"companyName\":\"合作公司\"}}");
        // the cancelled screen's quote tab asked for the quotes: that request is in before counting
        Host.waitFor(() -> Host.count("single/service/bidPartList") == 1);
        // Counting quote-list requests before opening lets the equality check further down show
        // that, at this status, the new screen asks only for the partner company and not for the
        // quote list.
        int quoteLists = Host.count("single/service/bidPartList");
        SparePartsDetailActivity running = open(SparePartsDetailActivity.class, buyer());
        Host.waitFor(() -> "甲方公司".equals(text(running, R.id.tv_company_name)));
        assertEquals(View.GONE, running.findViewById(R.id.tv_right).getVisibility());
        Host.waitFor(() -> fragment(running, SparePartsQuotedPriceListFragment.class) != null && Host.count("single/service/partnerCompanyWithPart") > 0);
        assertEquals(quoteLists, Host.count("single/service/bidPartList"));
        View partners = fragment(running, SparePartsQuotedPriceListFragment.class).getView().findViewById(R.id.listView);
        // The partner list fills asynchronously and ends with one row, taken from
        // partnerCompanyWithPart.
        Host.waitFor(() -> ((android.widget.ListView) partners).getAdapter().getCount() == 1);
        assertEquals("合作公司", ((TextView) row(partners, 0).findViewById(R.id.tv_title)).getText().toString());
        // A supplier who opens the same demand also gets no cancel button.
        SparePartsDetailActivity asSupplier = open(SparePartsDetailActivity.class, supplier(-1));
        Host.waitFor(() -> "甲方公司".equals(text(asSupplier, R.id.tv_company_name)));
        assertEquals(View.GONE, asSupplier.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void supplierQuotesSpareParts() {
        // At the open status with href 2, the supplier is shown the quote form.
        answerDetail("10050002", 2);
        SparePartsDetailActivity detail = open(SparePartsDetailActivity.class, supplier(-1));
        // Waits for the quote tab and for at least two otherDetailIsPart requests, then for the
        // fineness field to fill, so the form holds OTHER's values before they are read.
        Host.waitFor(() -> fragment(detail, SparePartsQuotedPriceFragment.class) != null
                && Host.count("single/service/otherDetailIsPart") >= 2);
        SparePartsQuotedPriceFragment quote = fragment(detail, SparePartsQuotedPriceFragment.class);
        View form = quote.getView();
        Host.waitFor(() -> ((TextView) form.findViewById(R.id.tv_fineness)).length() > 0);
        // The count is prefilled from OTHER's partCount of 2.
        assertEquals("2", ((TextView) form.findViewById(R.id.et_spare_count)).getText().toString());

        // Submitting an empty quote checks the validation order: part number, then price, then the
        // description from more-info.
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入设备型号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_part_number)).setText("ST1000");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请输入报价金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_price_range_low)).setText("800");
        click(form.findViewById(R.id.tv_commit));
        assertEquals("请填写方案说明", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.ll_more_info));
        // The request started from the quote tab is recorded on its hosting activity, so describe
        // is given detail, and the result reaches the form through it.
        describe(detail, "原装现货");

        List<Object> told = new ArrayList<>();
        // A post on the DemandFragment key signals that the quote was accepted, and the wait below
        // depends on it.
        ZhyEvent.newInstance().register("DemandFragment", told::add);
        Host.answer("single/service/addBibPart", "{\"code\":\"1\"}");
        click(form.findViewById(R.id.tv_commit));
        Host.waitFor(() -> !told.isEmpty());
        JSONObject sent = Host.sent("single/service/addBibPart");
        assertEquals("73", sent.optString("demandBaseId"));
        assertEquals("ST1000", sent.optString("partNumber"));
        assertEquals("800", sent.optString("money"));
        // Condition, guarantee type and period go out as OTHER's codes 1, 1 and 2, since the form
        // never changed them.
        assertEquals("1", sent.optString("partCondition"));
        assertEquals("1", sent.optString("guaranteedType"));
        assertEquals("2", sent.optString("guaranteedPeriod"));
        assertEquals("原装现货", sent.optString("explain"));
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog shows the quote-success message, and closing it finishes the detail
        // screen.
        assertEquals("恭喜您，报价成功!", ((TextView) done.findViewById(R.id.tv_hint1)).getText().toString());
        click(done.findViewById(R.id.tv_success));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void supplierSeesItsQuoteAndConfirmsThePayment() {
        // At status 10050007 with wid 5, the supplier sees its own quote. secondConformityDetail
        // supplies payId 77 and the quote's figures.
        answerDetail("10050007", 2);
        Host.answer("single/service/secondConformityDetail", "{\"code\":\"1\",\"data\":{\"payId\":\"77\",\"buts\":[\"13\"],"
                + "\"bidPartResult\":{\"partNumber\":\"ST1000\",\"money\":\"800\",\"includeTaxStr\":\"含税\",\"bidExplain\":\"原装现货\"}}}");
        SparePartsDetailActivity detail = open(SparePartsDetailActivity.class, supplier(5));
        Host.waitFor(() -> fragment(detail, MyQuotedPriceFragment.class) != null
                && detail.findViewById(R.id.rl_bottom_confirm).getVisibility() == View.VISIBLE);
        // The quote's money is shown with a currency sign, so 800 is displayed as ￥800.
        assertEquals("￥800", ((TextView) fragment(detail, MyQuotedPriceFragment.class).getView().findViewById(R.id.tv_money)).getText().toString());
        Host.answer("single/service/receivables", "{\"code\":\"1\"}");
        // Confirming that the payment was received sends the payId 77 from secondConformityDetail.
        click(detail.findViewById(R.id.tv_confirm));
        confirm("请您确认是否已收到款项");
        Host.waitFor(() -> "确认收款成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("77", Host.sent("single/service/receivables").optString("payId"));
    }

    /**
     * Builds the firstConformityDetail reply. buts is a JSON array of button codes, and extra is
     * placed straight after it before a comma, so extra must be empty or begin with a comma. The
     * evaluation items, the scores and the quote summary never change.
     */
    static String conformity(String buts, String extra) {
        return "{\"code\":\"1\",\"data\":{\"supportOfflineTransfer\":\"1\",\"buts\":" + buts + extra + ","
                + "\"demandEvaluate\":{\"evaluateItems\":\"备件价格,备件成色\",\"scores\":\"20,16\"},"
                + "\"bidPartResult\":{\"partNumber\":\"ST1000\",\"partConditionStr\":\"全新\",\"money\":\"800\",\"includeTaxStr\":\"含税\",\"partCount\":\"2\"}}}";
    }

    /** The buyer's list of quotes, its first quote opened as the list opens it. */
    static SparePartsQuotedPriceDetailActivity buyerOpensAQuote(String buts, String extra) {
        // At the open status with href 2, bidPartList fills the buyer's list with the single quote
        // from QUOTES.
        answerDetail("10050002", 2);
        SparePartsDetailActivity detail = open(SparePartsDetailActivity.class, buyer());
        // both tabs' requests are in, so that later ones (the parcel tracking) come after them
        Host.waitFor(() -> fragment(detail, SparePartsQuotedPriceListFragment.class) != null && Host.count("single/service/bidPartList") > 0
                && Host.count("single/service/otherDetailIsPart") > 0);
        View list = fragment(detail, SparePartsQuotedPriceListFragment.class).getView().findViewById(R.id.listView);
        Host.waitFor(() -> ((android.widget.ListView) list).getAdapter().getCount() == 1);
        View first = row(list, 0);
        assertEquals("乙方公司", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        click(first.findViewById(R.id.ll_look));
        // The row's look button started the quote screen. Its bidId is the string 41, taken from
        // the id in QUOTES.
        Intent toQuote = next(detail);
        assertEquals("41", toQuote.getStringExtra("bidId"));
        // Both replies are registered before the quote screen opens, because it asks for them as
        // it starts.
        Host.answer("single/service/secondPartyHeaderDetail", "{\"code\":\"1\",\"data\":{\"companyName\":\"乙方公司\",\"money\":\"800\",\"includeTaxStr\":\"含税\"}}");
        Host.answer("single/service/firstConformityDetail", conformity(buts, extra));
        SparePartsQuotedPriceDetailActivity quote = open(SparePartsQuotedPriceDetailActivity.class, toQuote);
        Host.waitFor(() -> "乙方公司".equals(text(quote, R.id.tv_company_name)) && text(quote, R.id.tv_spare_parts_type).length() > 0);
        // The conformity request carries bidRuId 9 from the quote.
        assertEquals("9", Host.sent("single/service/firstConformityDetail").optString("bidRuId"));
        return quote;
    }

    @Test
    public void buyerPaysTheChosenQuote() {
        // With buts set to 0, the action button offers immediate payment.
        SparePartsQuotedPriceDetailActivity quote = buyerOpensAQuote("[\"0\"]", "");
        assertEquals("立即支付", text(quote, R.id.tv_buy));
        // addPayInfo answers with payId 601 and payMoney 800, which reach PaymentTypeActivity as
        // payInfoId and price, along with demandBaseId 73.
        Host.answer("single/service/addPayInfo", "{\"code\":\"1\",\"data\":{\"payId\":\"601\",\"payMoney\":\"800\"}}");
        click(quote.findViewById(R.id.tv_buy));
        Host.waitFor(() -> shadowOf(quote).peekNextStartedActivity() != null);
        assertEquals("41", Host.sent("single/service/addPayInfo").optString("bidId"));
        Intent pay = next(quote);
        assertEquals(PaymentTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("601", pay.getStringExtra("payInfoId"));
        assertEquals("800", pay.getStringExtra("price"));
        assertEquals("73", pay.getStringExtra("demandBaseId"));

        // A code 0 reply is a refusal, and its msg is shown as a toast. The number requested is
        // for the quote's bid_user_id, 12.
        Host.answer("index/getCallMobile", "{\"code\":\"0\",\"msg\":\"暂不可用\"}");
        click(quote.findViewById(R.id.tv_call));
        Host.waitFor(() -> "暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", Host.sent("index/getCallMobile").optString("calleeId"));
    }

    @Test
    public void buyerTracksTheParcelConfirmsTheGoodsAndRates() {
        // buts 6, a paid selectPayInfo and one shipping record give a confirm-goods button and a
        // single parcel row.
        SparePartsQuotedPriceDetailActivity quote = buyerOpensAQuote("[\"6\"]",
                ",\"selectPayInfo\":{\"id\":601,\"payStatus\":1,\"payOrderCode\":\"P1\",\"payMoney\":\"800\"},"
                        + "\"wlInfo\":[{\"shippingCode\":\"shunfeng\",\"invoiceNo\":\"SF1001\",\"shippingName\":\"顺丰\"}]");
        assertEquals("确认收货", text(quote, R.id.tv_buy));
        android.widget.ListView parcels = quote.findViewById(R.id.lv_logistics);
        click(row(parcels, 0).findViewById(R.id.tv_logistical_detail));
        Intent track = next(quote);
        assertEquals(LogisticsDetailActivity.class.getName(), track.getComponent().getClassName());
        // Tracking goes through Backend rather than Host. Its two steps are listed in the order
        // the reply gives them.
        Backend.answer("api/v4/order/tracked", "{\"status\":\"success\",\"data\":[{\"context\":\"已签收\",\"time\":\"2030-01-03 09:00\"},{\"context\":\"运输中\",\"time\":\"2030-01-02 09:00\"}]}");
        LogisticsDetailActivity logistics = open(LogisticsDetailActivity.class, track);
        android.widget.ListView steps = logistics.findViewById(R.id.listView);
        Host.waitFor(() -> steps.getAdapter().getCount() == 2);
        assertEquals("已签收", ((TextView) row(steps, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("SF1001", text(logistics, R.id.tv_logistical_code));
        // The last Backend request carries the parcel's shippingCode and invoiceNo as type and
        // postid.
        assertTrue(Backend.requests().get(Backend.requests().size() - 1).path.contains("type=shunfeng&postid=SF1001"));

        List<Object> told = new ArrayList<>();
        // Confirming the goods posts FINISH on the REFRESH key, which is collected here.
        ZhyEvent.newInstance().register(SparePartsDetailActivity.REFRESH, told::add);
        Host.answer("single/service/confirmGoods", "{\"code\":\"1\"}");
        click(quote.findViewById(R.id.tv_buy));
        confirm("请您确认备件是否到达");
        // After the confirmation, the screen starts the next activity and relabels its button for
        // rating. That activity is then opened as SpareEvaluateActivity.
        Host.waitFor(() -> shadowOf(quote).peekNextStartedActivity() != null);
        assertEquals("73", Host.sent("single/service/confirmGoods").optString("demandBaseId"));
        assertEquals("FINISH", told.get(0));
        assertEquals("去评价", text(quote, R.id.tv_buy));
        SpareEvaluateActivity rate = open(SpareEvaluateActivity.class, next(quote));
        Host.answer("single/service/evaluate", "{\"code\":\"1\"}");
        click(rate.findViewById(R.id.m_btn));
        Host.waitFor(rate::isFinishing);
        // The rating request lists the two items from the conformity reply, followed by three
        // more.
        assertEquals("备件价格,备件成色,送达时效,服务态度,诚信服务", Host.sent("single/service/evaluate").optString("evaluateItems"));
        assertEquals("73", Host.sent("single/service/evaluate").optString("demandBaseId"));
    }

    @Test
    public void trackingRefusalShowsItsMessageAndARatedQuoteShowsItsScores() {
        // A fail status carrying an errors message: the message is shown as a toast, and the step
        // list stays empty.
        Backend.answer("api/v4/order/tracked", "{\"status\":\"fail\",\"errors\":{\"message\":\"单号不存在\"}}");
        LogisticsDetailActivity logistics = open(LogisticsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class).putExtra("type", "shunfeng").putExtra("postid", "X"));
        Host.waitFor(() -> "单号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((android.widget.ListView) logistics.findViewById(R.id.listView)).getAdapter().getCount());

        // buts 4 leads to the rating screen in read-only form: the hint shows the service-rating
        // title, and the submit bar is hidden.
        SparePartsQuotedPriceDetailActivity quote = buyerOpensAQuote("[\"4\"]", "");
        click(quote.findViewById(R.id.tv_buy));
        SpareEvaluateActivity rated = open(SpareEvaluateActivity.class, next(quote));
        assertEquals("服务评价", text(rated, R.id.m_hint));
        assertEquals(View.GONE, rated.findViewById(R.id.m_btn_parent).getVisibility());
    }
}

/*
 * Robolectric tests for the demand hall, demand search, the fault demand form with its city,
 * personnel, more-info and price sub-screens, and the owner's fault details. The screens are
 * driven as a user would drive them, with canned replies registered in Host before the requests
 * that need them. Sub-screens are built by hand from the intent the form started, and their
 * results are read back on the form. The public static helpers lay out ListView or RecyclerView
 * rows, find the showing dialog or alert, click a view by its text, and pick a gallery photo. The
 * detail answers and ownerIntent set up FaultDetailsActivity. Only Host is reset before each test;
 * history and ZhyEvent listeners are whatever each test writes.
 */
package com.lenovo.SmartOffice.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechRecognizer;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.demand.activity.AllDemandActivity;
import com.lenovo.SmartOffice.demand.activity.CitySelectActivity;
import com.lenovo.SmartOffice.demand.activity.FaultManageActivity;
import com.lenovo.SmartOffice.demand.activity.ServerPersonnelActivity;
import com.lenovo.SmartOffice.demand.fragment.FaultInfoFragment;
import com.lenovo.SmartOffice.demand.activity.FaultDetailsActivity;
import com.lenovo.SmartOffice.demand.activity.SearchActivity;
import com.lenovo.SmartOffice.demand.activity.SearchResultActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MoreInfoActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.PriceRangeActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsDetailActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.SparePartsProcurementActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.selectimage.activity.ImageSelectPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F1-F3: the demand hall and its search, publishing a repair demand, the owner's view of it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DemandJobsTest {

    /**
     * Two hall rows. The first has demand_type 4 and opens fault details; the second has
     * demand_type 3 and bidRuId 9 and opens the spare parts detail.
     */
    static final String HALL = "{\"code\":\"1\",\"data\":{\"banner\":[],\"demandList\":{\"list\":["
            + "{\"id\":71,\"wid\":-1,\"demand_type\":4,\"demand_name\":\"打印机卡纸\",\"status_name\":\"报价中\",\"demand_status_code\":\"10050002\"},"
            + "{\"id\":72,\"wid\":5,\"bidRuId\":9,\"demand_type\":3,\"demand_name\":\"硬盘采购\",\"status_name\":\"报价中\"}]}}}";

    /**
     * Unlike the client tests, no user is stored here. Each test sets up only the state it reads.
     */
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Clicks the view as a user does, one tap after the other. */
    public static void click(View view) {
        // Idling before the tap lets work posted by the previous step, such as a dialog being
        // shown, finish first.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent and returns null when none is queued. A later test relies on
     * that null.
     */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row the list shows at this position, laid out as on a phone screen. */
    public static View row(View list, int position) {
        // A ListView is measured with an AT_MOST height, so it takes its content's height up to
        // one screen. Its children are indexed from the first visible position, so position 1 with
        // position 0 first visible is child 1.
        if (list instanceof ListView) {
            ListView listView = (ListView) list;
            listView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            listView.layout(0, 0, 1080, listView.getMeasuredHeight());
            return listView.getChildAt(position - listView.getFirstVisiblePosition());
        }
        // Any other list must be a RecyclerView. The chained itemView throws when no holder exists
        // for the position.
        RecyclerView recycler = (RecyclerView) list;
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The alert shown last that is still showing (a picker's own dialogs may count as later). */
    public static AlertDialog latestAlert() {
        // Walks the shown dialogs from newest to oldest and skips non-alerts and dismissed ones.
        // Returns null when no alert is showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    /** Clicks the view showing this text in the latest dialog (a picker's 确定, a list item). */
    public static void clickInDialog(String label) {
        // Idles first so a dialog posted by the previous tap is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // For list alerts, an item whose String.valueOf text equals the label is clicked through
        // the list. When no item matches, or the dialog has no list, the label is searched in the
        // dialog's views.
        if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null) {
            ListView items = ((AlertDialog) dialog).getListView();
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                if (label.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                    shadowOf(items).performItemClick(i);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        View found = find(dialog.getWindow().getDecorView(), label);
        // Fails with the label as the message when no view shows it.
        assertNotNull(label, found);
        click(found);
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose text equals the label
     * exactly, so a partial match is not enough.
     */
    public static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The intent may be null, which builds the activity with its default intent.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * One province with one city, code 110100, which the published demand sends as cityCode. The
     * skills tree has one child with dictCode "301", which shows up in demandManJson.
     */
    public static final String CITIES = "{\"code\":\"1\",\"data\":[{\"region_name\":\"北京\",\"children\":[{\"region_id\":110100,\"region_name\":\"北京市\"}]}]}";
    public static final String SKILLS = "{\"code\":\"1\",\"data\":[{\"dictName\":\"硬件\",\"children\":[{\"dictCode\":\"301\",\"dictName\":\"打印机\"}]}]}";

    @Test
    public void publishAFaultDemandWithCityPersonnelAndMoreInfo() throws IOException {
        FaultManageActivity form = open(FaultManageActivity.class, null);
        // the title is spoken: press and release the microphone, the dictation's result fills the box
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(form.findViewById(R.id.m_biaoti_yuyin));
        // The microphone tap opens a dialog. It is found by the view it holds, not by being the
        // newest dialog.
        Dialog voice = shownWith(R.id.m_yuyin);
        // The dictation result is queued before the press, so releasing the microphone delivers it
        // into the input.
        SpeechRecognizer.feedResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":\"打印机卡纸\"}]}]}");
        View mic = voice.findViewById(R.id.m_yuyin);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // 500 ms of looper time lets the delayed handling of the result run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("打印机卡纸", ((TextView) voice.findViewById(R.id.m_input)).getText().toString());
        click(voice.findViewById(R.id.m_ok));
        assertEquals("打印机卡纸", text(form, R.id.m_biaoti_text));
        // The count equals the length of the five-character title.
        assertEquals("5", text(form, R.id.m_biaoti_num));
        ((EditText) form.findViewById(R.id.m_miaoshu_text)).setText("三楼打印机");

        click(form.findViewById(R.id.m_city_click));
        Intent toCity = next(form);
        CitySelectActivity city = open(CitySelectActivity.class, toCity);
        // The city list answer is registered after the city screen opens but before the tap that
        // asks for it.
        Host.answer("merchantEnter/provinceCityList", CITIES);
        click(row(city.findViewById(R.id.m_list), 0).findViewById(R.id.m_click));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        // Confirming the city screen finishes it and makes the form show its city list.
        click(city.findViewById(R.id.m_right));
        assertTrue(city.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.m_list_city).getVisibility());

        ((EditText) form.findViewById(R.id.m_phone)).setText("13800000000");
        // Choosing the pricing row at index 1 is what later sends chargingModel "2". It must
        // happen before the personnel tap, which faultFormChecksItsInput shows is refused
        // otherwise.
        click(row(form.findViewById(R.id.m_list_jijia), 1).findViewById(R.id.m_text));
        click(form.findViewById(R.id.m_renyuan_click));
        ServerPersonnelActivity personnel = open(ServerPersonnelActivity.class, next(form));
        assertEquals(View.VISIBLE, row(personnel.findViewById(R.id.m_list), 0).findViewById(R.id.m_num_parent).getVisibility());
        Host.answer("single/service/skillTypeList", SKILLS);
        View person = row(personnel.findViewById(R.id.m_list), 0);
        click(person.findViewById(R.id.m_skill_click));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
        click(person.findViewById(R.id.m_level));
        // The first level is picked by reading that item's own text out of the list alert, so the
        // test does not depend on the level names.
        clickInDialog(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0).toString());
        ((EditText) person.findViewById(R.id.m_num)).setText("3");
        // Saving a filled person row finishes the screen and shows the personnel list on the form.
        click(personnel.findViewById(R.id.m_save));
        assertTrue(personnel.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.m_list_personnel).getVisibility());

        click(form.findViewById(R.id.m_buchong_click));
        MoreInfoActivity more = open(MoreInfoActivity.class, next(form));
        ((EditText) more.findViewById(R.id.et_content)).setText("需带配件");
        // Row 0 of the image list is the add cell that starts the photo choice.
        pickPhoto(more, row(more.findViewById(R.id.rv_img), 0).findViewById(R.id.m_image));
        click(more.findViewById(R.id.tv_right));
        // Finishing is waited for because it follows the upload of the picked photo.
        Host.waitFor(more::isFinishing);
        assertEquals("需带配件", text(form, R.id.m_buchong_text));
        assertEquals(View.VISIBLE, form.findViewById(R.id.m_list_buchong).getVisibility());

        ((EditText) form.findViewById(R.id.m_price_min)).setText("100");
        ((EditText) form.findViewById(R.id.m_price_max)).setText("500");
        Host.answer("single/service/addFaultService", "{\"code\":\"1\"}");
        click(form.findViewById(R.id.m_issue));
        // The success dialog is recognised by its tv_hint view, which marks the reply as handled.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint) != null);
        JSONObject sent = Host.sent("single/service/addFaultService");
        assertEquals("打印机卡纸", sent.optString("demandName"));
        assertEquals("100", sent.optString("budgetMin"));
        assertEquals("北京市", sent.optString("cityName"));
        assertEquals("110100", sent.optString("cityCode"));
        // Pricing row index 1 from earlier is sent as code "2".
        assertEquals("2", sent.optString("chargingModel"));
        assertEquals("需带配件", sent.optString("postscript"));
        // The attachment JSON holds the stored address of the uploaded photo.
        assertTrue(sent.optString("attachmentsJson"), sent.optString("attachmentsJson").contains("https://images.storage.example/app/"));
        assertTrue(sent.optString("demandManJson"), sent.optString("demandManJson").contains("301"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，发布成功!", ((TextView) done.findViewById(R.id.m_text)).getText().toString());
        // The success dialog's button finishes the form.
        click(done.findViewById(R.id.m_btn));
        assertTrue(form.isFinishing());
    }

    @Test
    public void faultFormChecksItsInput() {
        FaultManageActivity form = open(FaultManageActivity.class, null);
        // An empty form is refused on its title first.
        click(form.findViewById(R.id.m_issue));
        assertEquals("请填写需求标题", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.m_renyuan_click));
        assertEquals("请先选择计价模式", ShadowToast.getTextOfLatestToast());

        // The deadline is set to the current day, hour and minute, which is less than an hour
        // away. It is refused with a toast and the deadline field stays empty.
        click(form.findViewById(R.id.m_jiezhi_click));
        Calendar now = Calendar.getInstance();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        click(day.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("报价截止时间不能早于当前时间一小时", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.m_jiezhi_text));

        // When the form started nothing, the city screen gets a hand-made intent tagged as the
        // form's.
        CitySelectActivity city = open(CitySelectActivity.class, next(form) == null
                ? new Intent(form, CitySelectActivity.class).putExtra("tag", "FaultManageActivity") : null);
        click(city.findViewById(R.id.m_right));
        assertEquals("最少选择一个城市", ShadowToast.getTextOfLatestToast());
        // The loop taps add eight times (i from 1 to 8). The tap after it brings the toast about
        // the nine-city cap.
        for (int i = 1; i < 9; i++) click(city.findViewById(R.id.m_add));
        click(city.findViewById(R.id.m_add));
        assertEquals("城市最多添加9个", ShadowToast.getTextOfLatestToast());

        // Type "2" with the form's tag opens the personnel screen as the form would. Saving with
        // nothing filled in only toasts and keeps the screen open.
        ServerPersonnelActivity personnel = open(ServerPersonnelActivity.class,
                new Intent(form, ServerPersonnelActivity.class).putExtra("tag", "FaultManageActivity").putExtra("type", "2"));
        click(personnel.findViewById(R.id.m_save));
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(personnel.isFinishing());
    }

    /** The showing dialog that holds this view. */
    public static Dialog shownWith(int id) {
        // Dialogs are checked oldest first, and the first showing one that holds the id is
        // returned, or null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    /** Picks a photo from the gallery after a tap on an image list's add cell. */
    public static void pickPhoto(Activity activity, View addCell) throws IOException {
        // Storage read is granted so the photo choice reaches the picker screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(addCell);
        Host.waitFor(() -> shownWith(R.id.m_photo) != null);
        click(shownWith(R.id.m_photo).findViewById(R.id.m_photo));
        // the permission check answers from a background task
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The picker screen is built from the intent the activity started.
        ImageSelectPhotoActivity photos = open(ImageSelectPhotoActivity.class, next(activity));
        // A 4x4 PNG written to a temp file serves as the picked image.
        File image = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's own next started intent receives RESULT_OK with the file's URI, as a
        // gallery app would answer.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    public static void pressEnter(EditText edit) {
        // Only the key-down event is sent, and the screens search on it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void hallListsDemandsAndOpensThemAndTheSearch() {
        Host.answer("index/indexDemandList", HALL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab's view and list only exist after the tab is shown, so the wait checks both
        // the view and its adapter.
        click(main.findViewById(R.id.m_main_click3));
        Host.waitFor(() -> main.findViewById(R.id.m_list_demand) != null
                && ((RecyclerView) main.findViewById(R.id.m_list_demand)).getAdapter() != null);
        // The hall's first request asks for page "1".
        assertEquals("1", Host.sent("index/indexDemandList").optString("pageNum"));
        RecyclerView list = main.findViewById(R.id.m_list_demand);
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, 0));
        Intent fault = next(main);
        assertEquals(FaultDetailsActivity.class.getName(), fault.getComponent().getClassName());
        assertEquals("71", fault.getStringExtra("id"));
        // From the hall, a fault demand opens with identity 2. ownerIntent uses 1 for the owner.
        assertEquals(2, fault.getIntExtra("identity", 0));
        click(row(list, 1));
        Intent spare = next(main);
        assertEquals(SparePartsDetailActivity.class.getName(), spare.getComponent().getClassName());
        // The spare part screen takes the id as an int extra demandBaseId, while fault details
        // take it as the string "id".
        assertEquals(72, spare.getIntExtra("demandBaseId", 0));

        // Each entry button starts one screen, and each is popped right after its tap.
        click(main.findViewById(R.id.m_search));
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.m_all_demand));
        assertEquals(AllDemandActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.m_fault_manage_click));
        assertEquals(FaultManageActivity.class.getName(), next(main).getComponent().getClassName());
        click(main.findViewById(R.id.m_pn_click));
        assertEquals(SparePartsProcurementActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void searchKeepsHistoryAndShowsResults() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText content = search.findViewById(R.id.m_content);
        pressEnter(content);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        content.setText("打印机");
        pressEnter(content);
        Intent result = next(search);
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("打印机", result.getStringExtra("content"));
        // The demand history is kept under its own key, apart from the client search history.
        assertEquals("打印机", UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).getString("USER_DEMAND_SEARCH"));

        // An empty list answer makes the result screen show its no-data text.
        Host.answer("index/indexDemandList", "{\"code\":\"1\",\"data\":{\"demandList\":{\"list\":[]}}}");
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        Host.waitFor(() -> text(page, R.id.m_no_data).length() > 0);
        assertEquals("打印机", Host.sent("index/indexDemandList").optString("search"));
        assertEquals("很抱歉，没有搜索到“打印机”相关的内容", text(page, R.id.m_no_data));

        EditText again = page.findViewById(R.id.m_content);
        again.setText("硬盘");
        pressEnter(again);
        // The wait is on the sent term, because the earlier request to the same path also exists.
        Host.waitFor(() -> "硬盘".equals(Host.sent("index/indexDemandList").optString("search")));
        // The newer term goes first.
        assertEquals("硬盘,打印机", UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).getString("USER_DEMAND_SEARCH"));

        // A fresh search screen reads the stored history, so row 0 is the newest term.
        SearchActivity history = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View latest = row(history.findViewById(R.id.m_grid), 0);
        assertEquals("硬盘", ((TextView) latest.findViewById(R.id.m_name)).getText().toString());
        // Tapping an older entry searches for it and moves it to the front: "硬盘,打印机" becomes
        // "打印机,硬盘".
        click(row(history.findViewById(R.id.m_grid), 1).findViewById(R.id.m_name));
        assertEquals("打印机", next(history).getStringExtra("content"));
        assertEquals("打印机,硬盘", UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).getString("USER_DEMAND_SEARCH"));
        click(history.findViewById(R.id.m_del));
        assertEquals("", UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).getString("USER_DEMAND_SEARCH"));
        // Deleting an already empty history only shows the no-data toast.
        click(history.findViewById(R.id.m_del));
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keyboardSearchActionSearchesAndDropsOnlyTheOldestEntry() {
        // Ten stored terms, as a comma-separated string.
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setData("USER_DEMAND_SEARCH", "打印机,硬盘,显示器,键盘,鼠标,主板,内存,电源,网卡,打印");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText content = search.findViewById(R.id.m_content);
        content.setText("路由器");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("路由器", next(search).getStringExtra("content"));
        // The new term goes first and only the last stored term is dropped, keeping ten. "打印机"
        // stays although the dropped "打印" is a prefix of it, so entries are compared whole.
        assertEquals("路由器,打印机,硬盘,显示器,键盘,鼠标,主板,内存,电源,网卡", UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).getString("USER_DEMAND_SEARCH"));
    }

    @Test
    public void allDemandsFilterByPrice() {
        Host.answer("index/indexDemandList", HALL);
        AllDemandActivity all = Robolectric.buildActivity(AllDemandActivity.class).setup().get();
        // Opening the screen sends request 1, so the filter's request is 2 and the sort's is 3.
        Host.waitFor(() -> Host.count("index/indexDemandList") == 1);
        click(all.findViewById(R.id.m_price_click));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View price = pop.getContentView();
        ((EditText) price.findViewById(R.id.m_min)).setText("500");
        ((EditText) price.findViewById(R.id.m_max)).setText("100");
        // Minimum 500 against maximum 100 is refused with a toast, and the popup stays open.
        click(price.findViewById(R.id.m_btn2));
        assertEquals("最大数不能小于最小数", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        ((EditText) price.findViewById(R.id.m_max)).setText("800");
        // The accepted range closes the popup and sends minPrice and maxPrice as strings.
        click(price.findViewById(R.id.m_btn2));
        assertFalse(pop.isShowing());
        Host.waitFor(() -> Host.count("index/indexDemandList") == 2);
        assertEquals("500", Host.sent("index/indexDemandList").optString("minPrice"));
        assertEquals("800", Host.sent("index/indexDemandList").optString("maxPrice"));

        click(all.findViewById(R.id.m_sort_click));
        // Sort row index 1 is sent as sort "1".
        click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.m_list), 1));
        Host.waitFor(() -> Host.count("index/indexDemandList") == 3);
        assertEquals("1", Host.sent("index/indexDemandList").optString("sort"));
    }

    @Test
    public void allDemandsFilterByAMinimumPriceOnly() {
        Host.answer("index/indexDemandList", HALL);
        AllDemandActivity all = Robolectric.buildActivity(AllDemandActivity.class).setup().get();
        Host.waitFor(() -> Host.count("index/indexDemandList") == 1);
        click(all.findViewById(R.id.m_price_click));
        View price = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) price.findViewById(R.id.m_min)).setText("500");
        // With the maximum left empty the filter still applies and sends the minimum.
        click(price.findViewById(R.id.m_btn2));
        Host.waitFor(() -> Host.count("index/indexDemandList") == 2);
        assertEquals("500", Host.sent("index/indexDemandList").optString("minPrice"));
    }

    @Test
    public void priceRangeHandsBackTheBudgetItWasGiven() {
        List<Object> told = new ArrayList<>();
        // The listener is registered under the same string the intent passes as "tag", which is
        // where the screen posts its chosen bean.
        ZhyEvent.newInstance().register("PriceRangeCaller", told::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceRangeActivity.class).putExtra("tag", "PriceRangeCaller")
                .putExtra("bean", new PriceRangeActivity.PriceRangeBean("100", "200", "含税", "1", "公开", "1"));
        PriceRangeActivity range = open(PriceRangeActivity.class, intent);
        assertEquals("100", text(range, R.id.et_lower));
        assertEquals("含税", text(range, R.id.m_tax));
        ((EditText) range.findViewById(R.id.et_lower)).setText("500");
        click(range.findViewById(R.id.tv_right));
        assertEquals("下限不能大于上限", ShadowToast.getTextOfLatestToast());
        ((EditText) range.findViewById(R.id.et_higher)).setText("800");
        click(range.findViewById(R.id.rl_overt));
        // Choosing the not-public option changes the visibility code to "2". The tax code stays
        // "1".
        clickInDialog("不公开");
        click(range.findViewById(R.id.tv_right));
        assertTrue(range.isFinishing());
        // The last posted object is taken, since that is the one sent on the final confirm.
        PriceRangeActivity.PriceRangeBean chosen = (PriceRangeActivity.PriceRangeBean) told.get(told.size() - 1);
        assertEquals("500", chosen.getPrice1());
        assertEquals("800", chosen.getPrice2());
        assertEquals("1", chosen.getTax_code());
        assertEquals("2", chosen.getOvert_code());
    }

    /**
     * Header reply with status 10050002, the status ownerIntent uses. Budget 100 and 900 show as
     * "￥100~￥900", and a quoted count of 2 shows as two companies quoting.
     */
    public static final String COMPANY = "{\"code\":\"1\",\"data\":{\"companyName\":\"甲方公司\",\"demandStatusCode\":\"10050002\","
            + "\"demandStatusCodeStr\":\"报价中\",\"budgetMin\":\"100\",\"budgetMax\":\"900\",\"includeTaxStr\":\"含税\","
            + "\"haveQuotedPriceNum\":2,\"deadline\":\"2030-01-01 10:00:00\",\"bidRuId\":9}}";

    /** Answers the requests FaultDetailsActivity makes when it opens. */
    public static void answerDetails(String hrefStatus, int href) {
        // Two axis steps. The first one, with status 1, is the name the screen shows as its
        // status.
        Host.answer("single/service/selectAxisList", "{\"code\":\"1\",\"data\":[{\"status\":1,\"axisName\":\"发布需求\"},{\"status\":0,\"axisName\":\"选择服务商\"}]}");
        Host.answer("single/service/firstPartyHeaderDetail", COMPANY);
        // The hrefView status text and href number vary by test.
        Host.answer("single/service/hrefView", "{\"code\":\"1\",\"data\":{\"status\":\"" + hrefStatus + "\",\"href\":" + href + "}}");
        Host.answer("single/service/otherDetailIsFault", "{\"code\":\"1\",\"data\":{\"demandName\":\"打印机卡纸\",\"demandDesc\":\"卡纸\",\"manList\":[],"
                + "\"acceptanceDoc\":\"1\",\"faultType\":1,\"faultTypeStr\":\"硬件故障\",\"serviceModel\":1,\"serviceModelStr\":\"上门服务\","
                + "\"chargingModel\":2,\"chargingModelStr\":\"按天\",\"productName\":\"无\",\"serviceDate\":\"2030-01-01 10:00:00\",\"includeTax\":1}}");
    }

    public static Intent ownerIntent(String status) {
        // as OrderListFragment's issue branch starts it
        return new Intent(RuntimeEnvironment.getApplication(), FaultDetailsActivity.class)
                .putExtra("id", "71").putExtra("identity", 1).putExtra("tag", "OrderListFragment").putExtra("order_status", status);
    }

    @Test
    public void ownerSeesTheDemandAndCancelsIt() {
        answerDetails("报价中", 1);
        FaultDetailsActivity details = Robolectric.buildActivity(FaultDetailsActivity.class, ownerIntent("10050002")).setup().get();
        Host.waitFor(() -> Host.count("single/service/otherDetailIsFault") > 0 && "发布需求".equals(text(details, R.id.m_status)));
        Host.waitFor(() -> "甲方公司".equals(text(details, R.id.m_conmpany_name)));
        // The axis is requested with type "1".
        assertEquals("1", Host.sent("single/service/selectAxisList").optString("type"));
        assertEquals("71", Host.sent("single/service/firstPartyHeaderDetail").optString("demandBaseId"));
        assertEquals("￥100~￥900", text(details, R.id.m_company_price));
        assertEquals("2个公司报价", text(details, R.id.m_company_offer_num));
        // While quoting, with status 10050002, the owner sees the cancel button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.m_right).getVisibility());
        Host.waitFor(() -> OfferJobsTest.fragment(details, FaultInfoFragment.class) != null);
        View info = OfferJobsTest.fragment(details, FaultInfoFragment.class).getView();
        assertEquals("打印机卡纸", ((TextView) info.findViewById(R.id.m_biaoti_text)).getText().toString());

        click(details.findViewById(R.id.m_right));
        AlertDialog confirm = latestAlert();
        assertEquals("请确认是否取消服务？", shadowOf(confirm).getMessage().toString());
        // The cancel answer is registered after the confirm shows and before the positive tap that
        // sends the request.
        Host.answer("single/service/cancelService", "{\"code\":\"1\"}");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A successful cancel toasts and finishes the screen, and the request names the demand by
        // demandBaseId "71".
        Host.waitFor(details::isFinishing);
        assertEquals("71", Host.sent("single/service/cancelService").optString("demandBaseId"));
        assertEquals("取消服务成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshBeforeTheTabsAreBuiltDoesNotCrash() {
        // Only the header is answered. The wait for hrefView makes sure the opening requests went
        // out before the refresh.
        Host.answer("single/service/firstPartyHeaderDetail", COMPANY);
        FaultDetailsActivity details = Robolectric.buildActivity(FaultDetailsActivity.class, ownerIntent("10050002")).setup().get();
        Host.waitFor(() -> "甲方公司".equals(text(details, R.id.m_conmpany_name)) && Host.count("single/service/hrefView") > 0);
        // Posting REFRESH to the screen's tag makes it request the header again, seen as the
        // second count, without failing.
        ZhyEvent.newInstance().post("FaultDetailsActivity", "REFRESH");
        Host.waitFor(() -> Host.count("single/service/firstPartyHeaderDetail") == 2);
    }

    @Test
    public void cancelOnlyWhileNotYetUnderWayAndRefusalsShow() {
        answerDetails("服务中", 1);
        FaultDetailsActivity running = Robolectric.buildActivity(FaultDetailsActivity.class, ownerIntent("10050003")).setup().get();
        // Status 10050003 hides the cancel button entirely (GONE).
        assertEquals(View.GONE, running.findViewById(R.id.m_right).getVisibility());

        // Status 10050006 still shows cancel. A refusal with code "0" shows the server's msg as a
        // toast and leaves the screen open.
        FaultDetailsActivity open = Robolectric.buildActivity(FaultDetailsActivity.class, ownerIntent("10050006")).setup().get();
        click(open.findViewById(R.id.m_right));
        Host.answer("single/service/cancelService", "{\"code\":\"0\",\"msg\":\"已有报价不能取消\"}");
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> "已有报价不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(open.isFinishing());
    }
}

/*
 * Takes a refused merchant's qualification record through review and resubmission. The details
 * screen loads the record by the user's phone. The first step edits business type, region and
 * address. The second step handles the licence photo, company and contact fields, then sends
 * merchantEnter/enter. Each step's screen is built from the intent the previous one started, using
 * helpers imported from LoginJobsTest. setUp and tearDown clear the process-wide user and IM state
 * through LoginJobsTest.reset, so nothing carries over between tests.
 */
package com.lenovo.SmartOffice.home.activity;

import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.click;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.next;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.pickImage;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.login.activity.LoginJobsTest;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.io.IOException;

import org.json.JSONObject;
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

/** M1: the merchant's qualification record, and resubmitting it after a refusal. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AptitudeJobsTest {

    /**
     * regions is a comma-joined province, city and district. The details screen shows these names
     * joined without commas, followed by companyAddress.
     */
    private static final String RECORD = "{\"code\":\"1\",\"data\":{\"result\":2,\"data\":{\"cityName\":\"深圳市\",\"cityName2\":\"广东省\","
            + "\"companyLocated\":\"1\",\"regions\":\"广东省,深圳市,南山区\",\"companyAddress\":\"科技园1号\",\"enterpriseType\":\"电脑维修\","
            + "\"licenseFileImg\":\"https://images.storage.example/app/l.png\",\"companyName\":\"甲科技有限公司\",\"businessLicenseId\":\"91110000\","
            + "\"contactName\":\"张三\",\"contactPhone\":\"13800000000\",\"contactEmail\":\"zhang@example.com\"}}}";

    @Before
    public void setUp() {
        Host.start();
        LoginJobsTest.reset();
        // The phone set here is what the details screen sends as mobile when it queries the
        // record.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
    }

    @After
    public void tearDown() {
        LoginJobsTest.reset();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the region of that name on whichever page of the region picker shows it. */
    private static void pickRegion(ViewPager pages, String name) {
        // Each call lays the pager out again, so a page added by the previous pick becomes a child
        // and is searched too. Rows come from LoginJobsTest.row, which lays out every row of a
        // list.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        for (int p = 0; p < pages.getChildCount(); p++) {
            RecyclerView list = pages.getChildAt(p).findViewById(R.id.m_list);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View region = row(list, i);
                if (name.equals(((TextView) region.findViewById(R.id.m_name)).getText().toString())) {
                    click(region.findViewById(R.id.m_click));
                    return;
                }
            }
        }
        // Reaching this point means no page created so far had a row with that name.
        throw new AssertionError("no region " + name);
    }

    @Test
    public void refusedMerchantResubmitsTheQualification() throws IOException {
        Host.answer("merchantEnter/queryMerchantEnter", RECORD);
        Host.answer("merchantEnter/enterpriseTypeList", "{\"code\":\"1\",\"data\":[{\"type\":\"电脑维修\"},{\"type\":\"耗材销售\"}]}");
        // Answering the licence recognition with code 0 brings up the failure dialog checked in
        // step two.
        Host.answer("index/OCRBusiness", "{\"code\":\"0\"}");
        Host.answer("merchantEnter/enter", "{\"code\":\"1\"}");
        // The region tree nests province, city and district. Each of the three picks below moves
        // the picker one level deeper.
        Host.answer("merchantEnter/provinceCityCountyList", "{\"code\":\"1\",\"data\":[{\"region_id\":1,\"region_name\":\"北京市\",\"children\":[]},"
                + "{\"region_id\":2,\"region_name\":\"广东省\",\"children\":[{\"region_id\":3,\"region_name\":\"深圳市\",\"children\":"
                + "[{\"region_id\":4,\"region_name\":\"南山区\"},{\"region_id\":5,\"region_name\":\"福田区\"}]}]}]}");

        AptitudeDetailsActivity details = Robolectric.buildActivity(AptitudeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AptitudeDetailsActivity.class)).setup().get();
        Host.waitFor(() -> "甲科技有限公司".equals(text(details, R.id.m_company_name)));
        assertEquals("13800000000", Host.sent("merchantEnter/queryMerchantEnter").optString("mobile"));
        assertEquals("广东省深圳市南山区科技园1号", text(details, R.id.m_address));
        // With this record the submit bar is shown and m_shz_parent is hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.m_submit_parent).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.m_shz_parent).getVisibility());
        click(details, R.id.m_submit);

        // next takes the intent the submit tap started and checks that it targets step one.
        AptitudeApprove1Activity step1 = Robolectric.buildActivity(AptitudeApprove1Activity.class, next(details, AptitudeApprove1Activity.class)).setup().get();
        // Step one prefills the region and address from the record once it loads.
        Host.waitFor(() -> "广东省深圳市南山区".equals(text(step1, R.id.m_city)));
        assertEquals("科技园1号", text(step1, R.id.m_address));
        // Grid row 0 matches the record's enterprise type, so tapping it leaves no type selected,
        // as the toast after the next tap shows. Row 1, tapped after that, is the type that enter
        // sends.
        click(row(step1, R.id.m_grid_business, 0).findViewById(R.id.m_text));
        click(step1, R.id.m_next);
        assertEquals("至少选择一项主营业务", ShadowToast.getTextOfLatestToast());
        click(row(step1, R.id.m_grid_business, 1).findViewById(R.id.m_text));
        ((EditText) step1.findViewById(R.id.m_address)).setText(" ");
        // A whitespace-only address counts as missing.
        click(step1, R.id.m_next);
        assertEquals("请选择城市地区和详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.m_address)).setText("科技园2号");
        click(step1, R.id.m_city);
        // The region picker is a dialog whose pager holds one list per level.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewPager regions = ShadowDialog.getLatestDialog().findViewById(R.id.m_viewpage);
        for (String name : new String[]{"广东省", "深圳市", "福田区"}) {
            pickRegion(regions, name);
        }
        // The picked names replace the record's district.
        assertEquals("广东省深圳市福田区", text(step1, R.id.m_city));
        click(step1, R.id.m_next);

        AptitudeApprove2Activity step2 = Robolectric.buildActivity(AptitudeApprove2Activity.class, next(step1, AptitudeApprove2Activity.class)).setup().get();
        assertEquals("张三", text(step2, R.id.m_linkman));
        // The photo is uploaded and sent for recognition, which then fails.
        pickImage(step2, step2.findViewById(R.id.m_yyzz));
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("营业执照识别失败，您可手动填写企业信息，或重新上传", shadowOf(failed).getMessage().toString());
        // The negative button keeps the uploaded image and lets the fields be filled by hand.
        click(failed.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The image url sent for recognition is kept to compare with the submitted licenseFileImg.
        String licence = Host.sent("index/OCRBusiness").optString("imageUrl");
        click(step2, R.id.m_submit);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.m_company)).setText("甲科技有限公司");
        ((EditText) step2.findViewById(R.id.m_company_code)).setText("91110001");
        ((EditText) step2.findViewById(R.id.m_linkman_phone)).setText("1390000000");
        click(step2, R.id.m_submit);
        // A ten-digit contact phone is rejected; the eleven-digit one below passes.
        assertEquals("请输入正确的联系人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.m_linkman_phone)).setText("13900000000");
        click(step2, R.id.m_submit);
        // The success dialog is told apart from the failure dialog by identity.
        Host.waitFor(() -> Host.count("merchantEnter/enter") > 0 && ShadowDialog.getLatestDialog() != failed && ShadowDialog.getLatestDialog().isShowing());

        JSONObject enter = Host.sent("merchantEnter/enter");
        assertEquals("耗材销售", enter.optString("enterpriseType"));
        assertEquals("广东省,深圳市,福田区", enter.optString("regions"));
        assertEquals("科技园2号", enter.optString("companyAddress"));
        assertEquals(licence, enter.optString("licenseFileImg"));
        assertEquals("91110001", enter.optString("businessLicenseId"));
        assertEquals("13900000000", enter.optString("contactPhone"));
        Dialog success = ShadowDialog.getLatestDialog();
        click(success.findViewById(R.id.tv_success));
        // Confirming success finishes both step screens.
        assertTrue(step2.isFinishing());
        assertTrue(step1.isFinishing());
        // After resubmission the record is queried a second time.
        Host.waitFor(() -> Host.count("merchantEnter/queryMerchantEnter") == 2);
    }
}

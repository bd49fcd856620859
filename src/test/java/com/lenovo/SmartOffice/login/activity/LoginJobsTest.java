/*
 * Covers sign-in, re-login after the IM connection is kicked, the first-use role choice and
 * micro-station creation. Its public statics reset, next, row, click and pickImage are also used
 * by AptitudeJobsTest. Account state lives in process-wide singletons: UserInfoUtils,
 * SharedPreferencesUtils, the sign-in API, the IM client and MainActivity.mIsIMLogin. For that
 * reason reset runs before and after every test here, and other test classes call it as well.
 * Screen chains are followed by hand: each started intent is taken with next and built with
 * Robolectric, and results between activities are delivered with receiveResult.
 */
package com.lenovo.SmartOffice.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.StartActivity;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.CacheUtils;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.activity.login.LoginNewActivity;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import mivalio.com.zhyutil.tools.selectimage.activity.ImageSelectPhotoActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** B1-B4: signing in, re-login after a kick, the first-use role choice from the start and creating a micro-station. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginJobsTest {

    @Before
    public void setUp() {
        Host.start();
        reset();
    }

    @After
    public void tearDown() {
        reset();
    }

    /**
     * No signed-in user or IM connection (the stores are process-wide singletons).
     */
    public static void reset() {
        Application app = RuntimeEnvironment.getApplication();
        // Pending main-looper tasks run first, so a callback left by the previous test cannot
        // write a user back after the stores are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoUtils.getInstans(app).clearAll();
        SharedPreferencesUtils.getInstance(app).clear();
        // Both the sign-in API and the IM client are logged out, so the next test starts offline.
        LenovoIDApi.setLogout(app);
        RongIMClient.getInstance().logout();
        MainActivity.mIsIMLogin = false;
    }

    public static Intent next(Activity activity, Class<?> expected) {
        // Takes the oldest started intent; if nothing was started, intent is null and getComponent
        // throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedInAccountLogsInToItsShopAndOpensTheMainScreen() {
        // signIn makes the account API report a signed-in user, which the login page turns into
        // RESULT_OK. Its second value, 10086, later appears as lenovoId in getShopList.
        LenovoIDApi.signIn(RuntimeEnvironment.getApplication(), "13800000000", "10086");
        Backend.answer("login-server/login", "{\"code\":\"200\",\"data\":{\"token\":\"tk\",\"ryToken\":\"ry\",\"username\":\"13800000000\",\"userInfo\":{\"name\":\"张三\"}}}");
        // The answer holds one checked seller with one role, and its shop name ends up on the
        // stored user.
        Host.answer("merchantEnter/getShopList", "{\"code\":\"1\",\"data\":{\"hrefType\":2,\"seller\":[{\"shopName\":\"甲微站\",\"isCheck\":1,\"appRoleList\":[\"101\"]}]}}");
        Host.answer("merchantEnter/bindPush", "{\"code\":\"1\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the IM entry while signed out opens LoginActivity.
        main.findViewById(R.id.m_main_click_im).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(main, LoginActivity.class)).setup().get();
        Intent sdk = next(login, LoginNewActivity.class);
        LoginNewActivity page = Robolectric.buildActivity(LoginNewActivity.class, sdk).setup().get();
        // The login page finishes by itself once it has the signed-in account.
        Host.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The page's result is not routed between separately built activities, so it is handed to
        // LoginActivity by hand with the same request intent.
        shadowOf(login).receiveResult(sdk, Activity.RESULT_OK, null);
        Host.waitFor(login::isFinishing);

        // getShopList carries the signed-in phone as mobile and the account id as lenovoId.
        assertEquals("13800000000", Host.sent("merchantEnter/getShopList").optString("mobile"));
        assertEquals("10086", Host.sent("merchantEnter/getShopList").optString("lenovoId"));
        // Started from MainActivity with no extras, LoginActivity ends by opening MainActivity.
        next(login, MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        UserInfoUtils user = UserInfoUtils.getInstans(login);
        assertTrue(user.getBoolean("IS_LOGIN"));
        assertEquals("甲微站", user.getUserBean().getShopName());
        Host.waitFor(() -> Host.count("merchantEnter/bindPush") > 0);
    }

    /** LoginActivity as a caller starts it, and the sign-in page it opens, run to its end. */
    private static LoginActivity loginThroughThePage(int expectedResult) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("GO_TO_MAIN", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Intent sdk = next(login, LoginNewActivity.class);
        LoginNewActivity page = Robolectric.buildActivity(LoginNewActivity.class, sdk).setup().get();
        Host.waitFor(page::isFinishing);
        assertEquals(expectedResult, shadowOf(page).getResultCode());
        // The login activity is returned as soon as the result is delivered, so each caller
        // decides what to wait for.
        shadowOf(login).receiveResult(sdk, expectedResult, null);
        return login;
    }

    @Test
    public void notSignedInOrRefusedLoginsEndWithoutAUser() {
        Application app = RuntimeEnvironment.getApplication();
        // While signed out, the page cancels and no login-server request is made.
        LenovoIDApi.setLogout(app);
        LoginActivity login = loginThroughThePage(Activity.RESULT_CANCELED);
        assertTrue(login.isFinishing());
        assertEquals(0, Host.count("login-server/login"));

        LenovoIDApi.signIn(app, "13800000000", "10086");
        // A 401 from the login server also ends in RESULT_CANCELED and leaves the account OFFLINE.
        Backend.answer("login-server/login", "{\"code\":\"401\",\"message\":\"无权限\",\"data\":{}}");
        login = loginThroughThePage(Activity.RESULT_CANCELED);
        assertTrue(login.isFinishing());
        assertEquals(LenovoIDApi.LoginStatus.OFFLINE, LenovoIDApi.getStatus(app));

        LenovoIDApi.signIn(app, "13800000000", "10086");
        // Login succeeds but getShopList answers code 0, so the page returns OK, the user is not
        // stored and the server's msg is toasted.
        Backend.answer("login-server/login", "{\"code\":\"200\",\"data\":{\"token\":\"tk\",\"userInfo\":{\"name\":\"张三\"}}}");
        Host.answer("merchantEnter/getShopList", "{\"code\":\"0\",\"msg\":\"账号已停用\"}");
        login = loginThroughThePage(Activity.RESULT_OK);
        Host.waitFor(() -> "账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoUtils.getInstans(app).getBoolean("IS_LOGIN"));
    }

    @Test
    public void accountNewToTheImIsRegisteredThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // signIn returns the value that is later sent as lpsust.
        String st = LenovoIDApi.signIn(app, "13800000000", "10086");
        // This login answer lacks ryToken and userInfo; the test expects a saveUser request after
        // it.
        Backend.answer("login-server/login", "{\"code\":\"200\",\"data\":{\"token\":\"tk\",\"username\":\"13800000000\"}}");
        Backend.answer("user-server/saveUser", "{\"code\":200,\"data\":{\"token\":\"tk2\",\"userInfo\":{\"id\":\"u1\",\"name\":\"张三\"}}}");
        loginThroughThePage(Activity.RESULT_OK);
        JSONObject saved = null;
        // The last saveUser request is the one kept; if none was sent, saved stays null and the
        // first getString throws.
        for (Backend.Received request : Backend.requests()) {
            if (request.path.equals("/user-server/saveUser")) saved = new JSONObject(request.body);
        }
        assertEquals("13800000000", saved.getString("loginName"));
        // name carries the account id, not the person's name.
        assertEquals("10086", saved.getString("name"));
        assertEquals("信息技术", saved.getString("industry"));
        assertEquals(st, saved.getString("lpsust"));
        // The name stored under username comes from saveUser's userInfo.
        assertEquals("张三", SharedPreferencesUtils.getInstance(app).get("username", ""));
    }

    @Test
    public void companyPickerNeedsAChoiceThenSignsInToIt() {
        // The first shop is unchecked and has no roles; the second is checked, has role 101 and is
        // the one picked below.
        UserInfoBean first = new UserInfoBean();
        first.setShopName("甲微站");
        UserInfoBean second = new UserInfoBean();
        second.setShopName("乙微站");
        second.setIsCheck(1);
        second.setAppRoleList(new ArrayList<>(Arrays.asList("101")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusListActivity.class)
                .putExtra("phone", "13800000000").putExtra("list", new ArrayList<>(Arrays.asList(first, second)));
        BusListActivity companies = Robolectric.buildActivity(BusListActivity.class, intent).setup().get();
        // Pressing the button before any row is picked only shows a toast.
        click(companies, R.id.m_btn);
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        click(row(companies, R.id.m_list, 1));
        click(companies, R.id.m_btn);
        next(companies, MainActivity.class);
        UserInfoUtils user = UserInfoUtils.getInstans(companies);
        assertTrue(user.getBoolean("IS_LOGIN"));
        assertEquals("乙微站", user.getUserBean().getShopName());
        // The phone comes from the intent extra, since neither shop bean sets one.
        assertEquals("13800000000", user.getUserBean().getPhone());
        Host.waitFor(() -> Host.count("merchantEnter/bindPush") > 0);
    }

    private LoginSingleDialogActivity kicked() {
        Application app = RuntimeEnvironment.getApplication();
        // The token registered for u1 matches the ryToken in user_info, so reconnecting in the
        // positive-button case succeeds.
        RongIMClient.registerToken("ry-13800000000", "u1");
        SharedPreferencesUtils.getInstance(app).put("user_info", "{\"ryToken\":\"ry-13800000000\",\"userInfo\":{\"id\":\"u1\"}}");
        UserInfoUtils.getInstans(app).setData("IS_LOGIN", true);
        // kickOffline notifies the app's connection listener, and idling runs it. The listener
        // starts the dialog screen from the application, which is why the intent is read from the
        // application's shadow.
        RongIMClient.kickOffline();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSingleDialogActivity.class.getName(), intent.getComponent().getClassName());
        LoginSingleDialogActivity dialog = Robolectric.buildActivity(LoginSingleDialogActivity.class, intent).setup().get();
        assertEquals(dialog.getString(R.string.down_line_notify), ((TextView) dialog.findViewById(R.id.alert_tips)).getText().toString());
        return dialog;
    }

    @Test
    public void kickedOfflineUserLogsInAgain() {
        LoginSingleDialogActivity dialog = kicked();
        dialog.findViewById(R.id.positiveButton).performClick();
        // The positive button reconnects the IM with the stored token and keeps the user signed
        // in.
        Host.waitFor(dialog::isFinishing);
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        assertTrue(UserInfoUtils.getInstans(dialog).getBoolean("IS_LOGIN"));
    }

    @Test
    public void kickedOfflineUserLogsOutIntoGuestMode() {
        LoginSingleDialogActivity dialog = kicked();
        dialog.findViewById(R.id.negativeButton).performClick();
        Intent main = next(dialog, MainActivity.class);
        // assertEquals on the flags means exactly these two flags, so the main screen starts a
        // fresh task with the old back stack cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(dialog.isFinishing());
        assertFalse(UserInfoUtils.getInstans(dialog).getBoolean("IS_LOGIN"));
        // Logging out stores the guest roles, which include the 105004 key, and tells the server
        // through exitPush.
        assertTrue(UserInfoUtils.getInstans(dialog).getRole().containsKey("105004"));
        Host.waitFor(() -> Host.count("merchantEnter/exitPush") > 0);
    }

    /** Row i of a list, laid out as the screen shows it. */
    public static View row(Activity activity, int listId, int i) {
        // Throws ClassCastException if the id is not a RecyclerView.
        return row((RecyclerView) activity.findViewById(listId), i);
    }

    public static View row(RecyclerView list, int i) {
        // An UNSPECIFIED height lets the list lay out every row at full size, so with nothing
        // scrolled child i is adapter position i. Past the last row getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(i);
    }

    /** A tap: ButterKnife's click listeners take the next tap once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Launches the app as its icon does, past the version check and the splash, to the screen it opens. */
    public static Intent launch(Class<?> expected) {
        Host.answer("index/getVersionInfo", "{\"code\":\"1\",\"data\":{\"version\":1000,\"isNeed\":0}}");
        // The roles are emptied first, so the wait below sees the guest roles stored by this
        // launch and not ones left over from earlier.
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setRole(new ArrayList<>());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // the answer stores the guest roles; the clock moves only then, or the 3 s retry would cancel it
        Host.waitFor(() -> UserInfoUtils.getInstans(start).getRole().containsKey("105004"));
        // Each poll moves the clock 3 s and checks whether the start screen has opened its next
        // screen; peek leaves that intent for next to check.
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        return next(start, expected);
    }

    @Test
    public void firstUseRoleChoiceChecksEachRoleScreenThenOpensTheMainScreen() {
        // Four role rows are shown. With none tapped the button opens the business form, so row 0
        // is selected from the start.
        RoleSelect1Activity roles = Robolectric.buildActivity(RoleSelect1Activity.class, launch(RoleSelect1Activity.class)).setup().get();
        assertEquals(4, ((RecyclerView) roles.findViewById(R.id.m_list)).getAdapter().getItemCount());
        click(roles, R.id.m_btn);
        RoleSelectBusinessActivity business = Robolectric.buildActivity(RoleSelectBusinessActivity.class, next(roles, RoleSelectBusinessActivity.class)).setup().get();
        // The business form checks company name, then hardware category, then staff size, with one
        // toast per press.
        click(business, R.id.m_btn);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) business.findViewById(R.id.m_company_name)).setText("甲公司");
        click(business, R.id.m_btn);
        assertEquals("请选择硬件分类", ShadowToast.getTextOfLatestToast());
        click(row(business, R.id.m_list_sp, 0));
        click(business, R.id.m_btn);
        assertEquals("请选择人员规模", ShadowToast.getTextOfLatestToast());
        click(business, R.id.m_more);
        click(row(business, R.id.m_list_personnel, 1));
        click(business, R.id.m_btn);
        next(business, MainActivity.class);
        assertTrue(business.isFinishing());
        assertTrue(roles.isFinishing());
        // ROLE_SELECT is cached, which is what makes the next launch go straight to MainActivity.
        assertTrue(CacheUtils.getInstans(business).getBoolean("ROLE_SELECT"));
        launch(MainActivity.class); // once a role is chosen, the app starts on the main screen

        // The role list is finishing but its views still respond under Robolectric, so the
        // remaining roles are tried from the same screen.
        click(row(roles, R.id.m_list, 1));
        click(roles, R.id.m_btn);
        RoleSelectBuyerActivity buyer = Robolectric.buildActivity(RoleSelectBuyerActivity.class, next(roles, RoleSelectBuyerActivity.class)).setup().get();
        ((EditText) buyer.findViewById(R.id.m_company_name)).setText("乙公司");
        click(buyer, R.id.m_btn);
        // The buyer form is taken only as far as its type check.
        assertEquals("请选择采购商品类型", ShadowToast.getTextOfLatestToast());

        click(row(roles, R.id.m_list, 2));
        click(roles, R.id.m_btn);
        RoleSelectEngineerActivity engineer = Robolectric.buildActivity(RoleSelectEngineerActivity.class, next(roles, RoleSelectEngineerActivity.class)).setup().get();
        click(engineer, R.id.m_btn);
        assertEquals("请选择技能类型", ShadowToast.getTextOfLatestToast());
        click(row(engineer, R.id.m_list_shop, 0));
        click(engineer, R.id.m_btn);
        // A single skill picked is enough for the engineer form to open MainActivity.
        next(engineer, MainActivity.class);

        click(row(roles, R.id.m_list, 3));
        click(roles, R.id.m_btn);
        // The fourth role needs no form and opens MainActivity at once.
        next(roles, MainActivity.class);
    }

    /**
     * Picks a photo from the gallery as the user does after tapping the image button: the
     * chooser dialog's photo row, the picker screen and the system gallery's answer.
     */
    public static void pickImage(Activity activity, View button) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera permissions are granted so the chooser dialog does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(button);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // m_photo is the chooser's gallery row, taken from the image-picker library's resources.
        ShadowDialog.getLatestDialog().findViewById(mivalio.com.zhyutil.R.id.m_photo).performClick();
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent picker = next(activity, ImageSelectPhotoActivity.class);
        ImageSelectPhotoActivity photos = Robolectric.buildActivity(ImageSelectPhotoActivity.class, picker).setup().get();
        // The picker screen starts the system gallery as soon as it is built; that intent is the
        // one the result below answers.
        Intent gallery = shadowOf(photos).getNextStartedActivity();
        File image = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(image)) {
            // A 4 x 4 PNG is written to a temp file, and its file Uri is returned as the gallery's
            // result.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photos).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void merchantCreatesAMicroStationWithItsLicence() throws IOException {
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        // This phone is prefilled as the contact phone and later sent as companyPhone.
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
        Host.answer("merchantEnter/clickCreateShop", "{\"code\":\"1\"}");
        Host.answer("index/OCRBusiness", "{\"code\":\"1\",\"data\":{\"name\":\"甲科技有限公司\",\"reg_num\":\"91110000\"}}");
        Host.answer("merchantEnter/enterpriseTypeList", "{\"code\":\"1\",\"data\":[{\"type\":\"电脑维修\"},{\"type\":\"耗材销售\"}]}");
        Host.answer("merchantEnter/enter", "{\"code\":\"1\",\"msg\":\"提交成功\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The step-one screen starts asynchronously after createMicroStation, hence the wait.
        main.createMicroStation();
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        BusinessesEnter1Activity step1 = Robolectric.buildActivity(BusinessesEnter1Activity.class, next(main, BusinessesEnter1Activity.class)).setup().get();
        assertEquals("13800000000", ((TextView) step1.findViewById(R.id.m_linkman_phone)).getText().toString());
        click(step1, R.id.m_btn1);
        // The licence is the first thing step one checks.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        pickImage(step1, step1.findViewById(R.id.m_yyzz));
        Host.waitFor(() -> Host.count("index/OCRBusiness") > 0);
        // The recognition answer's name and reg_num fill the company and code fields.
        Host.waitFor(() -> "甲科技有限公司".equals(((TextView) step1.findViewById(R.id.m_company)).getText().toString()));
        String licence = Host.sent("index/OCRBusiness").optString("imageUrl");
        // The image url sent for recognition is the uploaded file's url under the image store's
        // app path.
        assertTrue(licence, licence.startsWith("https://images.storage.example/app/"));
        assertEquals("91110000", ((TextView) step1.findViewById(R.id.m_company_code)).getText().toString());
        click(step1, R.id.m_btn1);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.m_linkman)).setText("张三");
        click(step1, R.id.m_btn1);
        assertEquals("请输入联系人电子邮箱号码", ShadowToast.getTextOfLatestToast());
        ((EditText) step1.findViewById(R.id.m_linkman_mail)).setText("zhang@example.com");
        click(step1, R.id.m_btn1);

        BusinessesEnter2Activity step2 = Robolectric.buildActivity(BusinessesEnter2Activity.class, next(step1, BusinessesEnter2Activity.class)).setup().get();
        Host.waitFor(() -> ((RecyclerView) step2.findViewById(R.id.m_grid_bus)).getAdapter() != null);
        click(step2, R.id.m_btn1);
        assertEquals("至少选择一项主营业务", ShadowToast.getTextOfLatestToast());
        // No business type is preselected here, so tapping grid row 1 selects the second type, the
        // one that enter sends.
        click(row(step2, R.id.m_grid_bus, 1).findViewById(R.id.m_text));
        click(step2, R.id.m_btn1);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.m_shop_name)).setText("甲微站");
        // The agreement starts accepted: the first tap clears it, as the toast proves, and the
        // second tap sets it again.
        click(step2, R.id.m_deal_image);
        click(step2, R.id.m_btn1);
        assertEquals("请同意《贤牛商家入驻协议》", ShadowToast.getTextOfLatestToast());
        click(step2, R.id.m_deal_image);
        click(step2, R.id.m_btn1);
        // Step two finishes once enter has answered.
        Host.waitFor(step2::isFinishing);

        JSONObject enter = Host.sent("merchantEnter/enter");
        assertEquals("耗材销售", enter.optString("enterpriseType"));
        assertEquals("甲科技有限公司", enter.optString("companyName"));
        assertEquals(licence, enter.optString("licenseFileImg"));
        assertEquals("zhang@example.com", enter.optString("contactEmail"));
        assertEquals("甲微站", enter.optString("rzShopName"));
        // companyPhone is the signed-in user's phone, while the email and shop name come from the
        // forms.
        assertEquals("13800000000", enter.optString("companyPhone"));
        assertTrue(step1.isFinishing());
        Intent audit = next(step2, BusAuditActivity.class);
        BusAuditActivity auditing = Robolectric.buildActivity(BusAuditActivity.class, audit).setup().get();
        // The audit screen shows the in-review view and hides the failure view.
        assertEquals(View.VISIBLE, auditing.findViewById(R.id.m_audit).getVisibility());
        assertEquals(View.GONE, auditing.findViewById(R.id.m_audit_failure).getVisibility());
    }
}

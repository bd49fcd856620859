/*
 * Covers the Mine tab and the screens it opens, for a merchant who is signed in both in
 * UserInfoUtils and in LenovoIDApi. setUp writes the user, the login flags and role 103003, and
 * grants both storage permissions. tearDown idles the looper and signs out of both stores.
 * mineTab() opens the tab and returns its MyFragment. Most tests then wait for the fragment's
 * mineBean and sharedBean fields to be set before tapping rows, because the rows refuse with a
 * refresh toast until the data is there. Every tap goes through click(), which idles the main
 * looper after performClick.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.WebActivity;
import com.lenovo.SmartOffice.bean.BusinessesMineBean;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.setting.AboutUsActivity;
import com.lenovo.SmartOffice.setting.EditVisitingCardActivity;
import com.lenovo.SmartOffice.setting.MyInvitationActivity;
import com.lenovo.SmartOffice.setting.MyVisitingCardActivity;
import com.lenovo.SmartOffice.setting.SettingActivity;
import com.lenovo.SmartOffice.spare.parts.procurement.activity.MyTeamActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.ui.AccountInfoActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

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

/** L1-L4: the Mine tab, settings, the invitation code and the business card, for a signed-in merchant. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MineJobsTest {

    /**
     * companyInfo reply shared by several tests. companyName, shopName, city and the first feature
     * fill the tab's header. menuList has one entry, which the tab lists for role 103003 and drops
     * for role 101.
     */
    private static final String COMPANY = "{\"code\":\"1\",\"data\":{\"companyName\":\"联想服务公司\",\"shopName\":\"甲微站\","
            + "\"city\":\"北京\",\"position\":\"店长\",\"userMobile\":\"13800000000\",\"feature\":[\"上门快\"],"
            + "\"menuList\":[{\"title\":\"我的团队\",\"desc\":\"管理成员\"}]}}";

    private Application app;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        // ruId, appKey and the phone are appended to shared links. appKey is stored already in
        // key=value form and is appended unchanged.
        user.setRuId("7");
        user.setAppKey("appKey=k1");
        UserInfoUtils info = UserInfoUtils.getInstans(app);
        info.setUserBean(user);
        info.setData("IS_LOGIN", true);
        info.setData("IS_CHECK", 1);
        info.setRole(Arrays.asList("103003"));
        // LenovoIDApi keeps its own sign-in, separate from UserInfoUtils. The account page and
        // both log-out paths check its status.
        LenovoIDApi.signIn(app, "13800000000", "10001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncing re-enable clicks for the next test
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Signing out of both stores keeps login state from carrying into the next test.
        UserInfoUtils.getInstans(app).clearAll();
        LenovoIDApi.setLogout(app);
    }

    /**
     * Reads a TextView's current text by view id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps the fifth bar item and searches the fragment manager for MyFragment. An AssertionError
     * means the tab fragment was never added.
     */
    private MyFragment mineTab(MainActivity main) {
        click(main.findViewById(R.id.m_main_click5));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) return (MyFragment) fragment;
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void mineTabShowsTheShopLeadsToTheTeamAndSharesTheMicroStation() {
        Host.answer("merchantEnter/companyInfo", COMPANY);
        Host.answer("single/service/shareManage", "{\"code\":\"1\",\"data\":{\"url\":\"https://m.example/shop\",\"title\":\"我的微站\","
                + "\"content\":\"欢迎光临\",\"logo\":\"\",\"path\":\"/pages/index\",\"applets\":\"0\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment mine = mineTab(main);
        // The header, the menu and the share row are read only after both fields are set. Before
        // that, these rows answer with a refresh toast.
        Host.waitFor(() -> mine.mineBean != null && mine.sharedBean != null);
        assertEquals("甲微站", text(main, R.id.tv_company_name));
        assertEquals("联想服务公司", text(main, R.id.tv_user_company));
        assertEquals("北京", text(main, R.id.tv_address));
        assertEquals("上门快", text(main, R.id.tv_first));
        // Loading companyInfo also copies shopName into the stored user bean.
        assertEquals("甲微站", UserInfoUtils.getInstans(app).getUserBean().getShopName());

        ListView menu = main.findViewById(R.id.listView);
        assertEquals(1, menu.getAdapter().getCount());
        // The single menu entry starts MyTeamActivity.
        shadowOf(menu).performItemClick(0);
        assertEquals(MyTeamActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(mine.getView().findViewById(R.id.ll_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The number of recorded shares is taken before the tap, so only entries added after it
        // are examined.
        int before = ShareAction.getShared().size();
        click(dialog.findViewById(R.id.m_weixin));
        // A WEIXIN share records itself once through index/toShareRecord and adds one ShareAction.
        Host.waitFor(() -> Host.count("index/toShareRecord") == 1 && ShareAction.getShared().size() > before);
        ShareAction share = ShareAction.getShared().get(ShareAction.getShared().size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        // Worked example: the shareManage url is followed by ?appKey=k1, &ruId=7,
        // &phone=13800000000 and &isAppClick=2, in that order.
        assertEquals("https://m.example/shop?appKey=k1&ruId=7&phone=13800000000&isAppClick=2", ((UMWeb) share.getMedia()).getUrl());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mineTabAsksForARefreshUntilTheDataCame() {
        // With a code "0" reply, the info and share rows show 请刷新数据 instead of opening anything.
        Host.answer("merchantEnter/companyInfo", "{\"code\":\"0\",\"msg\":\"失败\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment mine = mineTab(main);
        Host.waitFor(() -> Host.count("merchantEnter/companyInfo") > 0 && Host.count("single/service/shareManage") > 0);
        click(mine.getView().findViewById(R.id.ll_user_info));
        assertEquals("请刷新数据", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record ensures the second check sees a toast raised by the share row
        // itself.
        ShadowToast.reset();
        click(mine.getView().findViewById(R.id.ll_share));
        assertEquals("请刷新数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoTapBeforeTheDataCameAsksForARefresh() {
        Host.answer("merchantEnter/companyInfo", "{\"code\":\"0\",\"msg\":\"失败\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment mine = mineTab(main);
        Host.waitFor(() -> Host.count("merchantEnter/companyInfo") > 0);
        // A logo tap before the company data arrives is refused with the same toast.
        click(mine.getView().findViewById(R.id.iv_company_logo));
        assertEquals("请刷新数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTeamEntryNeedsItsRoleAndAGuestIsAskedToLogIn() {
        UserInfoUtils.getInstans(app).setRole(Arrays.asList("101"));
        Host.answer("merchantEnter/companyInfo", COMPANY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment mine = mineTab(main);
        Host.waitFor(() -> mine.mineBean != null);
        // With only role 101, the same one-entry menuList produces an empty list.
        assertEquals(0, ((ListView) mine.getView().findViewById(R.id.listView)).getAdapter().getCount());

        // Setting IS_LOGIN to false and building a fresh MainActivity shows the login prompt
        // layout, whose button starts LoginActivity.
        UserInfoUtils.getInstans(app).setData("IS_LOGIN", false);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment guestMine = mineTab(guest);
        assertEquals(android.view.View.VISIBLE, guestMine.getView().findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(android.view.View.GONE, guestMine.getView().findViewById(R.id.ll_login).getVisibility());
        click(guestMine.getView().findViewById(R.id.tv_no_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpenTheAccountPageAndAboutUsThenLogOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.ll_setting));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertEquals("设置", text(setting, R.id.tv_title));

        click(setting.findViewById(R.id.rl_account));
        Intent account = shadowOf(setting).getNextStartedActivity();
        assertEquals(AccountInfoActivity.class.getName(), account.getComponent().getClassName());
        AccountInfoActivity page = Robolectric.buildActivity(AccountInfoActivity.class, account).setup().get();
        // The account page masks the signed-in phone: 13800000000 shows as 138****0000, keeping
        // the first three and last four digits.
        assertEquals("138****0000", text(page, R.id.lenovoid_phone));
        click(page.findViewById(R.id.lenovoid_logout));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the account page's log-out finishes the page and sets LenovoIDApi to OFFLINE.
        // Signing in again keeps the rest of this test signed in.
        Host.waitFor(page::isFinishing);
        assertEquals(LenovoIDApi.LoginStatus.OFFLINE, LenovoIDApi.getStatus(app));
        LenovoIDApi.signIn(app, "13800000000", "10001");

        click(setting.findViewById(R.id.rl_about));
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        Robolectric.buildActivity(AboutUsActivity.class, about).setup();

        click(setting.findViewById(R.id.rl_privacy_policy));
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row starts WebActivity with the title extra 隐私协议; that intent is only
        // checked, never built.
        assertEquals("隐私协议", privacy.getStringExtra("title"));

        // exitPush is queued before the tap because confirming the log-out sends it.
        Host.answer("merchantEnter/exitPush", "{\"code\":\"1\"}");
        click(setting.findViewById(R.id.tv_login_out));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出此账号吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait requires exactly one exitPush request, and it carries a registrationID key.
        // Afterwards both stores read signed out, and the settings screen starts MainActivity.
        Host.waitFor(() -> setting.isFinishing() && Host.count("merchantEnter/exitPush") == 1);
        assertTrue(Host.sent("merchantEnter/exitPush").has("registrationID"));
        assertFalse(UserInfoUtils.getInstans(app).getBoolean("IS_LOGIN"));
        assertEquals(LenovoIDApi.LoginStatus.OFFLINE, LenovoIDApi.getStatus(app));
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheEmptiesItOrSaysItIsClean() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.rl_clean_cache));
        // With an empty cache directory, the tap only reports that the phone is already clean.
        assertEquals("手机已经很干净了！", ShadowToast.getTextOfLatestToast());

        try (FileOutputStream out = new FileOutputStream(new File(setting.getCacheDir(), "img.cache"))) {
            // 2,048,000 zero bytes give the cache something to clear.
            out.write(new byte[2_048_000]);
        }
        click(setting.findViewById(R.id.rl_clean_cache));
        // One second of clock lets the cleaning work finish before the toast and the directory
        // contents are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, setting.getCacheDir().list().length);
    }

    @Test
    public void invitationCodeListsTheInvitedAndCopiesTheCode() {
        Host.answer("merchantEnter/invitationList", "{\"code\":\"1\",\"data\":{\"invitationCode\":\"AB12CD\",\"pageInfo\":{\"list\":"
                + "[{\"name\":\"王五\",\"mobile\":\"13900000000\",\"create_date\":\"2026-12-01\"}]}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mineTab(main).getView().findViewById(R.id.ll_code));
        MyInvitationActivity invitation = Robolectric.buildActivity(MyInvitationActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.waitFor(() -> "AB12CD".equals(text(invitation, R.id.tv_code)));
        // The invitation list is requested starting from page 1.
        assertEquals("1", Host.sent("merchantEnter/invitationList").optString("pageNum"));
        ListView invited = invitation.findViewById(R.id.listView);
        assertEquals(1, invited.getAdapter().getCount());
        // Copy places the code as the first item of the primary clip and shows a toast telling the
        // user to paste it to a WEIXIN friend or group.
        click(invitation.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) invitation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("粘贴发送给微信好友或微信群", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void businessCardShowsLoadsEditsAndShares() {
        Host.answer("merchantEnter/companyInfo", COMPANY);
        Host.answer("single/service/shareManage", "{\"code\":\"1\",\"data\":{\"url\":\"https://m.example/card\",\"title\":\"名片\"}}");
        Host.answer("merchantEnter/selectUserCard", "{\"code\":\"1\",\"data\":{\"position\":\"经理\",\"userMobile\":\"13700000000\",\"userName\":\"张三\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment mine = mineTab(main);
        Host.waitFor(() -> mine.mineBean != null && mine.sharedBean != null);
        click(mine.getView().findViewById(R.id.ll_qr_code));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The card link carries the same query as the shared shop link, appended to the card url
        // from shareManage.
        assertEquals("https://m.example/card?appKey=k1&ruId=7&phone=13800000000&isAppClick=2", open.getStringExtra("url"));
        MyVisitingCardActivity card = Robolectric.buildActivity(MyVisitingCardActivity.class, open).setup().get();
        // The card screen fills from selectUserCard: the role line shows position and the phone
        // line shows userMobile. The shop line shows COMPANY's companyName, and the name line
        // shows the stored phone.
        Host.waitFor(() -> "经理".equals(text(card, R.id.tv_role)));
        assertEquals("联想服务公司", text(card, R.id.tv_shop_name));
        assertEquals("13700000000", text(card, R.id.tv_phone));
        assertEquals("13800000000", text(card, R.id.tv_name));

        click(card.findViewById(R.id.iv_right));
        Intent edit = shadowOf(card).getNextStartedActivity();
        EditVisitingCardActivity editor = Robolectric.buildActivity(EditVisitingCardActivity.class, edit).setup().get();
        // The editor opens prefilled with userName from the card reply.
        assertEquals("张三", text(editor, R.id.m_name));
        Host.answer("merchantEnter/editUserCard", "{\"code\":\"1\"}");
        ((TextView) editor.findViewById(R.id.m_position)).setText("总监");
        click(editor.findViewById(R.id.m_save));
        Host.waitFor(editor::isFinishing);
        assertEquals("总监", Host.sent("merchantEnter/editUserCard").optString("position"));
        // After the edit is saved, the card fetches selectUserCard a second time, so the request
        // count reaches 2.
        Host.waitFor(() -> Host.count("merchantEnter/selectUserCard") == 2);

        int before = ShareAction.getShared().size();
        // Uses the same size-before check as the shop share, here for a WEIXIN share of the card.
        click(card.findViewById(R.id.ll_share_wechat));
        Host.waitFor(() -> ShareAction.getShared().size() > before);
        List<ShareAction> shared = ShareAction.getShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.get(shared.size() - 1).getPlatform());

        // the platform here has no gallery provider, so the save reports 保存失败; the snapshot is taken and handed to it
        click(card.findViewById(R.id.ll_save_photo));
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("保存"));
    }
}

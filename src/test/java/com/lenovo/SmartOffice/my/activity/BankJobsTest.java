/*
 * Robolectric tests that drive the rewards, withdrawal, bank-card and payment-account screens as
 * real activities, against a Backend that answers each request path with a queued JSON reply and
 * records what the app sent. setUp starts Host and stores a logged-in user, and tearDown drains
 * the main looper before clearing that user. Robolectric records a started activity but does not
 * launch it, so each step builds the next activity from the intent the previous one recorded,
 * keeping its extras. A test queues replies with Backend.answer before the tap or build that sends
 * the request, then polls with Host.waitFor. Results are read back from view text, toasts, started
 * intents and, through param, the fields of the request sent.
 */
package com.lenovo.SmartOffice.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.MineJobsTest;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.fragment.MyFragment;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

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

/** L5-L6: rewards and withdrawal, the older withdrawal with its bank cards, and opening a payment account. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BankJobsTest {

    /**
     * Set in setUp; used to build intents directly, grant permissions and clear the stored user
     * afterwards.
     */
    private Application app;

    @Before
    public void setUp() {
        // Host is started before the application is fetched; with LazyApplication ON, the
        // application is only created when first asked for.
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // Seeds a logged-in user: the bind-card SMS request is expected to carry this phone as
        // "mobile", and the verify page shows it masked as 138****5678.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13812345678");
        user.setAppKey("k1");
        UserInfoUtils info = UserInfoUtils.getInstans(app);
        info.setUserBean(user);
        info.setData("IS_LOGIN", true);
        info.setData("IS_CHECK", 1);
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work first, so it executes while the stored user still exists
        // rather than after clearAll.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoUtils.getInstans(app).clearAll();
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // The view is cast to TextView, so an id that resolves to any other view type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The row of a list, laid out. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView in Robolectric has no view holders until it is measured and laid out;
        // without this, findViewHolderForAdapterPosition returns null and the returned itemView
        // throws. The fixed 480x2000 bounds are tall enough for the rows the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A parameter the app sent last to the path: a form or query field, or a field of a JSON body. */
    private static String param(String path, String key) {
        // Walks requests from newest to oldest and stops at the first one whose path, with any
        // query string removed, equals the given path. Only that latest request is checked: a key
        // missing there returns null even if an earlier request carried it.
        List<Backend.Received> all = Backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Backend.Received r = all.get(i);
            if (!r.path.split("\\?")[0].equals(path)) continue;
            try {
                // A body starting with "{" is read as JSON, and optString gives null when the key
                // is absent.
                if (r.body.startsWith("{")) return new JSONObject(r.body).optString(key, null);
                // Otherwise, query and body are joined with "&". For
                // "/api/v4/drp/drp_log?status=2" with an empty body, fields is "status=2&", so key
                // "status" returns "2".
                String fields = r.path.contains("?") ? r.path.substring(r.path.indexOf('?') + 1) + "&" + r.body : r.body;
                for (String pair : fields.split("&")) {
                    // Matching on key + "=" keeps "id" from matching a field such as "idcard=...";
                    // the value is URL-decoded as UTF-8.
                    if (pair.startsWith(key + "=")) return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8.name());
                }
                return null;
            } catch (Exception e) {
                // Bad JSON or undecodable values fail the test rather than being skipped.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing sent to " + path);
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls see only
        // activities started since the previous call; null means none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private MyRewardsActivity openRewardsFromTheMineTab() {
        // Queued before MainActivity is built so both rewards requests find answers. cash_out is
        // what later shows in m_price1 and travels as the withdraw price; the single log entry
        // becomes the first list row.
        Backend.answer("/api/v4/drp", "{\"data\":{\"cash_out\":\"120.50\",\"total_amount_drp\":\"300.00\",\"totals\":\"500.00\",\"surplus_amount\":\"80.00\"}}");
        Backend.answer("/api/v4/drp/drp_log", "{\"status\":\"success\",\"data\":[{\"drp_type\":\"推广奖励\",\"buy_user_name\":\"李四\","
                + "\"money_format\":\"12.50\",\"time_format\":\"2026-12-01\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to this tab attaches MyFragment; the loop keeps the last match, and mine stays
        // null if the fragment is never added.
        click(main.findViewById(R.id.m_main_click5));
        MyFragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) mine = (MyFragment) fragment;
        }
        click(mine.getView().findViewById(R.id.rl_my_reward));
        Intent open = shadowOf(main).getNextStartedActivity();
        MyRewardsActivity rewards = Robolectric.buildActivity(MyRewardsActivity.class, open).setup().get();
        // Both replies must have arrived: the summary fills m_price1 with cash_out, and the log
        // sets the list adapter.
        Host.waitFor(() -> "120.50".equals(text(rewards, R.id.m_price1)) && ((RecyclerView) rewards.findViewById(R.id.m_list)).getAdapter() != null);
        return rewards;
    }

    @Test
    public void rewardsLeadToWithdrawingToTheBoundCard() {
        MyRewardsActivity rewards = openRewardsFromTheMineTab();
        // total_amount_drp and surplus_amount land in m_price2 and m_price4 unchanged.
        assertEquals("300.00", text(rewards, R.id.m_price2));
        assertEquals("80.00", text(rewards, R.id.m_price4));
        // The log is expected to be requested with status 2.
        assertEquals("2", param("/api/v4/drp/drp_log", "status"));
        View first = row(rewards, R.id.m_list, 0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.m_phone)).getText().toString());

        // With a bound card and a non-empty account record, the withdraw button leads to
        // WithdrawActivity, passing cash_out as "price".
        Backend.answer("/api/v5/zj/bindingBankAccountQuery", "{\"resultCode\":0,\"data\":[{\"BankName\":\"工商银行\"}]}");
        Backend.answer("/api/v5/zj/openAccountInfo", "{\"data\":[{\"UserName\":\"张三\"}]}");
        click(rewards.findViewById(R.id.m_btn));
        Host.waitFor(() -> shadowOf(rewards).peekNextStartedActivity() != null);
        Intent open = shadowOf(rewards).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("120.50", open.getStringExtra("price"));

        // Answered before the build, because the withdraw page asks for its limit and bank card
        // when it is created.
        Backend.answer("/api/v4/drp/trans", "{\"data\":{\"max_money\":\"120.50\",\"bank_info\":{\"bank_card\":\"6222****5678\",\"bank_name\":\"工商银行\"}}}");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, open).setup().get();
        Host.waitFor(() -> "工商银行".equals(text(withdraw, R.id.tv_bank_card_title)));
        assertEquals("可提现金额 120.50元", text(withdraw, R.id.tv_withdraw_money));
        assertEquals("6222****5678", text(withdraw, R.id.tv_bank_card_no));
        Backend.answer("/api/v4/drp/transferred", "{\"data\":{\"msg\":\"提现申请已提交\"}}");
        // 100 is within max_money 120.50; after success, the reply's msg is toasted and the
        // rewards page is started again.
        type(withdraw, R.id.tv_withdraw_price, "100");
        click(withdraw.findViewById(R.id.btn_withdraw));
        Host.waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", param("/api/v4/drp/transferred", "amount"));
        assertEquals(MyRewardsActivity.class.getName(), started(withdraw));
    }

    @Test
    public void withdrawalFirstNeedsACardAnAccountAndMoney() {
        MyRewardsActivity rewards = openRewardsFromTheMineTab();
        // The three withdraw guards are checked in order: a failing card query opens
        // AddBankCardActivity, then an empty account list opens AddOpeningAccountInfoActivity,
        // then a zero amount gives a toast.
        Backend.answer("/api/v5/zj/bindingBankAccountQuery", "{\"resultCode\":-1,\"resultMsg\":\"未绑卡\"}");
        click(rewards.findViewById(R.id.m_btn));
        Host.waitFor(() -> shadowOf(rewards).peekNextStartedActivity() != null);
        assertEquals(AddBankCardActivity.class.getName(), started(rewards));

        Backend.answer("/api/v5/zj/bindingBankAccountQuery", "{\"resultCode\":0,\"data\":[{\"BankName\":\"工商银行\"}]}");
        Backend.answer("/api/v5/zj/openAccountInfo", "{\"data\":[]}");
        click(rewards.findViewById(R.id.m_btn));
        Host.waitFor(() -> shadowOf(rewards).peekNextStartedActivity() != null);
        assertEquals(AddOpeningAccountInfoActivity.class.getName(), started(rewards));

        Backend.answer("/api/v5/zj/openAccountInfo", "{\"data\":[{\"UserName\":\"张三\"}]}");
        ((TextView) rewards.findViewById(R.id.m_price1)).setText("0.00");
        click(rewards.findViewById(R.id.m_btn));
        Host.waitFor(() -> "现在金额为0，不可提现".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier started calls already consumed their intents, so null here means the
        // zero-amount tap started nothing.
        assertNull(started(rewards));
    }

    @Test
    public void olderWithdrawalPicksAnAddedCardAndApplies() {
        Intent open = new Intent(app, TiXianActivity.class).putExtra("price", "100");
        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class, open).setup().get();
        // The "price" extra of "100" is shown with two decimals.
        assertEquals("可提现金额￥100.00", text(tiXian, R.id.m_total_price));
        // Each pair is the typed amount and the toast expected after tapping OK. The order walks
        // the checks one by one: empty, three decimals, above the 100 balance, then a valid 50
        // with no card chosen.
        String[][] checks = {{"", "请输入正确的金额"}, {"10.123", "金额最多保留两位小数"}, {"200", "提现金额不能大于余额！"}, {"50", "请选择银行卡"}};
        for (String[] check : checks) {
            type(tiXian, R.id.m_price, check[0]);
            click(tiXian.findViewById(R.id.m_ok));
            assertEquals(check[1], ShadowToast.getTextOfLatestToast());
        }

        click(tiXian.findViewById(R.id.m_bank_click));
        Intent list = shadowOf(tiXian).getNextStartedActivity();
        // Answered after the intent is taken but before the list activity is built, which is when
        // it loads the cards; an empty list shows the add-card view.
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/card_list", "{\"resultCode\":0,\"data\":[]}");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class, list).setup().get();
        Host.waitFor(() -> cards.findViewById(R.id.m_add_bank_card2).getVisibility() == View.VISIBLE);

        click(cards.findViewById(R.id.m_add_bank_card_right));
        MyBankCardAddActivity add = Robolectric.buildActivity(MyBankCardAddActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        // Row i types its second value into ids[i] and expects its first value as the toast, which
        // is the prompt for the next missing field. ids[0] is 0, so the first tap has nothing
        // typed and asks for the name; the prompt for the ID number is then satisfied before the
        // real submit.
        String[][] fields = {{"请输入本人真实姓名", null}, {"请输入卡号", "张三"}, {"请选择开户支行", "6217001234565678"}, {"请输入身份证号", "建设银行北京分行"}};
        int[] ids = {0, R.id.m_name, R.id.m_bank_card, R.id.m_open_bank_name};
        for (int i = 0; i < fields.length; i++) {
            if (ids[i] != 0) type(add, ids[i], fields[i][1]);
            click(add.findViewById(R.id.m_ok));
            assertEquals(fields[i][0], ShadowToast.getTextOfLatestToast());
        }
        type(add, R.id.m_idcode, "110101199001011234");
        // The SMS reply's data ("sms-1") is expected to be forwarded to the verify page as the
        // "sms_tag" extra.
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/bind_card_sms", "{\"resultCode\":0,\"data\":\"sms-1\"}");
        click(add.findViewById(R.id.m_ok));
        Host.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals("13812345678", param("/yundt-application-trade-core/api/v1/yundt/commission/bind_card_sms", "mobile"));
        Intent verifyIntent = shadowOf(add).getNextStartedActivity();
        assertEquals("sms-1", verifyIntent.getStringExtra("sms_tag"));
        MyBankCardVerifyActivity verify = Robolectric.buildActivity(MyBankCardVerifyActivity.class, verifyIntent).setup().get();
        assertEquals("需身份验证，验证码已发送至手机号138****5678", text(verify, R.id.m_phone));
        click(verify.findViewById(R.id.m_ok));
        // An empty code is rejected locally before any bind request.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/bind_card", "{\"resultCode\":0}");
        // card_list is re-answered with one card, so the list that reloads after binding shows it
        // and hides the add-card view.
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/card_list", "{\"resultCode\":0,\"data\":[{\"id\":5,\"bankName\":\"建设银行\",\"cardNo\":\"6217001234565678\"}]}");
        type(verify, R.id.m_code, "123456");
        click(verify.findViewById(R.id.m_ok));
        // A successful bind finishes both the verify page and the add page, returning to the card
        // list.
        Host.waitFor(() -> verify.isFinishing() && add.isFinishing());
        // The SMS tag comes back as uniqueId in the bind request.
        assertEquals("sms-1", param("/yundt-application-trade-core/api/v1/yundt/commission/bind_card", "uniqueId"));
        Host.waitFor(() -> cards.findViewById(R.id.m_add_bank_card2).getVisibility() == View.GONE);

        // Tapping a row chooses the card and closes the list; the withdraw page then shows the
        // bank name with the last four digits of cardNo.
        click(row(cards, R.id.m_list, 0).findViewById(R.id.m_click));
        assertTrue(cards.isFinishing());
        assertEquals("建设银行(尾号5678)", text(tiXian, R.id.m_bank_name));
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/draw_apply", "{\"resultCode\":0}");
        type(tiXian, R.id.m_price, "50.5");
        click(tiXian.findViewById(R.id.m_ok));
        Host.waitFor(tiXian::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The amount is sent exactly as typed, "50.5", not reformatted to two decimals.
        assertEquals("50.5", param("/yundt-application-trade-core/api/v1/yundt/commission/draw_apply", "applyAmount"));
    }

    @Test
    public void aBankCardIsUnboundAfterConfirming() {
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/card_list", "{\"resultCode\":0,\"data\":[{\"id\":5,\"bankName\":\"建设银行\",\"cardNo\":\"6217001234565678\"}]}");
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        // The list is filled once the card_list reply sets an adapter; the row shows only the last
        // four digits of cardNo.
        Host.waitFor(() -> ((RecyclerView) cards.findViewById(R.id.m_list)).getAdapter() != null);
        View card = row(cards, R.id.m_list, 0);
        assertEquals("5678", ((TextView) card.findViewById(R.id.m_bank_num)).getText().toString());
        // A failed unbind (resultCode -1) toasts resultMsg; the request carries the card's id, 5.
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/unbind_card", "{\"resultCode\":-1,\"resultMsg\":\"该卡有在途提现\"}");
        card.findViewById(R.id.m_del).performClick();
        // The confirm dialog opens synchronously on the delete tap, so it can be read without
        // idling the looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> "该卡有在途提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", param("/yundt-application-trade-core/api/v1/yundt/commission/unbind_card", "id"));
        Backend.answer("/yundt-application-trade-core/api/v1/yundt/commission/unbind_card", "{\"resultCode\":0}");
        card.findViewById(R.id.m_del).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要删除银行卡吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After a successful unbind, the test expects the emptied list to show the add-card view
        // again.
        Host.waitFor(() -> cards.findViewById(R.id.m_add_bank_card2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bindingACardOpensThePaymentAccount() {
        MyRewardsActivity rewards = openRewardsFromTheMineTab();
        // resultCode 0 with an empty card list also leads to AddBankCardActivity.
        Backend.answer("/api/v5/zj/bindingBankAccountQuery", "{\"resultCode\":0,\"data\":[]}");
        click(rewards.findViewById(R.id.m_btn));
        Host.waitFor(() -> shadowOf(rewards).peekNextStartedActivity() != null);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, shadowOf(rewards).getNextStartedActivity()).setup().get();
        assertEquals("添加银行卡", text(add, R.id.tv_title));

        Backend.answer("/api/v5/paas/paytype/netbank/list", "{\"data\":[{\"code\":\"ICBC\",\"bankName\":\"工商银行\",\"abbreviation\":\"ICBC\"},"
                + "{\"code\":\"CCB\",\"bankName\":\"建设银行\",\"abbreviation\":\"CCB\"}]}");
        click(add.findViewById(R.id.rl_support_bank_list));
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The bank list is expected to be requested with orgType 1.
        assertEquals("1", param("/api/v5/paas/paytype/netbank/list", "orgType"));
        // Position 1 is the second entry, the CCB bank, whose code is later sent as BankID.
        pickBank(1);
        assertEquals("建设银行", text(add, R.id.tv_bank_name));

        type(add, R.id.et_bank_card, "6217001234565678");
        type(add, R.id.et_bank_account, "张三");
        type(add, R.id.et_phone, "13812345678");
        type(add, R.id.et_identity_no, "110101199001011234");
        // resultCode is a string here; "1" is treated as failure and its resultMsg is toasted.
        Backend.answer("/api/v5/zj/bindingCard", "{\"resultCode\":\"1\",\"resultMsg\":\"卡号有误\"}");
        click(add.findViewById(R.id.btn_next));
        Host.waitFor(() -> "卡号有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CCB", param("/api/v5/zj/bindingCard", "BankID"));
        // On success, txSN is passed to the phone page as ImageCollectionTxSN and sent back as
        // TxSN with the typed SMS code.
        Backend.answer("/api/v5/zj/bindingCard", "{\"resultCode\":\"0\",\"data\":{\"txSN\":\"TX1\"}}");
        click(add.findViewById(R.id.btn_next));
        Host.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent phone = shadowOf(add).getNextStartedActivity();
        assertEquals("TX1", phone.getStringExtra("ImageCollectionTxSN"));

        PhoneVerificationActivity verify = Robolectric.buildActivity(PhoneVerificationActivity.class, phone).setup().get();
        Backend.answer("/api/v5/zj/cardBindingConfirmation", "{\"resultCode\":0}");
        type(verify, R.id.et_input_verification, "654321");
        click(verify.findViewById(R.id.btn_confirm));
        Host.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals("TX1", param("/api/v5/zj/cardBindingConfirmation", "TxSN"));
        assertEquals("654321", param("/api/v5/zj/cardBindingConfirmation", "SMSCode"));

        AddOpeningAccountInfoActivity account = Robolectric.buildActivity(AddOpeningAccountInfoActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        type(account, R.id.et_name, "张三");
        type(account, R.id.et_identity_no, "110101199001011234");
        type(account, R.id.et_phone, "13812345678");
        Backend.answer("/api/v5/zj/openAccount", "{\"resultCode\":0}");
        click(account.findViewById(R.id.btn_next));
        Host.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals("张三", param("/api/v5/zj/openAccount", "UserName"));
        // Opening the account returns to the rewards page when no goods_id was carried along.
        assertEquals(MyRewardsActivity.class.getName(), started(account));
    }

    @Test
    public void identityPhotosAreCollectedForTheAccount() throws Exception {
        // Granted up front so the photo option proceeds to the image picker instead of asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        click(identity.findViewById(R.id.rl_identity_front));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.m_photo));
        Host.waitFor(() -> shadowOf(identity).peekNextStartedActivity() != null);
        // The picker is started with ImageSelectUtils.TAG, the same tag under which the chosen
        // image is posted back below.
        assertEquals(mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils.TAG, shadowOf(identity).getNextStartedActivity().getStringExtra("tag"));
        java.io.File photo = java.io.File.createTempFile("front", ".jpg");
        // the photo page hands back the clipped image, which goes to the image store
        mivalio.com.zhyutil.tools.ZhyEvent.newInstance().post(mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils.TAG,
                new mivalio.com.zhyutil.tools.selectimage.bean.Image(photo.getPath(), 355, 220));
        // urlFront is set only after the posted image has been uploaded to the image store.
        Host.waitFor(() -> identity.urlFront != null);
        String stored = null;
        // The expected URL is built from the last request whose path looks like a stored .jpg,
        // prefixed with the storage host; stored stays null if no upload was sent.
        for (Backend.Received r : Backend.requests()) {
            if (r.path.startsWith("/app/") && r.path.endsWith(".jpg")) stored = "https://images.storage.example" + r.path;
        }
        assertEquals(stored, identity.urlFront);

        Backend.answer("/api/v5/zj/photocopyCollection", "{\"resultCode\":\"0\",\"data\":{\"txSN\":\"IMG1\"}}");
        click(identity.findViewById(R.id.btn_next));
        Host.waitFor(() -> shadowOf(identity).peekNextStartedActivity() != null);
        assertEquals("11", param("/api/v5/zj/photocopyCollection", "UserType"));
        // The uploaded URL must appear in ImageInfo as ImageContent with ImageType 10.
        assertTrue(param("/api/v5/zj/photocopyCollection", "ImageInfo").contains("{\"ImageContent\":\"" + stored + "\",\"ImageType\":\"10\"}"));
        Intent next = shadowOf(identity).getNextStartedActivity();
        assertEquals(AddOpeningAccountInfoActivity.class.getName(), next.getComponent().getClassName());
        // The collection's txSN is forwarded to account opening as ImageCollectionTxSN.
        assertEquals("IMG1", next.getStringExtra("ImageCollectionTxSN"));
    }

    @Test
    public void openedFromAGoodsPageTheAccountLeadsBackToIt() {
        // goods_id 88 is carried from phone verification through account opening, and back to the
        // goods page at the end.
        Intent phone = new Intent(app, PhoneVerificationActivity.class).putExtra("goods_id", "88").putExtra("ImageCollectionTxSN", "TX2");
        PhoneVerificationActivity verify = Robolectric.buildActivity(PhoneVerificationActivity.class, phone).setup().get();
        // A failed confirmation only toasts resultMsg; the second tap succeeds and moves on.
        Backend.answer("/api/v5/zj/cardBindingConfirmation", "{\"resultCode\":-1,\"resultMsg\":\"验证码错误\"}");
        click(verify.findViewById(R.id.btn_confirm));
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Backend.answer("/api/v5/zj/cardBindingConfirmation", "{\"resultCode\":0}");
        click(verify.findViewById(R.id.btn_confirm));
        Host.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Intent info = shadowOf(verify).getNextStartedActivity();
        assertEquals("88", info.getStringExtra("goods_id"));

        AddOpeningAccountInfoActivity account = Robolectric.buildActivity(AddOpeningAccountInfoActivity.class, info).setup().get();
        Backend.answer("/api/v5/zj/openAccount", "{\"resultCode\":0}");
        click(account.findViewById(R.id.btn_next));
        Host.waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        Intent back = shadowOf(account).getNextStartedActivity();
        // With a goods_id present, opening the account returns to ShopDetailActivity instead of
        // the rewards page.
        assertEquals(com.lenovo.SmartOffice.shop.activity.ShopDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("88", back.getStringExtra("goods_id"));
    }

    /** Taps a row of the bank list sheet that is showing. */
    private static void pickBank(int position) {
        // Searches the latest dialog's whole window, since the list sits somewhere inside its
        // layout; a missing dialog throws here.
        ListView banks = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // performItemClick fires the list's item listener for that position; idling then runs any
        // work it posted.
        shadowOf(banks).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView listIn(View view) {
        // Depth-first search that returns the first ListView in child order, or null if the tree
        // has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

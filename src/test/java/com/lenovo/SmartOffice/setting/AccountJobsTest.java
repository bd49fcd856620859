/*
 * Walks two account flows under Robolectric: asking to join a micro-station found by a name
 * search, and moving the account to a new phone after SMS checks on the old and the new number.
 * Answers are queued with Host.answer before each step, and sent requests are read back with
 * Host.sent and Host.count. Clicking, finding list rows and following started activities use
 * LoginJobsTest's helpers. setUp and tearDown both call LoginJobsTest.reset, and setUp stores a
 * user whose phone and shop name the screens read.
 */
package com.lenovo.SmartOffice.setting;

import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.click;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.next;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.login.activity.LoginJobsTest;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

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

/** B5, B6: joining a micro-station and changing the bound phone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountJobsTest {

    @Before
    public void setUp() {
        Host.start();
        LoginJobsTest.reset();
        // The stored phone is what the join request sends as mobile, and what the old-phone screen
        // shows and sends the SMS to.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        user.setShopName("甲微站");
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
    }

    @After
    public void tearDown() {
        LoginJobsTest.reset();
    }

    @Test
    public void userAsksToJoinAMicroStationFoundByName() {
        // All answers are queued before MainActivity opens, since the join flow asks for them one
        // after another.
        Host.answer("merchantEnter/clickJoinShop", "{\"code\":\"1\"}");
        Host.answer("merchantEnter/likeSearchShopList", "{\"code\":\"1\",\"data\":[{\"ruId\":7,\"shopName\":\"乙微站\"}]}");
        Host.answer("merchantEnter/roleList", "{\"code\":\"1\",\"data\":[{\"roleId\":\"1\",\"roleName\":\"店长\",\"appActionList\":\"101\"},{\"roleId\":\"2\",\"roleName\":\"工程师\",\"appActionList\":\"103\"}]}");
        Host.answer("merchantEnter/toJoinShop", "{\"code\":\"1\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.clickJoinShop();
        // The join screen is started after an asynchronous step, so the start is awaited before
        // next reads its intent.
        Host.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        JoinWebsiteActivity join = Robolectric.buildActivity(JoinWebsiteActivity.class, next(main, JoinWebsiteActivity.class)).setup().get();
        // Submitting with an empty station name is refused first.
        click(join, R.id.tv_commit);
        assertEquals("请输入微站名称", ShadowToast.getTextOfLatestToast());

        ((EditText) join.findViewById(R.id.et_store_name)).setText("乙");
        // Typing into the name field searches with the typed text and shows the matches in a
        // popup.
        Host.waitFor(() -> join.popupWindow != null && join.popupWindow.isShowing());
        assertEquals("乙", Host.sent("merchantEnter/likeSearchShopList").optString("shopName"));
        // Typed text alone doesn't count as a chosen station, so asking for roles before picking a
        // match is refused.
        click(join, R.id.m_role);
        assertEquals("您输入的微站名称系统中不存在,请重新输入", ShadowToast.getTextOfLatestToast());
        // Picking the first match fills in its full name and keeps its ruId 7 for the join
        // request.
        click(row(join.m_list, 0));
        assertEquals("乙微站", ((EditText) join.findViewById(R.id.et_store_name)).getText().toString());

        click(join, R.id.m_role);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog roles = ShadowDialog.getLatestDialog();
        // Pressing OK with no role selected is refused.
        click(roles.findViewById(R.id.m_ok));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        // Row 1 is the second role, with roleId 2 and appActionList 103, which the request below
        // must carry.
        click(row((RecyclerView) roles.findViewById(R.id.m_list), 1));
        click(roles.findViewById(R.id.m_ok));
        assertEquals("工程师", ((TextView) join.findViewById(R.id.m_role)).getText().toString());

        // Submit checks run in order, real name and then position, and each missing field stops
        // the submit with its own toast.
        click(join, R.id.tv_commit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.et_user_name)).setText("李四");
        click(join, R.id.tv_commit);
        assertEquals("请输入您的职位", ShadowToast.getTextOfLatestToast());
        ((EditText) join.findViewById(R.id.et_user_role)).setText("技术员");
        click(join, R.id.tv_commit);
        // The success dialog is awaited as a dialog other than the role dialog, which stays the
        // latest one until then.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != roles && ShadowDialog.getLatestDialog().isShowing());
        JSONObject sent = Host.sent("merchantEnter/toJoinShop");
        assertEquals("7", sent.optString("ruId"));
        assertEquals("2", sent.optString("roleId"));
        assertEquals("103", sent.optString("appActionList"));
        // mobile comes from the stored user, not from any field on the screen.
        assertEquals("13800000000", sent.optString("mobile"));
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，申请成功!", ((TextView) success.findViewById(R.id.tv_hint1)).getText().toString());
        click(success.findViewById(R.id.tv_success));
        // Closing the success dialog finishes the join screen.
        assertTrue(join.isFinishing());
    }

    @Test
    public void retypingThePickedStationNameDropsThePick() {
        Host.answer("merchantEnter/likeSearchShopList", "{\"code\":\"1\",\"data\":[{\"ruId\":7,\"shopName\":\"乙微站\"}]}");
        // Opened directly, without MainActivity, since only the name field and the role check are
        // exercised.
        JoinWebsiteActivity join = Robolectric.buildActivity(JoinWebsiteActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.et_store_name)).setText("乙");
        Host.waitFor(() -> join.popupWindow != null && join.popupWindow.isShowing());
        click(row(join.m_list, 0));
        ((EditText) join.findViewById(R.id.et_store_name)).setText("丙微站");
        Host.waitFor(() -> join.popupWindow.isShowing());
        click(join, R.id.m_role);
        assertEquals("您输入的微站名称系统中不存在,请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userMovesTheAccountToANewPhone() {
        UserInfoBean user = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).getUserBean();
        // ruId 5 on the stored user is later sent as ruIdParam when the shop list is reloaded.
        user.setRuId("5");
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
        Host.answer("message/sendSms", "{\"code\":\"1\"}");
        Host.answer("message/checkMobile", "{\"code\":\"1\"}");
        // checkBindPhone first refuses the new number with this msg; it is re-answered with
        // success further down.
        Host.answer("merchantEnter/checkBindPhone", "{\"code\":\"0\",\"msg\":\"该手机号已绑定其他账号\"}");
        Host.answer("merchantEnter/bindNewPhone", "{\"code\":\"1\"}");
        Host.answer("merchantEnter/getShopList", "{\"code\":\"1\",\"data\":{\"hrefType\":2,\"seller\":[{\"shopName\":\"甲微站\",\"isCheck\":1}]}}");

        Intent caller = new Intent(RuntimeEnvironment.getApplication(), UpdateAccountActivity.class).putExtra("tag1", SettingActivity.TAG);
        UpdateAccountActivity old = Robolectric.buildActivity(UpdateAccountActivity.class, caller).setup().get();
        assertEquals("13800000000", ((TextView) old.findViewById(R.id.tv_phone)).getText().toString());
        // Submitting with no code sends no checkMobile request.
        click(old, R.id.tv_commit);
        assertEquals(0, Host.count("message/checkMobile"));
        click(old, R.id.tv_code);
        Host.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", Host.sent("message/sendSms").optString("mobile"));
        // The send button stays disabled after a successful send.
        assertFalse(old.findViewById(R.id.tv_code).isEnabled());
        ((EditText) old.findViewById(R.id.et_code)).setText("1234");
        click(old, R.id.tv_commit);
        // A passing code check starts the new-phone screen.
        Host.waitFor(() -> shadowOf(old).peekNextStartedActivity() != null);
        assertEquals("1234", Host.sent("message/checkMobile").optString("code"));

        UpdateNewAccountActivity now = Robolectric.buildActivity(UpdateNewAccountActivity.class, next(old, UpdateNewAccountActivity.class)).setup().get();
        ((EditText) now.findViewById(R.id.et_phone)).setText("2390000000");
        click(now, R.id.tv_code);
        // A ten-digit number is refused with the wrong-number toast.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) now.findViewById(R.id.et_phone)).setText("13900000000");
        click(now, R.id.tv_code);
        // The new number is checked with checkBindPhone, and a refusal's msg becomes the toast.
        Host.waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        Host.answer("merchantEnter/checkBindPhone", "{\"code\":\"1\"}");
        click(now, R.id.tv_code);
        // Once the check passes the code is sent to the new number.
        Host.waitFor(() -> "13900000000".equals(Host.sent("message/sendSms").optString("mobile")));
        ((EditText) now.findViewById(R.id.et_code)).setText("5678");
        click(now, R.id.tv_commit);
        // Binding sends the new number and its code, reloads the shop list, stores the new phone
        // on the user and finishes both screens.
        Host.waitFor(now::isFinishing);

        assertEquals("5678", Host.sent("merchantEnter/bindNewPhone").optString("code"));
        assertEquals("13900000000", Host.sent("merchantEnter/bindNewPhone").optString("newMobile"));
        assertEquals("5", Host.sent("merchantEnter/getShopList").optString("ruIdParam"));
        assertEquals("13900000000", UserInfoUtils.getInstans(now).getUserBean().getPhone());
        assertTrue(old.isFinishing());
    }
}

package com.lenovo.SmartOffice.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.activity.login.LoginNewActivity;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import io.rong.imlib.RongIMClient;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** B1-B4: signing in, re-login after a kick, the first-use role choice and creating a micro-station. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoginJobsTest {

    @Before
    public void setUp() {
        Host.start();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedInAccountLogsInToItsShopAndOpensTheMainScreen() {
        LenovoIDApi.signIn(RuntimeEnvironment.getApplication(), "13800000000", "10086");
        Backend.answer("login-server/login", "{\"code\":\"200\",\"data\":{\"token\":\"tk\",\"ryToken\":\"ry\",\"username\":\"13800000000\",\"userInfo\":{\"name\":\"张三\"}}}");
        Host.answer("merchantEnter/getShopList", "{\"code\":\"1\",\"data\":{\"hrefType\":2,\"seller\":[{\"shopName\":\"甲微站\",\"isCheck\":1,\"appRoleList\":[\"101\"]}]}}");
        Host.answer("merchantEnter/bindPush", "{\"code\":\"1\"}");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_main_click_im).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(main, LoginActivity.class)).setup().get();
        Intent sdk = next(login, LoginNewActivity.class);
        LoginNewActivity page = Robolectric.buildActivity(LoginNewActivity.class, sdk).setup().get();
        Host.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(login).receiveResult(sdk, Activity.RESULT_OK, null);
        Host.waitFor(login::isFinishing);

        assertEquals("13800000000", Host.sent("merchantEnter/getShopList").optString("mobile"));
        assertEquals("10086", Host.sent("merchantEnter/getShopList").optString("lenovoId"));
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
        shadowOf(login).receiveResult(sdk, expectedResult, null);
        return login;
    }

    @Test
    public void notSignedInOrRefusedLoginsEndWithoutAUser() {
        Application app = RuntimeEnvironment.getApplication();
        LenovoIDApi.setLogout(app);
        LoginActivity login = loginThroughThePage(Activity.RESULT_CANCELED);
        assertTrue(login.isFinishing());
        assertEquals(0, Host.count("login-server/login"));

        LenovoIDApi.signIn(app, "13800000000", "10086");
        Backend.answer("login-server/login", "{\"code\":\"401\",\"message\":\"无权限\",\"data\":{}}");
        login = loginThroughThePage(Activity.RESULT_CANCELED);
        assertTrue(login.isFinishing());
        assertEquals(LenovoIDApi.LoginStatus.OFFLINE, LenovoIDApi.getStatus(app));

        LenovoIDApi.signIn(app, "13800000000", "10086");
        Backend.answer("login-server/login", "{\"code\":\"200\",\"data\":{\"token\":\"tk\",\"userInfo\":{\"name\":\"张三\"}}}");
        Host.answer("merchantEnter/getShopList", "{\"code\":\"0\",\"msg\":\"账号已停用\"}");
        login = loginThroughThePage(Activity.RESULT_OK);
        Host.waitFor(() -> "账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoUtils.getInstans(app).getBoolean("IS_LOGIN"));
    }

    private LoginSingleDialogActivity kicked() {
        Application app = RuntimeEnvironment.getApplication();
        RongIMClient.registerToken("ry-13800000000", "u1");
        SharedPreferencesUtils.getInstance(app).put("user_info", "{\"ryToken\":\"ry-13800000000\",\"userInfo\":{\"id\":\"u1\"}}");
        UserInfoUtils.getInstans(app).setData("IS_LOGIN", true);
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
        Host.waitFor(dialog::isFinishing);
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        assertTrue(UserInfoUtils.getInstans(dialog).getBoolean("IS_LOGIN"));
    }

    @Test
    public void kickedOfflineUserLogsOutIntoGuestMode() {
        LoginSingleDialogActivity dialog = kicked();
        dialog.findViewById(R.id.negativeButton).performClick();
        Intent main = next(dialog, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(dialog.isFinishing());
        assertFalse(UserInfoUtils.getInstans(dialog).getBoolean("IS_LOGIN"));
        assertTrue(UserInfoUtils.getInstans(dialog).getRole().containsKey("105004"));
        Host.waitFor(() -> Host.count("merchantEnter/exitPush") > 0);
    }
}

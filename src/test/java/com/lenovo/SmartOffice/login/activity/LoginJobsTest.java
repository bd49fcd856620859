package com.lenovo.SmartOffice.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.activity.login.LoginNewActivity;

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
}

package com.lenovo.SmartOffice.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** K1-K4: the workbench tab, its H5 modules, share records and my demand orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WorkbenchJobsTest {

    @Before
    public void setUp() {
        Host.start();
    }

    static void logIn(boolean login, int check) {
        UserInfoUtils user = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        UserInfoBean bean = new UserInfoBean();
        bean.setAppKey("KEY1");
        bean.setPhone("13800000000");
        bean.setRuId("77");
        user.setUserBean(bean);
        user.setData("IS_LOGIN", login);
        user.setData("IS_CHECK", check);
    }

    private static final String GRID = "{\"code\":\"1\",\"data\":[{\"groupName\":\"微站管理\",\"list\":["
            + "{\"flag_url\":\"1\",\"model_name\":\"共享\",\"jump_type\":1},"
            + "{\"flag_url\":\"2\",\"model_name\":\"维保询价单\",\"jump_type\":1},"
            + "{\"flag_url\":\"https://web.example/wb.html\",\"model_name\":\"维保询价\",\"jump_type\":2}]}]}";

    private MainActivity workbench() {
        Host.answer("wkcs/getAll", GRID);
        Host.answer("appWb/consoleRedHot", "{\"code\":\"1\",\"data\":1}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_main_click4).performClick();
        shows(() -> Host.count("appWb/consoleRedHot") > 0 && main.findViewById(R.id.m_grid) != null
                && ((RecyclerView) main.findViewById(R.id.m_grid)).getChildCount() == 3);
        return main;
    }

    /** Waits while the screen lays itself out (frames run as the clock moves). */
    static void shows(BooleanSupplier condition) {
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The grid ignores a second tap within a second of the first (on the wall clock). */
    static void pause() {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String click(Activity main, int position) {
        pause();
        RecyclerView grid = main.findViewById(R.id.m_grid);
        grid.getChildAt(position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void workbenchOpensNativeAndWebModules() {
        logIn(true, 1);
        MainActivity main = workbench();
        assertEquals("共享", ((android.widget.TextView) ((RecyclerView) main.findViewById(R.id.m_grid)).getChildAt(0).findViewById(R.id.m_content)).getText().toString());
        shows(() -> ((RecyclerView) main.findViewById(R.id.m_grid)).getChildAt(1).findViewById(R.id.rl_dot).getVisibility() == View.VISIBLE);
        assertEquals("com.lenovo.SmartOffice.workbench.activity.SharedListActivity", click(main, 0));
        assertEquals("com.lenovo.SmartOffice.enquiry.order.EnquiryOrderListActivity", click(main, 1));
        pause();
        ((RecyclerView) main.findViewById(R.id.m_grid)).getChildAt(2).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("com.lenovo.SmartOffice.workbench.activity.WorkWebActivity", web.getComponent().getClassName());
        assertEquals("https://web.example/wb.html?isAppClick=1&appKey=KEY1&phone=13800000000&ruId=77", web.getStringExtra("url"));
    }

    @Test
    public void workbenchGatesOnLoginAndCheck() {
        logIn(false, 1);
        MainActivity main = workbench();
        assertEquals("com.lenovo.SmartOffice.login.activity.LoginActivity", click(main, 1));
        logIn(true, 0);
        assertEquals(null, click(main, 1));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Checks what MyApp sets up when the application is created: its singleton, the device id, and a
 * connection-status listener. With LazyApplication ON, Robolectric builds the application only
 * when it is first requested. So the getApplication() call in setUp, made after Host.start(), is
 * what creates MyApp.
 */
package com.lenovo.SmartOffice.axianniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.login.activity.LoginSingleDialogActivity;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The application sets itself up as the app's main process: device id, IM status listener. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyAppTest {

    private Application app;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void deviceIdFallsBackToTheAndroidIdWithoutAdvertisingOrPhoneId() {
        assertSame(app, MyApp.getInstance());
        // The expected value is the fixed 16-character id the application settles on in this
        // environment.
        assertEquals("5f0c1a2b3d4e6f70", MyApp.deviceId);
    }

    @Test
    public void kickedOfflineOpensTheReLoginDialogAndKeepsTheStatus() {
        RongIMClient.kickOffline();
        // The status callback's work reaches the main looper as posted tasks, so the looper is
        // idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSingleDialogActivity.class.getName(), started.getComponent().getClassName());
        // The status is stored as the decimal string of the enum's getValue(). The empty default
        // makes a missing entry fail the comparison.
        assertEquals(String.valueOf(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()),
                SharedPreferencesUtils.getInstance(app).get(Constants.CONNECTIONSTATUS, ""));
    }
}

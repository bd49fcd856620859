/*
 * Pins down how StartActivity reacts to the version reply. A reply that leads straight on, or no
 * reply at all, stores role key 105004 and moves to RoleSelect1Activity after the splash. A newer
 * version shows an update dialog whose decline button is hidden when isNeed is 1. A refusal shows
 * the server message as a toast and stays on the splash. launch() queues the reply, builds the
 * screen and checks the request's platform field; pastSplash() moves the main looper three seconds
 * so the splash delay can elapse.
 */
package com.lenovo.SmartOffice.axianniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.axianniu.activity.StartActivity;
import com.lenovo.SmartOffice.login.activity.RoleSelect1Activity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A1: the launch screen's version check. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartActivityTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Fails early if the version request was never sent or did not carry platform "2".
     */
    private StartActivity launch(String answer) {
        Host.answer("index/getVersionInfo", answer);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Host.waitFor(() -> Host.count("index/getVersionInfo") > 0);
        assertEquals("2", Host.sent("index/getVersionInfo").optString("platform"));
        return start;
    }

    private static void pastSplash() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void currentVersionOpensTheFirstUseRoleChoiceAsGuest() {
        // Version 1000 with isNeed 0 brings up no dialog and leads straight to the role choice.
        StartActivity start = launch("{\"code\":\"1\",\"data\":{\"version\":1000,\"isNeed\":0}}");
        Host.waitFor(() -> UserInfoUtils.getInstans(start).getRole().containsKey("105004")); // the answer, before the clock moves on to the retry
        Host.waitFor(() -> {
            pastSplash();
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        assertEquals(RoleSelect1Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // After starting the role choice, the splash finishes itself.
        assertTrue(start.isFinishing());
        assertTrue(UserInfoUtils.getInstans(start).getRole().containsKey("105004"));
    }

    @Test
    public void failedVersionRequestStillStartsAsGuest() {
        // No reply is queued for the version path here, yet the launch still stores 105004 and
        // reaches the role choice.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Host.waitFor(() -> UserInfoUtils.getInstans(start).getRole().containsKey("105004"));
        Host.waitFor(() -> {
            pastSplash();
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        assertEquals(RoleSelect1Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksToUpdateAndAForcedOneCannotBeDeclined() {
        // Version 1001 brings up the update dialog with versionMsg as its message. With isNeed 1,
        // the negative button is GONE, so the user cannot decline.
        StartActivity start = launch("{\"code\":\"1\",\"data\":{\"version\":1001,\"isNeed\":1,\"versionMsg\":\"新版本\",\"appUrl\":\"https://api.example/app.apk\"}}");
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Even after the splash delay, nothing is started while the forced update dialog is
        // showing.
        pastSplash();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBeDeclinedIntoGuestMode() {
        StartActivity start = launch("{\"code\":\"1\",\"data\":{\"version\":1001,\"isNeed\":0,\"versionMsg\":\"新版本\"}}");
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Declining an optional update falls back to the same path as a current version and ends
        // at RoleSelect1Activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.waitFor(() -> {
            pastSplash();
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        assertEquals(RoleSelect1Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedAnswerStaysOnTheSplash() {
        StartActivity start = launch("{\"code\":\"0\",\"msg\":\"系统维护中\"}");
        Host.waitFor(() -> "系统维护中".equals(ShadowToast.getTextOfLatestToast()));
        // With code "0", the screen neither starts another activity nor finishes after the splash
        // delay.
        pastSplash();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
    }
}

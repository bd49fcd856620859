/*
 * Checks that LoginUtils reads the IS_LOGIN flag stored through UserInfoUtils. For a guest,
 * goLogin returns false and starts LoginActivity from the given activity; for a signed-in user it
 * returns true and starts nothing.
 */
package com.lenovo.SmartOffice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lenovo.SmartOffice.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginUtilsTest {

    @Test
    public void guestIsSentToLoginAndSignedInUserPasses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // LoginUtils decides from this stored flag, so setting it is enough to make the activity a
        // guest.
        UserInfoUtils.getInstans(activity).setData(UserInfoUtils.IS_LOGIN, false);

        assertFalse(LoginUtils.isLogin(activity));
        assertFalse(LoginUtils.goLogin(activity));
        // goLogin's side effect is an intent started from the passed activity, which the shadow
        // records.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        UserInfoUtils.getInstans(activity).setData(UserInfoUtils.IS_LOGIN, true);
        assertTrue(LoginUtils.isLogin(activity));
        assertTrue(LoginUtils.goLogin(activity));
        // Signed in, no activity is started, so the shadow's queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

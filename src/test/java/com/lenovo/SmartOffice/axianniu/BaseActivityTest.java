/*
 * Checks two server replies that interrupt whichever screen is open. Code 2 shows a removal notice
 * and leads to choosing another shop; code 3 reports a role change, reloads the role list and
 * restarts MainActivity. Each test queues the reply on the version path and launches StartActivity
 * through replyWith(), which waits for the resulting AlertDialog. The test then queues the
 * follow-up endpoint before tapping the positive button, so the request that tap fires already has
 * its answer.
 */
package com.lenovo.SmartOffice.axianniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.StartActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A3: a reply with code 2 to 6 on the AES channel reaches BaseActivity's receiver on whichever
 * screen is showing (here the launch screen's version request).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BaseActivityTest {

    /**
     * The stored user supplies two values used later: the shop name placed into the removal
     * message, and the phone that the shop-list request sends as its mobile field.
     */
    @Before
    public void setUp() {
        Host.start();
        UserInfoBean user = new UserInfoBean();
        user.setShopName("测试微站");
        user.setPhone("13800000000");
        UserInfoUtils.getInstans(RuntimeEnvironment.getApplication()).setUserBean(user);
    }

    /**
     * Returns once any AlertDialog exists; callers then read that dialog through
     * ShadowAlertDialog.getLatestAlertDialog().
     */
    private StartActivity replyWith(String reply) {
        Host.answer("index/getVersionInfo", reply);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return start;
    }

    @Test
    public void removedFromTheShopPicksAnotherShop() {
        replyWith("{\"code\":2,\"msg\":\"移除\"}");
        AlertDialog removed = ShadowAlertDialog.getLatestAlertDialog();
        // Worked example: the stored shop name 测试微站 is inserted between 您所在的 and ,已被管理员移除。 to form
        // the expected message.
        assertEquals("您所在的测试微站,已被管理员移除。", shadowOf(removed).getMessage().toString());
        Host.answer("merchantEnter/getShopList", "{\"code\":\"1\",\"data\":{\"seller\":[{\"shopName\":\"甲\"},{\"shopName\":\"乙\"}]}}");
        removed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The shop picker is a plain Dialog rather than an AlertDialog. So the wait looks for a
        // latest dialog that is no longer the removal alert and is showing.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != removed && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13800000000", Host.sent("merchantEnter/getShopList").optString("mobile"));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming with no shop chosen only shows the 请选择店铺 toast and leaves the picker open.
        picker.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
    }

    @Test
    public void roleChangeReloadsRolesAndRestartsTheMainScreen() {
        StartActivity start = replyWith("{\"code\":3,\"msg\":\"您的角色已变更\"}");
        AlertDialog changed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的角色已变更", shadowOf(changed).getMessage().toString());
        // The new list lacks 105004, and the final check expects that key to be gone from the
        // stored roles after the reload.
        Host.answer("merchantEnter/appRoleList", "{\"code\":\"1\",\"data\":[\"101\",\"103003\"]}");
        changed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals("1", Host.sent("merchantEnter/appRoleList").optString("type"));
        Intent restart = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent targets MainActivity and carries the int extra tag with the value 2.
        assertEquals(2, restart.getIntExtra("tag", 0));
        assertTrue(UserInfoUtils.getInstans(start).getRole().containsKey("103003"));
        assertFalse(UserInfoUtils.getInstans(start).getRole().containsKey("105004"));
    }
}

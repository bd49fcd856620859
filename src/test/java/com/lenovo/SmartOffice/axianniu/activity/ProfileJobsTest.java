/*
 * Reaches the personal info screen the way a user would, then edits the avatar and the nickname
 * there. setUp stores a signed-in user and queues a companyInfo reply, then opens the Mine tab and
 * waits until the shop name is shown. It then taps the info row and builds UpdateUserInfoActivity
 * from the intent that tap started. Each edit is expected to send both merchantEnter/editHeaderUrl
 * and appYunXin/updateUinfo with the same new value. So the tests queue both replies and wait for
 * the updateUinfo request.
 */
package com.lenovo.SmartOffice.axianniu.activity;

import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.click;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.next;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.login.activity.LoginJobsTest;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.home.activity.AptitudeDetailsActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.io.IOException;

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

/** B7: the user's avatar and nickname, from the Mine tab's personal info row. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ProfileJobsTest {

    private UpdateUserInfoActivity info;

    @Before
    public void setUp() {
        Host.start();
        LoginJobsTest.reset();
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        UserInfoUtils userInfo = UserInfoUtils.getInstans(RuntimeEnvironment.getApplication());
        userInfo.setUserBean(user);
        // IS_LOGIN true puts the Mine tab on its signed-in layout; with false, the tab shows a
        // login prompt instead.
        userInfo.setData("IS_LOGIN", true);
        userInfo.setData("IS_CHECK", 1);
        Host.answer("merchantEnter/companyInfo", "{\"code\":\"1\",\"data\":{\"shopName\":\"甲微站\",\"userName\":\"张三\","
                + "\"userImg\":\"https://images.storage.example/app/head.png\",\"qInfo\":\"1\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.m_main_click5));
        // Before the company data arrives, the info row only shows a refresh toast, so the wait is
        // on the shop name appearing.
        Host.waitFor(() -> "甲微站".equals(((TextView) main.findViewById(R.id.tv_company_name)).getText().toString()));
        click(main.findViewById(R.id.ll_user_info));
        // next() returns the intent the row tap started, and building from it gives the info
        // screen the same extras.
        info = Robolectric.buildActivity(UpdateUserInfoActivity.class, next(main, UpdateUserInfoActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        LoginJobsTest.reset();
    }

    @Test
    public void userChangesTheAvatar() throws IOException {
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        Host.answer("merchantEnter/editHeaderUrl", "{\"code\":\"1\"}");
        Host.answer("appYunXin/updateUinfo", "{\"code\":\"1\"}");
        // The url sent to editHeaderUrl is expected under the same storage prefix as userImg in
        // the companyInfo reply. That same url is expected as the icon field of updateUinfo.
        pickImage(info, info.findViewById(R.id.ll_update_head));
        Host.waitFor(() -> Host.count("appYunXin/updateUinfo") > 0);
        String url = Host.sent("merchantEnter/editHeaderUrl").optString("url");
        assertTrue(url, url.startsWith("https://images.storage.example/app/"));
        assertEquals("修改头像成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(url, Host.sent("appYunXin/updateUinfo").optString("icon"));

        // The qualification row is expected to be visible for this user, whose companyInfo reply
        // carries qInfo "1"; tapping it starts AptitudeDetailsActivity.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_qualification_info).getVisibility());
        click(info, R.id.ll_qualification_info);
        next(info, AptitudeDetailsActivity.class);
    }

    @Test
    public void nicknameMustBeShortAndPlain() {
        Host.answer("merchantEnter/editHeaderUrl", "{\"code\":\"1\"}");
        Host.answer("appYunXin/updateUinfo", "{\"code\":\"1\"}");
        click(info, R.id.ll_user_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The nickname dialog opens prefilled with the current name from the info screen.
        EditText name = dialog.findViewById(R.id.et_content);
        assertEquals("张三", name.getText().toString());
        // Three inputs are rejected: one containing @, one eleven characters long, and a single
        // space. Each gets the same toast, and the check after the loop confirms none reached the
        // backend.
        for (String bad : new String[]{"张三@家", "一二三四五六七八九十一", " "}) {
            name.setText(bad);
            click(dialog.findViewById(R.id.tv_save));
            assertEquals(bad, "您输入昵称不合法", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, Host.count("merchantEnter/editHeaderUrl"));
        // A name mixing letters, an underscore and a digit is accepted. It goes out in both
        // requests, the success toast appears, the info screen's name updates and the dialog
        // closes.
        name.setText("李四_2");
        click(dialog.findViewById(R.id.tv_save));
        Host.waitFor(() -> Host.count("appYunXin/updateUinfo") > 0);
        assertEquals("李四_2", Host.sent("merchantEnter/editHeaderUrl").optString("userName"));
        assertEquals("李四_2", Host.sent("appYunXin/updateUinfo").optString("name"));
        assertEquals("修改昵称成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("李四_2", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertFalse(dialog.isShowing());
    }
}

/*
 * Robolectric tests for the password reset screens: entering a phone number, typing the code,
 * setting the new password twice, and picking a country code. LoginJobsTest.next takes each step's
 * Intent, and the test builds it into the next activity itself, so the screens are checked one
 * after another in the order a user meets them. LoginJobsTest.reset runs both before and after
 * each test, so whatever it clears does not carry over between tests.
 */
package com.lenovo.thinkplus.activity.login;

import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.next;
import static com.lenovo.SmartOffice.login.activity.LoginJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.login.activity.LoginJobsTest;
import com.lenovo.thinkplus.R;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** B8: the IM module's password reset screens (their requests were never written, so all runs on the device). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PasswordResetJobsTest {

    @Before
    public void setUp() {
        Host.start();
        LoginJobsTest.reset();
    }

    @After
    public void tearDown() {
        LoginJobsTest.reset();
    }

    /**
     * Reads a view's text by id; a view that is not a TextView fails with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneThenCodeThenTwoEqualPasswords() throws InterruptedException {
        ForgetAdPwdActivity forget = Robolectric.buildActivity(ForgetAdPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetAdPwdActivity.class)).setup().get();
        assertEquals("请检查手机号", text(forget, R.id.tv_title));
        forget.findViewById(R.id.btn_next).performClick();
        // Idling the main looper lets a posted toast be recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        EditText phone = forget.findViewById(R.id.et_content);
        // Seven digits leave btn_next disabled, while the full eleven-digit number enables it.
        phone.setText("1380000");
        assertFalse(forget.findViewById(R.id.btn_next).isEnabled());
        phone.setText("13800000000");
        assertTrue(forget.findViewById(R.id.btn_next).isEnabled());
        forget.findViewById(R.id.btn_next).performClick();
        // A showing dialog is expected from the tap before the Intent to SendPhoneCodeActivity is
        // taken.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent code = next(forget, SendPhoneCodeActivity.class);

        SendPhoneCodeActivity send = Robolectric.buildActivity(SendPhoneCodeActivity.class, code).setup().get();
        // The code screen puts its prefix before the number it was given, so 13800000000 must have
        // come through the Intent.
        assertEquals("发送验证码13800000000", text(send, R.id.tv_phone));
        assertFalse(send.findViewById(R.id.tv_sign_code_time).isEnabled());
        // This is a real sleep, not a looper idle.
        Thread.sleep(300); // a user takes longer than the 300 ms that screen jumps are kept apart
        ViewGroup boxes = send.findViewById(R.id.codeView);
        // Each box gets one digit by its position; with six boxes the code typed would be 123456.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(String.valueOf(i + 1));
        }
        // The error line becomes visible, yet the screen still moves on to SetPwdActivity and
        // passes on the phone in bundleParam.
        assertEquals(View.VISIBLE, send.findViewById(R.id.tv_code_error).getVisibility());
        Intent set = next(send, SetPwdActivity.class);
        assertEquals("13800000000", set.getBundleExtra("bundleParam").getString("phone"));

        SetPwdActivity pwd = Robolectric.buildActivity(SetPwdActivity.class, set).setup().get();
        // Each row holds the password, the repeat and the toast expected: both empty, the repeat
        // missing, and a repeat that differs in its last digit.
        String[][] cases = {{"", "", "请输入密码"}, {"abc123", "", "请再次输入密码"}, {"abc123", "abc124", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            ((EditText) pwd.findViewById(R.id.et_pwd)).setText(c[0]);
            ((EditText) pwd.findViewById(R.id.et_again_pwd)).setText(c[1]);
            pwd.findViewById(R.id.btn_complete).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void countryPickerSearchesAndAnswersItsCaller() {
        // This activity is built without an Intent of its own, unlike the one in the first test.
        ForgetAdPwdActivity forget = Robolectric.buildActivity(ForgetAdPwdActivity.class).setup().get();
        forget.findViewById(R.id.ll_phone_code).performClick();
        Intent pick = next(forget, CountryActivity.class);
        CountryActivity countries = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.lv);
        // More than three rows before filtering and exactly one after typing 美国, so typing narrows
        // the list.
        assertTrue(list.getAdapter().getItemCount() > 3);
        ((EditText) countries.findViewById(R.id.et_search_country)).setText("美国");
        assertEquals(1, list.getAdapter().getItemCount());
        View usa = row(list, 0);
        assertEquals("美国", ((TextView) usa.findViewById(R.id.country_name)).getText().toString());
        // Choosing the row sets RESULT_OK and finishes the picker; the result Intent is then
        // handed to the caller here, because Robolectric does not carry it between the two built
        // activities.
        usa.findViewById(R.id.ll_country).performClick();
        assertTrue(countries.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        shadowOf(forget).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("美国", text(forget, R.id.tv_phone_code));
    }
}

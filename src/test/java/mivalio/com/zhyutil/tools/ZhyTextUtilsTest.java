/*
 * Runs the ZhyTextUtils validators under Robolectric with a real Activity and EditText. Each check
 * returns true when the input fails and shows its message as a toast, which ShadowToast reads
 * back.
 */
package mivalio.com.zhyutil.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZhyTextUtilsTest {

    @Test
    public void failedChecksToastTheirMessageAndReturnTrue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZhyTextUtils textUtils = new ZhyTextUtils(activity);
        EditText text = new EditText(activity);

        // Input of only whitespace counts as empty.
        text.setText("  ");
        assertTrue(textUtils.isEmpty(text, "请输入姓名"));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        text.setText("张三");
        assertFalse(textUtils.isEmpty(text, "请输入姓名"));
        assertTrue(textUtils.isEmpty((String) null, "请上传资质图片"));

        // isRight fails, and shows its toast, when its condition is true, so callers pass the
        // failing condition.
        assertTrue(textUtils.isRight(true, "请选择所在城市"));
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        assertFalse(textUtils.isRight(false, "x"));

        text.setText("");
        // An empty field gets the second message, while a non-empty bad number gets the first.
        assertTrue(textUtils.isPhoneError(text, "请输入正确的手机号", "请输入手机号"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits starting with 2 are rejected, while the eleven-digit 13812345678 below
        // passes.
        text.setText("2381234567");
        assertTrue(textUtils.isPhoneError(text, "请输入正确的手机号", "请输入手机号"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        text.setText("13812345678");
        assertFalse(textUtils.isPhoneError(text, "请输入正确的手机号", "请输入手机号"));

        text.setText("a.b@example.com");
        assertFalse(textUtils.isEmailError(text, "请输入联系人电子邮箱号码"));
        // A domain with no dot is rejected.
        text.setText("a.b@example");
        assertTrue(textUtils.isEmailError(text, "请输入联系人电子邮箱号码"));
    }
}

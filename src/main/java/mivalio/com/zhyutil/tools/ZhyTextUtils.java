/*
 * Form checks that each return true when the input fails and show the given message as a VcTost
 * toast on the held Activity, so a caller can stop at the first failing check. Every toast goes
 * through toast(), and the phone check reuses isEmpty and isRight.
 */
package mivalio.com.zhyutil.tools;

import android.app.Activity;
import android.widget.TextView;

import mivalio.com.zhyutil.dialog.VcTost;

/**
 * 表单检查：不通过时提示message并返回true
 */
public class ZhyTextUtils {
    private Activity mActivity;

    public ZhyTextUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * 内容为空（去掉首尾空格后）时提示
     */
    public boolean isEmpty(String text, String message) {
        if (text == null || text.trim().length() == 0) {
            toast(message);
            return true;
        }
        return false;
    }

    public boolean isEmpty(TextView textView, String message) {
        return isEmpty(textView.getText().toString(), message);
    }

    /**
     * 条件成立时提示
     */
    public boolean isRight(boolean isRight, String message) {
        if (isRight) {
            toast(message);
        }
        return isRight;
    }

    /**
     * 手机号为空时提示emptyMessage，不是1开头的11位数字时提示errorMessage
     */
    public boolean isPhoneError(TextView textView, String errorMessage, String emptyMessage) {
        String phone = textView.getText().toString().trim();
        // Emptiness is checked first, so a blank field shows only emptyMessage; "1234567890" has
        // ten digits and gets errorMessage, while "12345678901" passes.
        if (isEmpty(phone, emptyMessage)) {
            return true;
        }
        return isRight(!isPhone(phone), errorMessage);
    }

    /**
     * 邮箱为空或格式不正确时提示
     */
    public boolean isEmailError(TextView textView, String message) {
        String email = textView.getText().toString().trim();
        // An empty field also fails the pattern, so it gets the same message.
        return isRight(!email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"), message);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    private void toast(String message) {
        VcTost.newInstance(mActivity).toast(message);
    }
}

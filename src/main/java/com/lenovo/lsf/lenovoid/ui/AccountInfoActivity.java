/*
 * Builds the account screen from a layout and wires up its rows and buttons. It then starts three
 * background tasks for the current account: user info, security question state and extra info.
 * Those tasks report back through package-level fields and static helpers, which clear task
 * references, set the result, show the default avatar or show a notice dialog. Without a current
 * account the screen closes before any task starts.
 */
package com.lenovo.lsf.lenovoid.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;
import com.lenovo.lsf.lenovoid.data.DataStore;
import com.lenovo.lsf.lenovoid.net.UserInfo;
import com.lenovo.lsf.lenovoid.utility.ResourceUtil;

/**
 * 账号信息页：头像、手机号、邮箱、密保问题，可修改（进入H5页）和退出登录
 */
public class AccountInfoActivity extends Activity {
    String accountName;
    UserInfo userInfo;
    boolean isBound;
    boolean hasSafeQuestion;
    ImageView avatarView;
    TextView phoneText;
    TextView phoneActionText;
    TextView emailText;
    TextView emailActionText;
    TextView safeQuestionActionText;
    View safeQuestionHint;
    View verifyTipView;
    LogoutTask logoutTask;
    private UserInfoLoadTask userInfoLoadTask;
    private SafeQuestionCheckTask safeQuestionCheckTask;
    private UserExtraInfoTask userExtraInfoTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lenovoid_account_info);
        avatarView = findViewById(R.id.lenovoid_avatar);
        phoneText = findViewById(R.id.lenovoid_phone);
        phoneActionText = findViewById(R.id.lenovoid_phone_action);
        emailText = findViewById(R.id.lenovoid_email);
        emailActionText = findViewById(R.id.lenovoid_email_action);
        safeQuestionActionText = findViewById(R.id.lenovoid_safe_question_action);
        safeQuestionHint = findViewById(R.id.lenovoid_safe_question_hint);
        verifyTipView = findViewById(R.id.lenovoid_verify_tip);
        findViewById(R.id.lenovoid_back).setOnClickListener(v -> finish());
        // The phone, email and security question rows share this one listener, which opens
        // AccountH5InfoActivity.
        View.OnClickListener openH5 = v -> startActivity(new Intent(this, AccountH5InfoActivity.class));
        findViewById(R.id.lenovoid_phone_row).setOnClickListener(openH5);
        findViewById(R.id.lenovoid_email_row).setOnClickListener(openH5);
        findViewById(R.id.lenovoid_safe_question_row).setOnClickListener(openH5);
        findViewById(R.id.lenovoid_logout).setOnClickListener(v -> {
            // Each logout tap builds a fresh AccountInfoCallback. The dialog's OK and Cancel
            // buttons forward to its onConfirm and onCancel.
            AccountInfoCallback callback = new AccountInfoCallback(this);
            new AlertDialog.Builder(this)
                    .setMessage(getStringId("lenovoid_logout_confirm"))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onConfirm())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onCancel())
                    .show();
        });
        accountName = DataStore.getCurrentAccount(this);
        // The listeners are already set by this point, but when no account is stored the activity
        // finishes and none of the tasks below run.
        if (accountName == null) {
            finish();
            return;
        }
        // The masked account name shows at once, while the tasks load everything else.
        phoneText.setText(formatAccount(accountName));
        userInfoLoadTask = new UserInfoLoadTask(this, (byte) 0);
        userInfoLoadTask.execute();
        safeQuestionCheckTask = new SafeQuestionCheckTask(this, (byte) 0);
        safeQuestionCheckTask.execute();
        userExtraInfoTask = new UserExtraInfoTask(this, (byte) 0);
        userExtraInfoTask.execute();
    }

    int getStringId(String name) {
        return ResourceUtil.getId(this, "string", name);
    }

    /**
     * 11位手机号中间4位显示为*，如 138****5678；其它账号原样
     */
    String formatAccount(String account) {
        // Only a string of exactly 11 digits starting with 1 is masked, keeping the first three
        // and last four digits. A null, a shorter number or one with a country prefix comes back
        // unchanged.
        if (account != null && account.matches("1[0-9]{10}")) {
            return account.substring(0, 3) + "****" + account.substring(7);
        }
        return account;
    }

    /** 用户信息任务结束 */
    static void clearUserInfoLoadTask(AccountInfoActivity activity) {
        activity.userInfoLoadTask = null;
    }

    /** 密保问题任务结束 */
    static void clearSafeQuestionCheckTask(AccountInfoActivity activity) {
        activity.safeQuestionCheckTask = null;
    }

    /** 附加信息任务结束 */
    static void clearUserExtraInfoTask(AccountInfoActivity activity) {
        activity.userExtraInfoTask = null;
    }

    /** 登录已失效：告知调用方已退出 */
    static void setResultCanceled(AccountInfoActivity activity) {
        // Only the result code is set; the activity stays open until something else finishes it.
        activity.setResult(RESULT_CANCELED);
    }

    /** 显示头像 */
    static void showDefaultAvatar(AccountInfoActivity activity) {
        // The bundled default image goes through AvatarTarget. It is therefore applied on the UI
        // thread, and skipped if the activity is finishing.
        new AvatarTarget(activity).onBitmapLoaded(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.default_user_icon));
    }

    /** 账号通知：标题、内容，有链接时可打开 */
    static void showNoticeDialog(AccountInfoActivity activity, String title, String message, String link) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null);
        // Without a link only Cancel is shown. With a link, OK opens it in whichever app handles
        // ACTION_VIEW for that Uri.
        if (!TextUtils.isEmpty(link)) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        }
        builder.show();
    }
}

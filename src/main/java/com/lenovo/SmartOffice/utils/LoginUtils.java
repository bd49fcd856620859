/*
 * Reads the login flag kept by UserInfoUtils and opens LoginActivity when that flag is unset or
 * false.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lenovo.SmartOffice.login.activity.LoginActivity;

/**
 * 登录判断：未登录时去登录页
 */
public class LoginUtils {

    public static boolean isLogin(Context context) {
        // A missing flag counts as logged out.
        return UserInfoUtils.getInstans(context).getBoolean(UserInfoUtils.IS_LOGIN, false);
    }

    /**
     * @return 已登录返回true；未登录打开登录页并返回false
     */
    public static boolean goLogin(Activity activity) {
        if (isLogin(activity)) {
            return true;
        }
        // The caller is not finished, so on false the caller should drop its own action.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }
}

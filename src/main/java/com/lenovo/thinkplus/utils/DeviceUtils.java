/*
 * Device and input helpers: showing and hiding the soft keyboard, telling whether it or the system
 * bars are shown, reading the app version, the system device id and a per-process random id, and
 * changing the locale of the app resources. The methods stand alone, except that isSystemUiVisible
 * asks NavigationBarUtils and the activity form of hideKeyboard hands on to the view form.
 */
package com.lenovo.thinkplus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {
    /**
     * Made on the first getUuid call and kept for the life of the process; it is not stored, so a
     * new process gets a new value.
     */
    private static String uuid;

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still gives a window token for the keyboard of
            // that window to be hidden.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable and focused first, because showSoftInput acts on the view
        // that has focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void openKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.showSoftInput(view, InputMethodManager.RESULT_SHOWN);
            // toggleSoftInput flips the keyboard state, so calling this while the keyboard is
            // already up can hide it again.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard counts as shown when the visible frame is more than a third shorter than the
     * root view.
     */
    public static boolean isSoftInputShow(Activity activity) {
        // Example: root height 2000 and visible bottom 1200 give 800 > 666, so the keyboard counts
        // as shown; a root not yet laid out has height 0 and gives false.
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        return height > 0 && height - rect.bottom > height / 3;
    }

    /**
     * [0] status bar shown, [1] navigation bar shown.
     */
    public static boolean[] isSystemUiVisible(Window window) {
        boolean[] result = new boolean[]{false, false};
        if (window == null) {
            return result;
        }
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The status bar counts as shown unless the window carries the full-screen flag.
        result[0] = (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int visibility = window.getDecorView().getSystemUiVisibility();
        // The navigation bar counts as shown only when the decor view does not ask to hide it and
        // NavigationBarUtils reports that the device has one.
        result[1] = (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0 && NavigationBarUtils.hasNavigationBar(window.getContext());
        return result;
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string rather than null.
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        // Reads the system ANDROID_ID setting on each call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Synchronized so two threads calling first at once cannot create two different ids.
     */
    public static synchronized String getUuid() {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static void setLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Changes only this context's resources; text already on screen is not reloaded here.
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

/*
 * Drives one cold launch from start to finish and prints the screen it reaches. It queues a
 * version reply that leads straight past the splash, builds StartActivity, and waits for the
 * launch flow to store role key 105004. It then moves the main looper forward one second at a time
 * until the splash starts its next screen. That intent is turned into a class and built as a real
 * activity. The test prints the activity's class name, its added and visible fragments, and every
 * visible non-empty text in its window. Nothing is asserted; the printed trace is the result.
 */
package com.lenovo.SmartOffice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.SmartOffice.axianniu.activity.StartActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The start command (README): does the host's part only. It starts the backend stand-in with the
 * version answer, lets Robolectric create MyApp and launch StartActivity, advances the clock past
 * the splash and prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartApp {

    @Test
    public void start() {
        Host.start();
        Host.answer("index/getVersionInfo",
                "{\"code\":\"1\",\"msg\":\"成功\",\"data\":{\"version\":1000,\"isNeed\":0,\"versionMsg\":\"\",\"appUrl\":\"\"}}");
        // ACTION_MAIN matches a launcher start, and setup() runs create, start and resume, so the
        // version request goes out during this call.
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // the answer stores the guest roles; the clock moves only then, or the 3 s retry would cancel it
        Host.waitFor(() -> UserInfoUtils.getInstans(start).getRole().containsKey("105004"));
        // Each evaluation of the condition moves the clock by one second, so the loop stops at the
        // first step after which a started activity is recorded.
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(start).getNextStartedActivity();
        // The next screen is built from the exact intent the splash sent, so any extras it carries
        // reach that screen.
        Activity main = Robolectric.buildActivity(classOf(next), next).setup().get();
        Host.waitFor(() -> true);
        System.out.println("activity: " + main.getClass().getSimpleName());
        if (main instanceof FragmentActivity) {
            // Tab fragments stay in the manager's list when hidden, so only those that are added
            // and not hidden are printed as the visible tab.
            for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (fragment.isAdded() && !fragment.isHidden()) {
                    System.out.println("tab: " + fragment.getClass().getSimpleName());
                }
            }
        }
        List<String> texts = new ArrayList<>();
        collect(main.getWindow().getDecorView(), texts);
        System.out.println("texts: " + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first walk in child index order that appends the text of each visible, non-empty
     * TextView, including subclasses such as Button and EditText. A view that is GONE or INVISIBLE
     * is skipped together with its whole subtree. So text inside a hidden container never appears,
     * even when the child itself is marked visible.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

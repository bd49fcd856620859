package com.lenovo.SmartOffice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.axianniu.fragment.ClientFragment;
import com.lenovo.SmartOffice.axianniu.fragment.DemandFragment;
import com.lenovo.SmartOffice.axianniu.fragment.MyFragment;
import com.lenovo.SmartOffice.axianniu.fragment.NewHomePage2Fragment;
import com.lenovo.SmartOffice.axianniu.fragment.WorkbenchFragment;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.login.activity.LoginJobsTest;
import com.lenovo.SmartOffice.login.activity.RoleSelect1Activity;
import com.lenovo.thinkplus.activity.login.LoginNewActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The way in from the start on a phone of 360 by 740 dp, with native graphics: the role choice,
 * the main screen's tabs and the sign-in. Each step is a touch at the centre of its control, which
 * must reach that control; every control of each screen reached has a size and lies on the screen
 * (or in a view that scrolls).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void walkFromTheStartByTouch() {
        Host.start();
        RoleSelect1Activity roles = open(LoginJobsTest.launch(RoleSelect1Activity.class), RoleSelect1Activity.class);
        RecyclerView list = roles.findViewById(R.id.m_list);
        touch(roles, list.getChildAt(list.getChildCount() - 1)); // 随便看看
        touch(roles, roles.findViewById(R.id.m_btn));

        MainActivity main = open(LoginJobsTest.next(roles, MainActivity.class), MainActivity.class);
        assertTrue(shown(main) instanceof NewHomePage2Fragment);
        int[] tabs = {R.id.m_main_click2, R.id.m_main_click3, R.id.m_main_click4, R.id.m_main_click5};
        Class<?>[] fragments = {ClientFragment.class, DemandFragment.class, WorkbenchFragment.class, MyFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            touch(main, main.findViewById(tabs[i]));
            assertTrue(fragments[i].isInstance(shown(main)));
            controls(main.getWindow().getDecorView());
        }
        touch(main, main.findViewById(R.id.m_main_click_im)); // a guest is sent to sign in
        LoginActivity login = open(LoginJobsTest.next(main, LoginActivity.class), LoginActivity.class);
        open(LoginJobsTest.next(login, LoginNewActivity.class), LoginNewActivity.class);
    }

    /** Opens the screen that was started, and checks its controls. */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        controls(activity.getWindow().getDecorView());
        return activity;
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    /** Every shown control (a view with a click listener) has a size and lies on the screen. */
    private static void controls(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) {
            assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            if (!scrolls(view)) {
                Rect screen = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
                assertTrue(name(view) + " is off the screen", screen.contains(bounds(view)));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) return true;
        }
        return false;
    }

    /**
     * A finger on the control's centre: the touch must reach it, not a view above it. BaseActivity
     * drops a tap that comes within 150 ms of the one before, so the finger waits till it takes one.
     */
    private static void touch(Activity activity, View control) {
        if (activity instanceof BaseActivity) {
            Host.waitFor(() -> System.currentTimeMillis() - lastTap((BaseActivity) activity) >= 150);
        }
        Rect r = bounds(control);
        View root = control.getRootView();
        View hit = hit(root, r.centerX(), r.centerY());
        assertTrue(name(control) + " is not reached by a touch (" + name(hit) + ")", hit == control || isIn(hit, control));
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long lastTap(BaseActivity activity) {
        try {
            Field last = BaseActivity.class.getDeclaredField("mLastClickTime");
            last.setAccessible(true);
            return last.getLong(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view that takes a touch at (x, y): the last-drawn shown child under it, down to a clickable one. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !bounds(view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean isIn(View view, View group) {
        for (Object p = view == null ? null : view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == group) return true;
        }
        return false;
    }

    private static Rect bounds(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + " " + id;
    }
}

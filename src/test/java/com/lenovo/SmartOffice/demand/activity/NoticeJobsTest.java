/*
 * Drives MainActivity under Robolectric to check that two entries open the notice screen for
 * services that are not available. One entry is on the demand tab, and its notice hides the copy
 * button. The other is a workbench group built from a canned server reply, and its notice shows a
 * web address that the copy button puts on the clipboard. setUp stores a signed-in user in
 * UserInfoUtils before building the activity, and tearDown drains the main looper and clears that
 * data. Each test switches tab, clicks an entry, takes the intent the activity started and builds
 * the notice screen from it.
 */
package com.lenovo.SmartOffice.demand.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.MineJobsTest;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.axianniu.fragment.DemandFragment;
import com.lenovo.SmartOffice.axianniu.fragment.WorkbenchFragment;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;

/** Q1: the notice that a service is not open in the app, from the demand tab and the workbench. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NoticeJobsTest {

    /**
     * Set in setUp and used again in tearDown, so both work on the same application's stored data.
     */
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        UserInfoUtils info = UserInfoUtils.getInstans(app);
        info.setUserBean(user);
        info.setData("IS_LOGIN", true);
        info.setData("IS_CHECK", 1);
        // Built after the user data is stored; setup() takes the activity through create, start
        // and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper before the stored user data is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoUtils.getInstans(app).clearAll();
    }

    /**
     * Clicks, then runs everything the click posted to the main looper, so its effects can be
     * checked as soon as this returns.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the bottom tab with the given id and returns the view of the first fragment of the
     * given class among the manager's fragments; the test fails if there is none.
     */
    private View tab(int click, Class<? extends Fragment> type) {
        click(main.findViewById(click));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void demandEntriesNotYetOpenShowTheNotice() {
        View demand = tab(R.id.m_main_click3, DemandFragment.class);
        click(demand.findViewById(R.id.m_onsite_click));
        Intent open = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the notice activity is built from it to
        // let its extras reach the screen.
        NoServerActivity notice = Robolectric.buildActivity(NoServerActivity.class, open).setup().get();
        assertEquals("该服务暂未开通，敬请期待", text(notice, R.id.m_content));
        assertEquals(View.GONE, notice.findViewById(R.id.m_copy).getVisibility());
    }

    @Test
    public void goodsManagementPointsToTheWebAndCopiesItsAddress() {
        // One group holding one entry is registered as the reply the workbench list is drawn from.
        Host.answer("wkcs/getAll", "{\"code\":\"1\",\"data\":[{\"groupName\":\"微站\",\"list\":[{\"flag_url\":\"6\",\"jump_type\":1,\"model_name\":\"商品管理\"}]}]}");
        View workbench = tab(R.id.m_main_click4, WorkbenchFragment.class);
        RecyclerView groups = workbench.findViewById(R.id.m_list);
        Host.waitFor(() -> groups.getAdapter() != null);
        // View holders exist only after layout, so the outer list, and then the grid inside its
        // first group, are measured and laid out by hand at a fixed size.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 480, 4000);
        RecyclerView grid = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_grid);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NoServerActivity.class.getName(), open.getComponent().getClassName());

        NoServerActivity notice = Robolectric.buildActivity(NoServerActivity.class, open).setup().get();
        assertEquals("商品管理请在web端操作", text(notice, R.id.m_content));
        assertEquals("https://web.example/seller", text(notice, R.id.m_url));
        // The copy button is expected to put the shown address on the clipboard and raise a toast,
        // which ShadowToast records.
        click(notice.findViewById(R.id.m_copy));
        ClipboardManager clipboard = (ClipboardManager) notice.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://web.example/seller", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests for the team screen, which has two tabs loaded from selectMyGroupList: one
 * whose rows can be edited or removed, and one whose rows can be approved. setUp stores a
 * logged-in user with two role codes, answers the member list, and waits until both tabs have
 * requested and bound it; tearDown drains the main looper before clearing the stored user. The
 * tests drive dialogs by clicking and then idling the looper, and check validation toasts and the
 * request bodies recorded by Host.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.fragment.MineJobsTest;
import com.lenovo.SmartOffice.bean.UserInfoBean;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.Team1Fragment;
import com.lenovo.SmartOffice.spare.parts.procurement.fragment.Team2Fragment;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** L7: my team, its approved and pending members, adding, editing, removing and approving one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TeamJobsTest {

    /**
     * One member. adminUserId 9 is what editing sends and id 21 is what approval sends; both tabs
     * receive this same reply.
     */
    private static final String MEMBERS = "{\"code\":\"1\",\"data\":{\"total\":1,\"list\":[{\"adminUserId\":9,\"id\":21,\"userName\":\"赵六\","
            + "\"position\":\"工程师\",\"mobilePhone\":\"13600000000\",\"isReg\":\"已注册\"}]}}";

    private Application app;
    private MyTeamActivity team;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // The user, login flag and roles are stored before the activity is built, so they are
        // already in place when MyTeamActivity is created.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13800000000");
        UserInfoUtils info = UserInfoUtils.getInstans(app);
        info.setUserBean(user);
        info.setData("IS_LOGIN", true);
        info.setRole(Arrays.asList("103003", "103003001"));
        Host.answer("merchantEnter/selectMyGroupList", MEMBERS);
        team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // Both tabs must have sent their own selectMyGroupList request, two in all, and both lists
        // must have adapters before any test reads rows.
        Host.waitFor(() -> Host.count("merchantEnter/selectMyGroupList") == 2 && list(Team1Fragment.class).getAdapter() != null
                && list(Team2Fragment.class).getAdapter() != null);
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs before the stored user is cleared, so nothing queued runs
        // after the clear.
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoUtils.getInstans(app).clearAll();
    }

    /**
     * Looks in the first attached fragment of the tab's type that has a view. It throws rather
     * than returning null, so a missing tab fails at once.
     */
    private RecyclerView list(Class<? extends Fragment> tab) {
        for (Fragment fragment : team.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(R.id.m_list);
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private View row(Class<? extends Fragment> tab, int position) {
        RecyclerView list = list(tab);
        // The list is measured and laid out by hand; without this,
        // findViewHolderForAdapterPosition returns null. The 2000-pixel height leaves room for
        // every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // Idling after the click runs posted work, so dialogs and toasts exist when the next line
        // checks them.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /**
     * The positive button is clicked without idling the looper, so callers wait on its outcome
     * through Host.waitFor.
     */
    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void addingAMemberNeedsAllFieldsAndARole() {
        // The first page is requested with pageNum 1.
        assertEquals("1", Host.sent("merchantEnter/selectMyGroupList").optString("pageNum"));
        assertEquals("赵六", ((TextView) row(Team1Fragment.class, 0).findViewById(R.id.m_name)).getText().toString());

        click(team.findViewById(R.id.m_right));
        Dialog add = ShadowDialog.getLatestDialog();
        // Each step fills one field by resource name, or none, then submits and expects the next
        // toast: name, position, phone, a valid phone, then role. The phone 123 fails the format
        // check.
        String[][] steps = {{null, null, "请输入姓名"}, {"m_name", "孙七", "请输入职位"}, {"m_position", "销售", "请输入手机号"},
                {"m_phone", "123", "请输入正确的手机号"}, {"m_phone", "13500000000", "请选择您的角色"}};
        for (String[] step : steps) {
            // Resource names are resolved to ids at run time, which lets the steps stay as plain
            // strings.
            if (step[0] != null) type(add, app.getResources().getIdentifier(step[0], "id", app.getPackageName()), step[1]);
            click(add.findViewById(R.id.m_btn));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }

        Host.answer("merchantEnter/roleList", "{\"code\":\"1\",\"data\":[{\"roleId\":\"31\",\"roleName\":\"店员\",\"appActionList\":\"a,b\"},"
                + "{\"roleId\":\"32\",\"roleName\":\"技术\",\"appActionList\":\"c\"}]}");
        click(add.findViewById(R.id.m_role));
        // The role picker is a new dialog, so the wait is for the latest dialog to change.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != add);
        Dialog roles = ShadowDialog.getLatestDialog();
        // Confirming before any role is picked is refused with its own toast.
        click(roles.findViewById(R.id.m_ok));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        RecyclerView roleList = roles.findViewById(R.id.m_list);
        roleList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        roleList.layout(0, 0, 480, 1000);
        // Picks the first role, id 31 with actions a,b, which the add request then sends.
        click(roleList.findViewHolderForAdapterPosition(0).itemView);
        click(roles.findViewById(R.id.m_ok));
        assertEquals("店员", ((TextView) add.findViewById(R.id.m_role)).getText().toString());

        Host.answer("merchantEnter/addMyGroupPeople", "{\"code\":\"1\"}");
        click(add.findViewById(R.id.m_btn));
        // The add dialog closes at once. The success toast and a third list request, the refresh,
        // arrive afterwards.
        assertFalse(add.isShowing());
        Host.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && Host.count("merchantEnter/selectMyGroupList") == 3);
        assertEquals("31", Host.sent("merchantEnter/addMyGroupPeople").optString("roleId"));
        assertEquals("a,b", Host.sent("merchantEnter/addMyGroupPeople").optString("appActionList"));
        assertEquals("13500000000", Host.sent("merchantEnter/addMyGroupPeople").optString("mobile"));
    }

    @Test
    public void aMemberIsEditedRemovedAndAPendingOneApproved() {
        // m_more opens a menu dialog offering edit and delete.
        click(row(Team1Fragment.class, 0).findViewById(R.id.m_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.m_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("赵六", ((TextView) edit.findViewById(R.id.m_name)).getText().toString());
        // An empty name is refused with the same toast as when adding.
        type(edit, R.id.m_name, "");
        click(edit.findViewById(R.id.m_btn));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.m_name, "赵六六");
        Host.answer("merchantEnter/editMyGroupPeople", "{\"code\":\"1\"}");
        click(edit.findViewById(R.id.m_btn));
        Host.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", Host.sent("merchantEnter/editMyGroupPeople").optString("adminUserId"));
        assertEquals("赵六六", ((TextView) row(Team1Fragment.class, 0).findViewById(R.id.m_name)).getText().toString());

        click(row(Team1Fragment.class, 0).findViewById(R.id.m_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.m_del));
        // A code 0 reply refuses the delete: its msg is shown as a toast and the row stays.
        Host.answer("merchantEnter/delMyGroupPeople", "{\"code\":\"0\",\"msg\":\"不能删除管理员\"}");
        confirm("确认删除此成员吗?");
        Host.waitFor(() -> "不能删除管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list(Team1Fragment.class).getAdapter().getItemCount());

        Host.answer("merchantEnter/checkMyGroupPeople", "{\"code\":\"1\"}");
        // Approving the pending row sends id 21 with checkResult 2, followed by a third list
        // request, after which the pending tab holds no rows.
        click(row(Team2Fragment.class, 0).findViewById(R.id.m_pass));
        confirm("允许该成员加入您的团队吗？");
        Host.waitFor(() -> Host.count("merchantEnter/checkMyGroupPeople") == 1 && Host.count("merchantEnter/selectMyGroupList") == 3);
        assertEquals("21", Host.sent("merchantEnter/checkMyGroupPeople").optString("adminUserCheckId"));
        assertEquals("2", Host.sent("merchantEnter/checkMyGroupPeople").optString("checkResult"));
        assertEquals(0, list(Team2Fragment.class).getAdapter().getItemCount());
    }
}

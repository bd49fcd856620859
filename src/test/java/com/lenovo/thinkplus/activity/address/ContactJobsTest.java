/*
 * Robolectric tests that drive the contacts screens through their UI: the contacts tab inside
 * HomeActivity, the friend-request list and its detail screen, the search for a colleague by
 * phone, and the person page with its alias and message actions. Each test first sets the server
 * replies with Backend.answer, then builds an activity and taps its views. It then checks the next
 * started Intent, or reads the request body back with ChatJobsTest.lastBody. setUp stores user
 * 10009 and logs the IM client out, so the first test can check that opening the contacts tab
 * connects the IM as that user. tick runs before each tap that opens a screen, and ChatJobsTest
 * calls it too.
 */
package com.lenovo.thinkplus.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.activity.message.ChatJobsTest;
import com.lenovo.thinkplus.activity.message.SingleChatActivity;

import io.rong.imlib.RongIMClient;

import java.time.Duration;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O1, O2: the contacts tab, friend requests, finding a colleague and the person's page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContactJobsTest {

    @Before
    public void setUp() {
        Host.start();
        // a user of their own, whose IM is not connected yet (the IM keeps its state for the whole run)
        ChatJobsTest.storeUser("10009");
        // Because of this logout, the CONNECTED status awaited in
        // contactsTabListsContactsAndLeadsToRequests has to come from the home screen, not from an
        // earlier test's connection.
        RongIMClient.getInstance().logout();
    }

    /** Lets the app's double-click guard pass the next tap. */
    public static void tick() {
        try {
            // The test takes both a real sleep and a one-second looper idle, so enough time has
            // passed on whichever clock the guard reads.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt fails the test at once, so no tap runs before the guard's gap has
            // passed.
            throw new AssertionError(e);
        }
        // Idling for a second also runs any main-thread work that was posted with a delay of up to
        // one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void contactsTabListsContactsAndLeadsToRequests() {
        // Two contacts and a new-request count of 2 are served; the list order and the count are
        // checked below.
        HomeActivity home = openContacts("[{\"name\":\"王五\",\"lenovoId\":\"10003\"},{\"name\":\"李四\",\"lenovoId\":\"10002\"}]", 2);
        assertEquals("通讯录", ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        // setUp logged the IM out, so it is opening the contacts tab that connects it here, and
        // the user id must be the 10009 that storeUser saved.
        Host.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        assertEquals("10009", RongIMClient.getInstance().getCurrentUserId());
        RecyclerView list = home.findViewById(R.id.lv);
        // sorted by pinyin under their letters: 李四 (L) comes before 王五 (W)
        Host.waitFor(() -> ChatJobsTest.shows(list, "李四"));
        // The letter header L shows along with 李四's row.
        assertTrue(ChatJobsTest.shows(list, "L"));
        // The 2 new requests served by openContacts appear as text inside the list.
        Host.waitFor(() -> ChatJobsTest.shows(list, "2"));

        tick();
        // The new-requests row passes the same count on to NewApplyActivity as fricount inside the
        // bundleParam bundle.
        home.findViewById(R.id.ll_new_apply).performClick();
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(NewApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(2, apply.getBundleExtra("bundleParam").getInt("fricount"));

        tick();
        // findContainingItemView climbs from the name's TextView to its whole row, so the tap hits
        // the row and not just the label.
        list.findContainingItemView(ChatJobsTest.find(list, "李四")).performClick();
        Intent person = shadowOf(home).getNextStartedActivity();
        assertEquals(NewPersonDetailActivity.class.getName(), person.getComponent().getClassName());
        // The person page gets the tapped contact's id, 10002 for 李四.
        assertEquals("10002", person.getBundleExtra("bundleParam").getString("lenovoId"));
    }

    @Test
    public void aContactWithoutANameStillLetsTheListLoad() {
        // The first contact has an empty name; the list must still load, and a # header must show
        // beside 李四's row.
        HomeActivity home = openContacts("[{\"name\":\"\",\"lenovoId\":\"10006\"},{\"name\":\"李四\",\"lenovoId\":\"10002\"}]", 0);
        RecyclerView list = home.findViewById(R.id.lv);
        Host.waitFor(() -> ChatJobsTest.shows(list, "李四"));
        assertTrue(ChatJobsTest.shows(list, "#"));
    }

    /** Opens the IM home's contacts tab with these contacts and this many new requests answered. */
    private static HomeActivity openContacts(String contacts, int requests) {
        // Each payload is wrapped in _code 200 and _data; with requests 2 the count reply reads
        // {"_code":200,"_data":2}.
        Backend.answer("address-server/v2/contact/getMyContacts", "{\"_code\":200,\"_data\":" + contacts + "}");
        Backend.answer("address-server/v2/friendRequest/countNewFriendRequests", "{\"_code\":200,\"_data\":" + requests + "}");
        // setup() takes the activity through create, start and resume, so the home screen can
        // begin its requests right away.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tabs = home.findViewById(R.id.ll_rv);
        // The tab bar must hold both items before index 1 is tapped; an earlier tap would find no
        // child at that index.
        Host.waitFor(() -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).findViewById(R.id.item_dialog_ff).performClick();
        return home;
    }

    private static Intent screen(Class<?> type, Bundle bundle) {
        // The screens built in these tests read their arguments from a Bundle under bundleParam,
        // so the hand-built Intent nests the bundle the same way.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bundleParam", bundle);
    }

    @Test
    public void friendRequestIsAgreed() {
        // Two pending requests are served: r1 from 赵六 with a phone number and r2 from 钱七 without
        // one. r1 is agreed to and r2 is rejected below.
        Backend.answer("address-server/v2/friendRequest/getFriendRequests", "{\"_code\":200,\"_data\":[{\"id\":\"r1\","
                + "\"name\":\"赵六\",\"fromLenovoId\":\"10004\",\"message\":\"我是赵六\",\"status\":\"PENDING\",\"fromTelPhone\":\"13900000000\"},"
                + "{\"id\":\"r2\",\"name\":\"钱七\",\"fromLenovoId\":\"10005\",\"message\":\"我是钱七\",\"status\":\"PENDING\"}]}");
        // markAsRead is answered because the red dot at iv_friends_red is expected to turn GONE
        // once the list has been opened.
        Backend.answer("address-server/v2/friendRequest/markAsRead", "{\"_code\":200}");
        Bundle counts = new Bundle();
        counts.putInt("fricount", 1);
        // fricount 1 is passed in just as the contacts tab would pass its count.
        NewApplyActivity requests = Robolectric.buildActivity(NewApplyActivity.class, screen(NewApplyActivity.class, counts)).setup().get();
        RecyclerView list = requests.findViewById(R.id.rv_list);
        // The row must show both the sender's name and the message they sent.
        Host.waitFor(() -> ChatJobsTest.shows(list, "赵六") && ChatJobsTest.shows(list, "我是赵六"));
        Host.waitFor(() -> requests.findViewById(R.id.iv_friends_red).getVisibility() == View.GONE);

        tick();
        list.findContainingItemView(ChatJobsTest.find(list, "赵六")).performClick();
        Intent started = shadowOf(requests).getNextStartedActivity();
        assertEquals(NewApplyDetailActivity.class.getName(), started.getComponent().getClassName());
        // The started Intent is built into a real activity, so the detail screen reads exactly the
        // extras the list passed it.
        NewApplyDetailActivity detail = Robolectric.buildActivity(NewApplyDetailActivity.class, started).setup().get();
        assertEquals("我是赵六", ((TextView) detail.findViewById(R.id.tv_one_value)).getText().toString());
        Button agree = detail.findViewById(R.id.btn_one);
        assertEquals("同意", agree.getText().toString());

        // The agree reply is set just before the tap that sends the request.
        Backend.answer("address-server/v2/friendRequest/agree", "{\"_code\":200}");
        agree.performClick();
        // On success the button's label turns to 已添加, and the body sent must name request r1.
        Host.waitFor(() -> "已添加".equals(agree.getText().toString()));
        assertTrue(ChatJobsTest.lastBody("address-server/v2/friendRequest/agree").contains("r1"));

        // Scrolling to position 1 gets 钱七's row laid out before it is searched for.
        list.scrollToPosition(1);
        Host.waitFor(() -> ChatJobsTest.shows(list, "钱七"));
        tick();
        list.findContainingItemView(ChatJobsTest.find(list, "钱七")).performClick();
        NewApplyDetailActivity other = Robolectric.buildActivity(NewApplyDetailActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup().get();
        Backend.answer("address-server/v2/friendRequest/reject", "{\"_code\":200}");
        // btn_two opens a dialog that asks for a reason; the reject request goes out only when
        // that dialog is sent.
        other.findViewById(R.id.btn_two).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_content)).setText("不认识");
        reason.findViewById(R.id.btn_send).performClick();
        // After a reject, btn_one carries the result text 已拒绝, and the body must name r2.
        Button refused = other.findViewById(R.id.btn_one);
        Host.waitFor(() -> "已拒绝".equals(refused.getText().toString()));
        assertTrue(ChatJobsTest.lastBody("address-server/v2/friendRequest/reject").contains("r2"));
    }

    @Test
    public void colleagueFoundByPhoneGetsAFriendRequest() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isadd", true);
        SearchColleagueActivity search = Robolectric.buildActivity(SearchColleagueActivity.class,
                screen(SearchColleagueActivity.class, bundle)).setup().get();
        EditText phone = search.findViewById(R.id.et_content);
        // Seven digits are too short, so the search is refused with a toast and selectByPhone is
        // never requested, as the count of 0 shows.
        phone.setText("1390000");
        search.findViewById(R.id.btn_cancle).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Host.count("user-server/selectByPhone"));

        Backend.answer("user-server/selectByPhone", "{\"_code\":200,\"_data\":{\"name\":\"赵六\",\"lenovoId\":\"10004\"}}");
        // An 11-digit number passes the check, and the lookup reply lists 赵六.
        phone.setText("13900000000");
        search.findViewById(R.id.btn_cancle).performClick();
        RecyclerView list = search.findViewById(R.id.lv);
        Host.waitFor(() -> ChatJobsTest.shows(list, "赵六"));
        tick();
        list.findContainingItemView(ChatJobsTest.find(list, "赵六")).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(NewPersonDetailActivity.class.getName(), started.getComponent().getClassName());

        // This reply uses code and data rather than _code and _data, and friend false makes the
        // page offer 添加好友.
        Backend.answer("user-server/findUserInfoAndEnterpriseInfoByLenovoId",
                "{\"code\":\"200\",\"data\":{\"friend\":false,\"userInfo\":{\"name\":\"赵六\",\"lenovoId\":\"10004\"}}}");
        NewPersonDetailActivity person = Robolectric.buildActivity(NewPersonDetailActivity.class, started).setup().get();
        Button add = person.findViewById(R.id.btn_voip_chat);
        // Waiting for the name makes sure the user-info reply has been applied before the button's
        // label is read.
        Host.waitFor(() -> ChatJobsTest.shows(person.getWindow().getDecorView(), "赵六"));
        assertEquals("添加好友", add.getText().toString());

        Backend.answer("address-server/v2/friendRequest/sendFriendRequest", "{\"_code\":200}");
        add.performClick();
        // The dialog is sent without editing it; the body must still hold 我是张三, which carries the
        // name 张三 that storeUser saved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        Host.waitFor(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        String sent = ChatJobsTest.lastBody("address-server/v2/friendRequest/sendFriendRequest");
        assertTrue(sent, sent.contains("10004") && sent.contains("我是张三"));
    }

    @Test
    public void aFriendWithAnAliasStillShowsTheName() {
        // The reply carries both the alias 老李 and the name 李四; the page must show the alias and
        // keep the real name in tv_person_name.
        Backend.answer("user-server/findUserInfoAndEnterpriseInfoByLenovoId",
                "{\"code\":\"200\",\"data\":{\"friend\":true,\"userInfo\":{\"name\":\"李四\",\"alias\":\"老李\",\"lenovoId\":\"10002\"}}}");
        Bundle bundle = new Bundle();
        bundle.putString("lenovoId", "10002");
        NewPersonDetailActivity person = Robolectric.buildActivity(NewPersonDetailActivity.class,
                screen(NewPersonDetailActivity.class, bundle)).setup().get();
        Host.waitFor(() -> ChatJobsTest.shows(person.getWindow().getDecorView(), "老李"));
        assertEquals("李四", ((TextView) person.findViewById(R.id.tv_person_name)).getText().toString());
    }

    @Test
    public void friendGetsAnAliasAndAMessage() {
        Backend.answer("user-server/findUserInfoAndEnterpriseInfoByLenovoId",
                "{\"code\":\"200\",\"data\":{\"friend\":true,\"userInfo\":{\"name\":\"李四\",\"lenovoId\":\"10002\"}}}");
        Bundle bundle = new Bundle();
        bundle.putString("lenovoId", "10002");
        bundle.putString("loginName", "李四");
        NewPersonDetailActivity person = Robolectric.buildActivity(NewPersonDetailActivity.class,
                screen(NewPersonDetailActivity.class, bundle)).setup().get();
        // 删除好友 is awaited as the sign that the friend:true reply has been applied.
        Host.waitFor(() -> ChatJobsTest.shows(person.getWindow().getDecorView(), "删除好友"));

        person.findViewById(R.id.iv_more).performClick();
        // The more menu is a PopupWindow, so it is read from the application's shadow and not from
        // the activity.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.lv);
        // Idling lets the menu's RecyclerView lay out its rows before one is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        items.findContainingItemView(ChatJobsTest.find(items, "设置备注")).performClick();
        // The alias screen is started for a result, so its Intent comes from the for-result queue.
        Intent started = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(SetAliasActivity.class.getName(), started.getComponent().getClassName());

        SetAliasActivity alias = Robolectric.buildActivity(SetAliasActivity.class, started).setup().get();
        ((EditText) alias.findViewById(R.id.et_alias)).setText("老李");
        Backend.answer("address-server/v2/contact/editAlias", "{\"_code\":200}");
        // tv_right saves the alias; the screen finishes after editAlias succeeds, and the body
        // must carry 老李.
        alias.findViewById(R.id.tv_right).performClick();
        Host.waitFor(alias::isFinishing);
        assertTrue(ChatJobsTest.lastBody("address-server/v2/contact/editAlias").contains("老李"));

        // The next user-info reply carries the alias, so when the page reloads after the result it
        // shows 老李.
        Backend.answer("user-server/findUserInfoAndEnterpriseInfoByLenovoId",
                "{\"code\":\"200\",\"data\":{\"friend\":true,\"userInfo\":{\"name\":\"李四\",\"alias\":\"老李\",\"lenovoId\":\"10002\"}}}");
        // Robolectric does not carry a result between two activities built on their own, so
        // RESULT_OK is handed to the person page here.
        shadowOf(person).receiveResult(started, Activity.RESULT_OK, null);
        Host.waitFor(() -> ChatJobsTest.shows(person.getWindow().getDecorView(), "老李"));

        tick();
        person.findViewById(R.id.btn_send_message).performClick();
        Intent chat = shadowOf(person).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the friend's id, 10002, under roomId.
        assertEquals("10002", chat.getBundleExtra("bundleParam").getString("roomId"));
    }
}

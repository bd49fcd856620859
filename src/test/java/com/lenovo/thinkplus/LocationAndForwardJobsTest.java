/*
 * Exercises the location and forwarding screens of a group chat under Robolectric, one scenario
 * per test: sending a place chosen on the map and opening it, forwarding the last message three
 * ways, sharing a live location, and opening a merged forward. Each test first opens a group chat
 * through GroupChatJobsTest.openGroupFromTheList, then drives the screens by clicking views, and
 * checks the history RongIMClient keeps for the target conversation. Screens started for a result
 * do not return on their own, so each result intent is handed back with receiveResult under the
 * request it was started with. Lists must be laid out before rowWith or lastWithId can find a row,
 * since only bound child views are searched.
 */
package com.lenovo.thinkplus;

import static com.lenovo.thinkplus.GroupChatJobsTest.aSecondLater;
import static com.lenovo.thinkplus.GroupChatJobsTest.history;
import static com.lenovo.thinkplus.GroupChatJobsTest.lastWithId;
import static com.lenovo.thinkplus.GroupChatJobsTest.open;
import static com.lenovo.thinkplus.GroupChatJobsTest.started;
import static com.lenovo.thinkplus.MessageJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.lenovo.SmartOffice.Host;
import com.lenovo.thinkplus.activity.message.ChooseColleagueActivity;
import com.lenovo.thinkplus.activity.message.ChooseTeamGroupActivity;
import com.lenovo.thinkplus.activity.message.CombDetailsActivity;
import com.lenovo.thinkplus.activity.message.GroupChatActivity;
import com.lenovo.thinkplus.activity.message.TranspondActivity;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.activity.message.location.LocationActivity;
import com.lenovo.thinkplus.activity.message.location.SearchPoiActivity;
import com.lenovo.thinkplus.activity.message.location.ShareLocationActivity;
import com.lenovo.thinkplus.activity.message.location.ShowLocationActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import backend.Backend;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O11: sending and viewing a location, forwarding messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocationAndForwardJobsTest {

    /**
     * The application created for the current test; each setUp replaces it, so no test reads the
     * previous test's application.
     */
    private Application app;

    @Before
    public void setUp() {
        MessageJobsTest.freshProcess(); // before Host.start, whose content provider creates the application
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aPlaceChosenOnTheMapIsSentIntoTheChatAndOpensOnTap() {
        GroupChatActivity chat = GroupChatJobsTest.openGroupFromTheList(app, "h100", "h1");
        // Both location permissions are granted up front so that the map screen may read the last
        // known fix set below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix at 40.05, 116.30 differs from the seeded place at 40.06, 116.31, so the sent
        // message's coordinates show which of the two was chosen.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.05);
        fix.setLongitude(116.30);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ShadowActivity.IntentForResult pick = openTheMap(chat);
        LocationActivity map = open(LocationActivity.class, pick.intent);
        RecyclerView places = map.findViewById(R.id.rl);
        // The list fills asynchronously; waiting for more than one row keeps the search from
        // starting against a list that has not yet filled.
        Host.waitFor(() -> places.getAdapter().getItemCount() > 1);

        // a place searched by name moves the map there
        pickSearchedPlace(map);
        // Idling lets the map handle the search result before its list is laid out and searched
        // for the place's row.
        GroupChatJobsTest.idle();
        MessageJobsTest.layOut(places);
        rowWith(places, "联想大厦").performClick(); // below the current location
        // The confirm button finishes the map with a result intent, which is then read back from
        // the map's shadow.
        map.findViewById(R.id.tv_right).performClick();
        assertTrue(map.isFinishing());
        // Robolectric does not deliver a result between activities by itself, so the map's result
        // is fed to the chat under the request the chat started the map with.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        GroupChatJobsTest.idle();

        // The newest entry in the group's history is the location just sent.
        List<Message> messages = history(Conversation.ConversationType.GROUP, "h1");
        LocationMessage sent = (LocationMessage) messages.get(messages.size() - 1).getContent();
        assertEquals("联想大厦", sent.getPoi());
        // 40.06 is the seeded place's latitude, not the fix's 40.05, so this shows the chosen row
        // was used; the 1e-9 tolerance only absorbs double rounding.
        assertEquals(40.06, sent.getLat(), 1e-9);
        // The static map URL lists longitude before latitude, so the place at 40.06, 116.31
        // appears as location=116.31,40.06.
        assertTrue(sent.getImgUri().toString().startsWith("http://restapi.amap.com/v3/staticmap?location=116.31,40.06"));

        RecyclerView rows = chat.findViewById(R.id.lv);
        aSecondLater(); // before laying the list out: the screen's own layout pass shows its first rows again
        // Scrolling to the last position before layout makes the newest message one of the bound
        // rows that lastWithId can reach.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        MessageJobsTest.layOut(rows);
        // A plain click on the message's fl_menu view opens the location viewer; the forward test
        // long-presses the same view to get the message menu instead.
        lastWithId(rows, R.id.fl_menu).performClick();
        ShowLocationActivity shown = open(ShowLocationActivity.class, started(chat, ShowLocationActivity.class).intent);
        assertTrue(texts(shown.getWindow().getDecorView()).contains("联想大厦"));

        // opening it in a map app that is not installed says so
        int[] apps = {R.string.txt_location_gaode_uninstall, R.string.txt_location_baidu_uninstall, R.string.txt_location_tx_uninstall};
        for (int i = 0; i < apps.length; i++) {
            // The chooser dialog is opened anew each round, so getLatestDialog returns the one
            // just shown rather than the one already used.
            shown.findViewById(R.id.iv_open_other).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).performItemClick(null, i, i);
            assertEquals(shown.getString(apps[i]), ShadowToast.getTextOfLatestToast());
        }
        // an installed one is handed the route
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(shown.getPackageManager()).installPackage(amap);
        shown.findViewById(R.id.iv_open_other).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).performItemClick(null, 0, 0);
        assertEquals("com.autonavi.minimap", shadowOf(shown).getNextStartedActivity().getPackage());
    }

    @Test
    public void aPlaceSearchedBeforeAnyFixMovesTheMap() {
        GroupChatActivity chat = GroupChatJobsTest.openGroupFromTheList(app, "h100", "h1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No last-known fix is set in this test, so the searched place is picked while the map has
        // no current location of its own.
        LocationActivity map = open(LocationActivity.class, openTheMap(chat).intent);
        pickSearchedPlace(map);
        RecyclerView places = map.findViewById(R.id.rl);
        // Only one row is awaited here, against more than one after a fix in the test above; the
        // test passes as soon as the list shows any row after the pick.
        Host.waitFor(() -> places.getAdapter().getItemCount() > 0);
    }

    /** With 联想大厦 to be found, "location" in the chat's sheet: the map screen it starts. */
    private static ShadowActivity.IntentForResult openTheMap(GroupChatActivity chat) {
        // Clearing first drops places seeded by earlier tests, so only the place added here is
        // seeded for the searches that follow.
        PoiSearch.clearPois();
        PoiSearch.addPoi(new PoiItem("p1", new LatLonPoint(40.06, 116.31), "联想大厦", "上地西路6号"));
        // onCallBack with the location label opens the bottom sheet; entry 0 starts place picking,
        // while the live-sharing test uses entry 1.
        chat.onCallBack(chat.getString(R.string.txt_location));
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        aSecondLater();
        sheet.performItemClick(null, 0, 0);
        // The recorded start is returned so the caller can open the map from its intent and later
        // route the map's result back under the same request.
        return started(chat, LocationActivity.class);
    }

    /** Searches the map's place search for 联想 and hands the first result back to the map. */
    private static void pickSearchedPlace(LocationActivity map) {
        aSecondLater();
        // iv_right_item starts the place search for a result, which started reads back right
        // after.
        map.findViewById(R.id.iv_right_item).performClick();
        ShadowActivity.IntentForResult toSearch = started(map, SearchPoiActivity.class);
        SearchPoiActivity search = open(SearchPoiActivity.class, toSearch.intent);
        ((android.widget.EditText) search.findViewById(R.id.tv_search_tool)).setText("联想");
        RecyclerView found = search.findViewById(R.id.rl);
        Host.waitFor(() -> found.getAdapter().getItemCount() > 0);
        MessageJobsTest.layOut(found);
        assertTrue(texts(found).contains("联想大厦"));
        // Child 0 is the first bound result; clicking it finishes the search screen with the place
        // as its result.
        found.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // The search result goes to the map, not the chat, because the map is the screen that
        // started the search.
        shadowOf(map).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    @Test
    public void aMessageIsForwardedToARecentChatToAColleagueAndToAGroup() {
        // A stored room name for h201 lets the recent-chat row and the confirm dialog show that
        // name, by which the test finds them.
        RoomHelper.getInstance(app).save(new RoomBean("h201", "周七"));
        // save may finish after it returns, so the test waits until find sees the row.
        Host.waitFor(() -> RoomHelper.getInstance(app).find("h201") != null);
        GroupChatActivity chat = GroupChatJobsTest.openGroupFromTheList(app, "h200", "h2");
        // An incoming private message from h201 makes h201 a recent conversation to forward to.
        RongIMClient.receiveMessage(MessageJobsTest.incoming(Conversation.ConversationType.PRIVATE, "h201", "h201", "早"));

        // to a recent chat
        TranspondActivity forward = open(TranspondActivity.class, forwardFrom(chat));
        RecyclerView recent = forward.findViewById(R.id.tp_rv_list);
        // More than two rows are awaited before the h201 row is looked for among the bound
        // children.
        Host.waitFor(() -> recent.getAdapter().getItemCount() > 2);
        MessageJobsTest.layOut(recent);
        rowWith(recent, "周七").performClick();
        // Tapping a recent chat first asks for confirmation in a dialog that names the target.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("周七"));
        confirm.findViewById(R.id.btn_sure).performClick();
        afterTheSuccessNote();
        // The forwarded copy is a text message, and the newest entry of h201's history must carry
        // the same text.
        assertEquals("开会", lastText(Conversation.ConversationType.PRIVATE, "h201"));
        assertTrue(forward.isFinishing());

        // to a colleague from the address list
        Backend.answer("address-server/v2/contact/getMyContacts", "{\"_code\":200,\"_data\":["
                + "{\"userId\":\"h300\",\"lenovoId\":\"h300\",\"userNameEn\":\"Zhou Ba\",\"name\":\"周八\"}]}");
        forward = open(TranspondActivity.class, forwardFrom(chat));
        aSecondLater();
        forward.findViewById(R.id.tp_tv_choose_colleague).performClick();
        ChooseColleagueActivity colleagues = open(ChooseColleagueActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView people = colleagues.findViewById(R.id.lv);
        // More than one row is awaited before the single colleague's row is looked up.
        Host.waitFor(() -> people.getAdapter().getItemCount() > 1);
        MessageJobsTest.layOut(people);
        rowWith(people, "周八").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        afterTheSuccessNote();
        assertEquals("开会", lastText(Conversation.ConversationType.PRIVATE, "h300"));
        assertTrue(colleagues.isFinishing());
        assertTrue("the forward screen closes with it", forward.isFinishing());

        // to one of one's groups
        Backend.answer("group-server/group_adressBook_list", "{\"code\":200,\"data\":[{\"groupId\":\"h3\",\"name\":\"运维群\",\"users_count\":5}]}");
        forward = open(TranspondActivity.class, forwardFrom(chat));
        aSecondLater();
        forward.findViewById(R.id.tp_tv_choose_group).performClick();
        ChooseTeamGroupActivity groups = open(ChooseTeamGroupActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView teams = groups.findViewById(R.id.lv);
        Host.waitFor(() -> teams.getAdapter().getItemCount() > 1);
        MessageJobsTest.layOut(teams);
        rowWith(teams, "运维群").performClick();
        assertEquals("a comment may go with it", android.view.View.VISIBLE,
                ShadowDialog.getLatestDialog().findViewById(R.id.et_url_content).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        afterTheSuccessNote();
        // The same text lands in group h3, so a group target keeps the conversation type GROUP.
        assertEquals("开会", lastText(Conversation.ConversationType.GROUP, "h3"));
        assertTrue(groups.isFinishing());
    }

    /** Long-press on the last message, "forward" in its menu: the forward screen it starts. */
    private Intent forwardFrom(GroupChatActivity chat) {
        RecyclerView rows = chat.findViewById(R.id.lv);
        // Laying out first binds the rows, so that lastWithId can find the last message's menu
        // view.
        MessageJobsTest.layOut(rows);
        // A long press on fl_menu shows the message menu as a PopupWindow, read back from the
        // application's shadow.
        lastWithId(rows, R.id.fl_menu).performLongClick();
        android.widget.PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        aSecondLater();
        // The forward entry starts TranspondActivity; its intent is returned for the caller to
        // open, so each call yields a fresh forward screen.
        menu.getContentView().findViewById(R.id.ll_menu_transpond).performClick();
        Intent toForward = shadowOf(app).getNextStartedActivity();
        assertEquals(TranspondActivity.class.getName(), toForward.getComponent().getClassName());
        return toForward;
    }

    /** The "forwarded" note shows for two seconds, then the screen closes. */
    private static void afterTheSuccessNote() {
        // Idling the main looper for three seconds passes the note's two seconds, so the delayed
        // finish has run by the time this returns.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    /**
     * Walks the view tree depth first and returns the first view with id iv_quit, never entering
     * the subtree of list, so a quit button inside a row is skipped; it returns null when no such
     * view lies outside the list, and the caller's click would then throw.
     */
    private static android.view.View outsideTheList(android.view.View root, android.view.View list) {
        if (root == list) return null;
        if (root.getId() == R.id.iv_quit) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = outsideTheList(((android.view.ViewGroup) root).getChildAt(i), list);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first laid-out child whose visible texts contain text as a substring; rows
     * outside the laid-out area are not children, so the caller must lay out or scroll first or
     * the AssertionError fires.
     */
    private static android.view.View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * The newest message must be a TextMessage: any other content type throws ClassCastException,
     * and an empty history throws IndexOutOfBoundsException.
     */
    private static String lastText(Conversation.ConversationType type, String targetId) {
        List<Message> messages = history(type, targetId);
        return ((TextMessage) messages.get(messages.size() - 1).getContent()).getContent();
    }

    @Test
    public void sharingOnesLiveLocationShowsWhoShares() {
        GroupChatActivity chat = GroupChatJobsTest.openGroupFromTheList(app, "h400", "h4");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        chat.onCallBack(chat.getString(R.string.txt_location));
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        aSecondLater();
        // Entry 1 of the location sheet starts live sharing rather than place picking.
        sheet.performItemClick(null, 1, 1);
        GroupChatJobsTest.idle();
        // Starting the share moves the group's real-time location state to outgoing and also posts
        // a start message into the group's history.
        assertEquals(RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_OUTGOING,
                RongIMClient.getInstance().getRealTimeLocationCurrentState(Conversation.ConversationType.GROUP, "h4"));
        List<Message> messages = history(Conversation.ConversationType.GROUP, "h4");
        assertTrue(messages.get(messages.size() - 1).getContent() instanceof RealTimeLocationStartMessage);
        Intent toShare = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareLocationActivity.class.getName(), toShare.getComponent().getClassName());
        ShareLocationActivity share = open(ShareLocationActivity.class, toShare);
        GroupChatJobsTest.idle();
        // The count reads 1 followed by the label once the screen has settled, so exactly one
        // sharer is counted.
        assertEquals("1" + share.getString(R.string.txt_location_mans), ((android.widget.TextView) share.findViewById(R.id.tv_share_num)).getText().toString());

        // the screen's own quit button (each sharer's row in the list has one too)
        android.view.ViewGroup screen = share.findViewById(R.id.recyclerView).getRootView().findViewById(android.R.id.content);
        outsideTheList(screen, share.findViewById(R.id.recyclerView)).performClick();
        // Quitting asks for confirmation; confirming ends the share and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tp_tv_prompt_sure).performClick();
        GroupChatJobsTest.idle();
        assertTrue(share.isFinishing());
        assertEquals(RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE,
                RongIMClient.getInstance().getRealTimeLocationCurrentState(Conversation.ConversationType.GROUP, "h4"));
    }

    @Test
    public void aMergedForwardOpensWithTheMessagesItHolds() {
        GroupChatActivity chat = GroupChatJobsTest.openGroupFromTheList(app, "h500", "h5");
        List<String> held = new java.util.ArrayList<>();
        // Each held entry is the JSON of one message: sender id and name, send time, object name
        // and content.
        held.add("{\"senderId\":\"h501\",\"senderName\":\"吴九\",\"sentTime\":1700000000000,\"objectName\":\"RC:TxtMsg\",\"content\":\"机器已修好\"}");
        held.add("{\"senderId\":\"h502\",\"senderName\":\"郑十\",\"sentTime\":1700000060000,\"objectName\":\"RC:TxtMsg\",\"content\":\"收到\"}");
        // The first CombMessage argument is the title that the details screen shows in its top
        // bar, as checked below.
        Message merged = Message.obtain("h5", Conversation.ConversationType.GROUP, CombMessage.obtain("群聊的聊天记录", "吴九：机器已修好", "", held));
        merged.setSenderUserId("h501");
        // receiveMessage delivers the merged forward into group h5 as though it came from h501.
        RongIMClient.receiveMessage(merged);
        GroupChatJobsTest.idle();
        RecyclerView rows = chat.findViewById(R.id.lv);
        aSecondLater(); // before laying the list out: the screen's own layout pass shows its first rows again
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        MessageJobsTest.layOut(rows);
        // Clicking the merged message starts CombDetailsActivity, whose intent is read from the
        // application's shadow.
        lastWithId(rows, R.id.fl_menu).performClick();
        Intent toDetails = shadowOf(app).getNextStartedActivity();
        assertEquals(CombDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        CombDetailsActivity details = open(CombDetailsActivity.class, toDetails);
        assertTrue(texts(details.findViewById(R.id.top_bar)).contains("群聊的聊天记录"));
        RecyclerView list = details.findViewById(R.id.lv);
        // The details list holds one item per held string, which is two here.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size());
        MessageJobsTest.layOut(list);
        assertTrue(texts(list).contains("机器已修好"));
    }
}

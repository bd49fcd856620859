/*
 * Tests the conversation list and the notifications for incoming messages: listing and opening a
 * chat from the IM tab, notifying only in the background and outside quiet hours, turning pushed
 * messages into notifications, showing the not-disturb bar on broadcasts, and picking a chat to
 * share a product into. The static helpers here are shared with the other job tests: freshProcess
 * resets process-wide statics before Host.start, signIn stores a login and IM token for a user,
 * incoming builds a received text message, and layOut and texts bind list rows and read their
 * visible text. Each test gets a new application from setUp and uses Host.waitFor wherever the app
 * works asynchronously.
 */
package com.lenovo.thinkplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.axianniu.MainActivity;
import com.lenovo.SmartOffice.utils.UserInfoUtils;
import com.lenovo.SmartOffice.home.activity.MessageActivity;
import com.lenovo.thinkplus.activity.message.SingleChatActivity;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.notification.ForegroundCallbacks;
import com.lenovo.thinkplus.notification.MessageNotificationManager;
import com.lenovo.thinkplus.receiver.AlarmBroadCastReceiver;
import com.lenovo.thinkplus.receiver.SealNotificationReceiver;
import com.lenovo.thinkplus.utils.ClickUtil;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** P1, P2: the conversation list and the messages and notifications that reach it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageJobsTest {

    /**
     * Replaced in every setUp by the application that Host.start creates for that test.
     */
    private Application app;

    @Before
    public void setUp() {
        freshProcess(); // before Host.start, whose content provider creates the application
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each test's application is a new process: the foreground tracker registers with it anew and
     * the tap guards forget the taps of the last test (whose clock and looper ran on).
     */
    static void freshProcess() {
        setStatic(ForegroundCallbacks.class, "instance", null);
        setStatic(ClickUtil.class, "lastAllowedTime", 0L);
        setStatic(ClickUtil.class, "lastViewClickTime", 0L);
    }

    /**
     * Reflection reaches private static fields, and null is the target because the fields are
     * static. A missing field or a failed access fails the test as an AssertionError instead of
     * letting the previous test's state carry over.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the merchant in with an IM account (the IM stand-in accepts its token). */
    static void signIn(Application app, String userId) {
        // All three steps use the same id: for u100 the token registered with RongIMClient is
        // rt-u100, and the stored user_info carries that token as ryToken and u100 as both id and
        // lenovoId, so the token the app reads matches the registered one.
        UserInfoUtils.getInstans(app).setData(UserInfoUtils.IS_LOGIN, true);
        RongIMClient.registerToken("rt-" + userId, userId);
        SharedPreferencesUtils.getInstance(app).put("user_info", "{\"ryToken\":\"rt-" + userId
                + "\",\"userInfo\":{\"id\":\"" + userId + "\",\"lenovoId\":\"" + userId + "\",\"name\":\"张三\"}}");
    }

    static Message incoming(Conversation.ConversationType type, String targetId, String sender, String text) {
        // targetId names the conversation and sender names the author; for a private chat the
        // tests pass the same id for both.
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        message.setSenderUserId(sender);
        return message;
    }

    /** Lays the list out on a phone's screen, so that its visible rows are bound. */
    public static void layOut(View list) {
        // Uses a fixed 1080 by 2000 size, measured exactly and then laid out at the origin;
        // measure must come before layout, and the height limits how many rows a RecyclerView
        // binds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /**
     * Joins the text of every visible TextView in the subtree, depth first, each followed by '|',
     * for substring checks with contains. Only a TextView's own visibility is checked, so a
     * visible TextView inside a hidden ViewGroup is still collected.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) sb.append(((TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void imTabListsTheConversationsAndAnIncomingMessage() {
        signIn(app, "u100");
        // Answers top groups with an empty chat list; the wait below makes sure the app has
        // requested it before the message arrives.
        Backend.answer("group-server/group_get_my_topGroups", "{\"code\":200,\"data\":{\"chatListArray\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.lenovo.SmartOffice.R.id.m_main_click_im).performClick();
        Host.waitFor(() -> Host.count("group-server/group_get_my_topGroups") > 0);
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.PRIVATE, "u200", "u200", "你好"));
        RecyclerView list = main.findViewById(R.id.tp_rv_list);
        // The adapter may not exist yet when the tab opens, hence the null check; more than one
        // row means the incoming conversation is listed.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        MessageJobsTest.layOut(list);
        assertTrue(texts(list).contains("你好"));
        // no room name is stored for someone new: the tap still opens the chat
        list.getChildAt(1).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives its room in the bundleParam bundle, under the key roomId.
        assertEquals("u200", chat.getBundleExtra("bundleParam").getString("roomId"));
    }

    @Test
    public void aMessageInTheBackgroundNotifiesOutsideQuietHoursAndTheForegroundClearsIt() {
        signIn(app, "u300");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(com.lenovo.SmartOffice.R.id.m_main_click_im).performClick();
        // The messages below are sent only after the IM tab has brought RongIMClient to CONNECTED.
        Host.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.PRIVATE, "u301", "u301", "在前台"));
        assertEquals("no notification in the foreground", 0, shadowOf(notifications).size());

        // Pausing and stopping the only activity puts the app in the background for the foreground
        // tracker.
        controller.pause().stop();
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.PRIVATE, "u301", "u301", "在后台"));
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("在后台", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

        // A window that starts at 00:00:00 with a span of 24 * 60 = 1440, a whole day in minutes,
        // covers the next message whatever the clock says.
        MessageNotificationManager.getInstance().setNotificationQuietHours("00:00:00", 24 * 60);
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.PRIVATE, "u301", "u301", "免打扰"));
        assertEquals("quiet hours notify nothing", 1, shadowOf(notifications).size());
        // Clearing the window keeps it from silencing the steps that follow.
        MessageNotificationManager.getInstance().clearNotificationQuietHours();

        // Restarting the activity brings the app back to the foreground, which clears the
        // notification shown while it was away.
        controller.start();
        assertEquals("back in the foreground", 0, shadowOf(notifications).size());
    }

    @Test
    public void pushOutsideTheAppNotifiesExceptSystemOrQuietHours() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No one is signed in here, since the push arrives by broadcast alone; a SYSTEM
        // conversation gives no notification.
        app.sendBroadcast(push(RongPushClient.ConversationType.SYSTEM, "系统"));
        // Broadcast receivers run on the main looper, so each send is followed by idle before the
        // count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        MessageNotificationManager.getInstance().setNotificationQuietHours("00:00:00", 24 * 60);
        app.sendBroadcast(push(RongPushClient.ConversationType.PRIVATE, "免打扰"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        MessageNotificationManager.getInstance().clearNotificationQuietHours();
        app.sendBroadcast(push(RongPushClient.ConversationType.PRIVATE, "来自推送"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("来自推送", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
    }

    private Intent push(RongPushClient.ConversationType type, String content) {
        // The four strings are written in the order the CREATOR reads them back, and
        // setDataPosition(0) rewinds the parcel so that reading starts at the first string.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(type.name());
        parcel.writeString("u400");
        parcel.writeString("李四");
        parcel.writeString(content);
        parcel.setDataPosition(0);
        PushNotificationMessage message = PushNotificationMessage.CREATOR.createFromParcel(parcel);
        // setPackage makes the broadcast explicit to this app's own receivers.
        return new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
    }

    @Test
    public void theQuietWindowAlarmShowsAndHidesTheNotDisturbBar() {
        signIn(app, "u500");
        Backend.answer("group-server/group_get_my_topGroups", "{\"code\":200,\"data\":{\"chatListArray\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.lenovo.SmartOffice.R.id.m_main_click_im).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View bar = main.findViewById(R.id.tp_tv_not_disturb);
        // Each broadcast is sent with its action as it stands and is idled through before the
        // bar's visibility is read.
        app.sendBroadcast(new Intent("111").setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        app.sendBroadcast(new Intent("222").setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void mineNoticeOpensTheMessageCentreWhichPicksTheChatToShareAProductInto() {
        signIn(app, "u600");
        Backend.answer("group-server/group_get_my_topGroups", "{\"code\":200,\"data\":{\"chatListArray\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // m_main_click5 switches the main screen to the view that holds ll_notice, and clicking
        // that starts MessageActivity.
        main.findViewById(com.lenovo.SmartOffice.R.id.m_main_click5).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(com.lenovo.SmartOffice.R.id.ll_notice).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());

        // A stored room name lets the centre's row show it, and the test checks for it.
        RoomHelper.getInstance(app).save(new RoomBean("u601", "王五"));
        Host.waitFor(() -> RoomHelper.getInstance(app).find("u601") != null);
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.PRIVATE, "u601", "u601", "在吗"));
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class,
                started.putExtra("shopInfo", "{\"title\":\"笔记本\"}")).setup().get();
        RecyclerView list = centre.findViewById(R.id.tp_rv_list);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 1);
        MessageJobsTest.layOut(list);
        assertTrue(texts(list).contains("王五"));
        // Row 1 is the conversation with u601.
        list.getChildAt(1).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        Bundle extras = chat.getBundleExtra("bundleParam");
        assertEquals("u601", extras.getString("roomId"));
        assertEquals("{\"title\":\"笔记本\"}", extras.getString("shopInfo"));
    }
}

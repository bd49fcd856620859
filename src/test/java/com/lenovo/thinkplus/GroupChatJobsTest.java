/*
 * Drives the group-chat screens end to end under Robolectric. Each test starts from fresh process
 * state, signs a user in with MessageJobsTest.signIn, connects RongIMClient and feeds it messages,
 * and registers Backend replies for the group-server paths the screen will call. It then taps
 * through the screens and checks both the views and the JSON body the app sent. Screens are
 * chained by taking the intent a screen started and building the next activity from it, and
 * results are passed back by hand with receiveResult. Several helpers are static so other tests in
 * the package can reuse them.
 */
package com.lenovo.thinkplus;

import static com.lenovo.thinkplus.MessageJobsTest.incoming;
import static com.lenovo.thinkplus.MessageJobsTest.signIn;
import static com.lenovo.thinkplus.MessageJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.SmartOffice.home.activity.MessageActivity;
import com.lenovo.thinkplus.activity.message.FileSelectActivity;
import com.lenovo.thinkplus.activity.message.GroupChatActivity;
import com.lenovo.thinkplus.activity.message.MentionedActivity;
import com.lenovo.thinkplus.activity.message.MsgReceivePersonActivity;
import com.lenovo.thinkplus.activity.message.SearchChatActivity;
import com.lenovo.thinkplus.activity.message.SingleChatActivity;
import com.lenovo.thinkplus.activity.message.group.ChooseGroupMemberActivity;
import com.lenovo.thinkplus.activity.message.group.CreateGroupChatActivity;
import com.lenovo.thinkplus.activity.message.group.GroupBulletinActivity;
import com.lenovo.thinkplus.activity.message.group.GroupChatSettingActivity;
import com.lenovo.thinkplus.activity.message.group.GroupCreateNoticeActivity;
import com.lenovo.thinkplus.activity.message.group.GroupDeleteMemberActivity;
import com.lenovo.thinkplus.activity.message.group.GroupNoticeActivity;
import com.lenovo.thinkplus.activity.message.group.GroupQrCodeActivity;
import com.lenovo.thinkplus.activity.message.group.GroupTypeSelectActivity;
import com.lenovo.thinkplus.activity.message.group.GroupManagerActivity;
import com.lenovo.thinkplus.activity.message.group.GroupManagerTransferActivity;
import com.lenovo.thinkplus.activity.message.group.GroupNameActivity;
import com.lenovo.thinkplus.activity.message.group.UpdateGroupHeadActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.ClickUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.util.ReflectionHelpers;

/** O5-O8: group chat, creating a group, its settings and its notices. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GroupChatJobsTest {

    /**
     * The Robolectric application of the current test, read after Host.start has created it.
     */
    private Application app;

    @Before
    public void setUp() {
        MessageJobsTest.freshProcess(); // before Host.start, whose content provider creates the application
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs everything queued on the main looper without moving its clock; delayed posts are
        // left for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user takes a moment before the next tap (the app ignores taps that come too fast). */
    static void aSecondLater() {
        idle();
        try {
            // 600 ms on the wall clock is enough to clear the app's tap guards; Robolectric's
            // looper clock does not count for them.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of this type that was started (skipping others started before it). */
    static org.robolectric.shadows.ShadowActivity.IntentForResult started(Activity from, Class<?> type) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        do {
            // Each call takes the next recorded start off the shadow's queue. Entries of other
            // types are consumed and lost, so a later lookup cannot find them.
            next = shadowOf(from).getNextStartedActivityForResult();
        } while (next != null && !next.intent.getComponent().getClassName().equals(type.getName()));
        assertTrue("started " + type.getSimpleName(), next != null);
        return next;
    }

    /** The body of the last request to the path (the IM servers take plain JSON). */
    static String body(String path) {
        List<Backend.Received> all = Backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            // The query is stripped, and the path is compared with a leading slash. Scanning from
            // the end returns the newest matching request.
            if (all.get(i).path.split("\\?")[0].equals("/" + path)) return all.get(i).body;
        }
        throw new AssertionError("nothing sent to " + path);
    }

    /** The last view with this id under the root, or null. */
    static android.view.View lastWithId(android.view.View root, int id) {
        // The root counts only when no child holds a match. A later child's match overrides an
        // earlier one, so for two rows that both hold the id, the second row's view is returned.
        android.view.View found = root.getId() == id ? root : null;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View child = lastWithId(((android.view.ViewGroup) root).getChildAt(i), id);
                if (child != null) found = child;
            }
        }
        return found;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Builds the activity through create, start and resume, and returns it in its resumed
        // state.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The messages the signed-in user has in the conversation, oldest first. */
    static List<Message> history(Conversation.ConversationType type, String targetId) {
        List<Message> all = new ArrayList<>();
        // Reads up to 100 messages starting from the newest (-1).
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                all.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The callback fills the list only once the main looper runs. An error leaves it empty.
        idle();
        // Reversed so the list reads oldest first and the newest message is last.
        java.util.Collections.reverse(all);
        return all;
    }

    /** The target ids of the signed-in user's conversation list. */
    static List<String> listed() {
        List<String> ids = new ArrayList<>();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) ids.add(conversation.getTargetId());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Idling lets the callback fill ids before it is returned. On error the list is empty.
        idle();
        return ids;
    }

    static void groupInfo(int count) {
        // The title count comes from users_count. With is_admin true, the admin-only views can be
        // reached.
        Backend.answer("group-server/group_configurationInformation",
                "{\"_code\":200,\"_data\":{\"in_group\":true,\"is_admin\":true,\"users_count\":" + count + "}}");
    }

    static String members() {
        // Three members with the same value for id, userId and lenovoId. Callers replace "g70" to
        // reuse the list under other ids.
        return "{\"code\":200,\"data\":{\"total\":3,\"users\":["
                + "{\"id\":\"g700\",\"userId\":\"g700\",\"lenovoId\":\"g700\",\"name\":\"张三\"},"
                + "{\"id\":\"g701\",\"userId\":\"g701\",\"lenovoId\":\"g701\",\"name\":\"李四\"},"
                + "{\"id\":\"g702\",\"userId\":\"g702\",\"lenovoId\":\"g702\",\"name\":\"王五\"}]}}";
    }

    /** Signs in, delivers a group message and opens the group from the conversation list. */
    static GroupChatActivity openGroupFromTheList(Application app, String me, String groupId) {
        signIn(app, me);
        // Answers the top-groups request so the conversation list loads without an error.
        Backend.answer("group-server/group_get_my_topGroups", "{\"code\":200}");
        groupInfo(3);
        // Stores the group's name locally, because the list row and the chat title are read from
        // this store.
        RoomHelper.getInstance(app).save(new RoomBean(groupId, "项目群"));
        Host.waitFor(() -> RoomHelper.getInstance(app).find(groupId) != null); // the list and the tap read it
        RongIMClient.connect("rt-" + me, null);
        idle();
        // The incoming message from g701 creates the group conversation and gives its row the text
        // "开会".
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.GROUP, groupId, "g701", "开会"));
        MessageActivity centre = open(MessageActivity.class, new Intent(app, MessageActivity.class));
        RecyclerView list = centre.findViewById(R.id.tp_rv_list);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The list must be laid out before its children can be read or tapped.
        MessageJobsTest.layOut(list);
        aSecondLater();
        for (int i = 0; i < list.getChildCount(); i++) { // the row of this group: the user may have other chats
            // Every row showing "开会" is tapped, and started then takes the first GroupChatActivity
            // start.
            if (texts(list.getChildAt(i)).contains("开会")) list.getChildAt(i).performClick();
        }
        return open(GroupChatActivity.class, started(centre, GroupChatActivity.class).intent);
    }

    @Test
    public void groupChatShowsItsTitleAndSendsAMentionPickedFromItsMembers() {
        GroupChatActivity chat = openGroupFromTheList(app, "g700", "g1");
        Host.waitFor(() -> Host.count("group-server/group_configurationInformation") > 0);
        // The title is the stored room name plus the users_count from groupInfo(3).
        Host.waitFor(() -> texts(chat.findViewById(R.id.topbar)).contains("项目群(3)"));
        RecyclerView messages = chat.findViewById(R.id.lv);
        MessageJobsTest.layOut(messages);
        assertTrue(texts(messages).contains("开会"));

        Backend.answer("group-server/group_usersList", members());
        EditText input = chat.findViewById(R.id.et_content);
        aSecondLater();
        // Typing "@" is expected to open the mention picker for a result.
        input.getText().append("@");
        Intent pick = started(chat, MentionedActivity.class).intent;
        MentionedActivity mentioned = open(MentionedActivity.class, pick);
        RecyclerView members = mentioned.findViewById(R.id.rv);
        Host.waitFor(() -> members.getAdapter().getItemCount() > 2);
        MessageJobsTest.layOut(members);
        // The picker leaves out the signed-in user, g700.
        assertTrue("without oneself", !texts(members).contains("张三"));
        members.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mentioned).getResultCode());
        // Passes the picker's result back to the chat by hand, as the platform would on return.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(mentioned).getResultIntent());
        input.getText().append("明天见");
        chat.findViewById(R.id.tv_send).performClick();
        idle();
        List<Message> sent = history(Conversation.ConversationType.GROUP, "g1");
        Message last = sent.get(sent.size() - 1);
        // The sent text carries a PART mention naming only the picked user, g701.
        assertEquals(MentionedInfo.MentionedType.PART, last.getContent().getMentionedInfo().getType());
        assertEquals("g701", last.getContent().getMentionedInfo().getMentionedUserIdList().get(0));
    }

    @Test
    public void aSentGroupMessageListsWhoReadItAndWhoNot() {
        GroupChatActivity chat = openGroupFromTheList(app, "g710", "g2");
        Host.waitFor(() -> Host.count("group-server/group_configurationInformation") > 0);
        EditText input = chat.findViewById(R.id.et_content);
        input.getText().append("收到请回复");
        chat.findViewById(R.id.tv_send).performClick();
        idle();
        List<Message> sent = history(Conversation.ConversationType.GROUP, "g2");
        Message mine = sent.get(sent.size() - 1);
        // 李四 read it: the server's read-receipt response lands on the message
        mine.getReadReceiptInfo().getRespondUserIdList().put("g701", System.currentTimeMillis());

        RecyclerView messages = chat.findViewById(R.id.lv);
        aSecondLater(); // before laying the list out: the screen's own layout pass shows its first rows again
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        MessageJobsTest.layOut(messages);
        // The newest message is the signed-in user's own, so the last read-status view in the list
        // belongs to it.
        lastWithId(messages, R.id.tv_read_status).performClick();
        Intent intent = started(chat, MsgReceivePersonActivity.class).intent;
        Backend.answer("group-server/group_AllUsers", "{\"code\":200,\"data\":["
                + "{\"id\":\"g710\",\"lenovoId\":\"g710\",\"name\":\"张三\"},"
                + "{\"id\":\"g701\",\"lenovoId\":\"g701\",\"name\":\"李四\"},"
                + "{\"id\":\"g702\",\"lenovoId\":\"g702\",\"name\":\"王五\"}]}");
        MsgReceivePersonActivity receivers = open(MsgReceivePersonActivity.class, intent);
        TextView unread = receivers.findViewById(R.id.tv_unread);
        TextView already = receivers.findViewById(R.id.tv_already);
        // Of three members the sender is counted in neither tab: g701 counts as read and g702 as
        // unread, so each tab shows "(1)".
        Host.waitFor(() -> already.getText().toString().endsWith("(1)"));
        assertTrue(unread.getText().toString().endsWith("(1)"));
        idle();
        // The flow layout first shows the unread names and switches to the read names after the
        // read tab is tapped.
        assertTrue(texts(receivers.findViewById(R.id.fl_layout)).contains("王五"));
        already.performClick();
        idle();
        assertTrue(texts(receivers.findViewById(R.id.fl_layout)).contains("李四"));
    }

    private static LoginUserInfoBean colleague(String id, String name, boolean external) {
        // id and lenovoId are the same, so whichever field the screen sends, the same id reaches
        // the server.
        LoginUserInfoBean bean = new LoginUserInfoBean();
        bean.setId(id);
        bean.setLenovoId(id);
        bean.setName(name);
        bean.setExternal(external);
        return bean;
    }

    /** The screen as JumpActivityUtils.jumpCreateGroupChatActivity(chosen, original) starts it. */
    private CreateGroupChatActivity openCreateGroup(LoginUserInfoBean... chosen) {
        signIn(app, "g800");
        Bundle bundle = new Bundle();
        // The chosen colleagues go in "listbean" and an empty "originallist" goes beside them,
        // both inside the "bundleParam" bundle.
        bundle.putSerializable("listbean", new ArrayList<>(java.util.Arrays.asList(chosen)));
        bundle.putSerializable("originallist", new ArrayList<LoginUserInfoBean>());
        return open(CreateGroupChatActivity.class, new Intent(app, CreateGroupChatActivity.class).putExtra("bundleParam", bundle));
    }

    @Test
    public void createsAGroupOfTheChosenColleaguesAndOpensIt() throws Exception {
        CreateGroupChatActivity create = openCreateGroup(colleague("g801", "李四", false), colleague("g802", "王五", false));
        RecyclerView members = create.findViewById(R.id.rv_group_member);
        RecyclerView types = create.findViewById(R.id.rv_group_type);
        MessageJobsTest.layOut(members);
        MessageJobsTest.layOut(types);
        assertTrue(texts(members).contains("李四"));
        assertTrue(texts(members).contains("王五"));
        assertTrue(texts(types).contains(create.getString(R.string.text_title_internal_group)));
        // With only internal colleagues chosen, the type list holds three items.
        assertEquals("internal and common group", 3, types.getAdapter().getItemCount());

        ((EditText) create.findViewById(R.id.et_group_name)).setText("售后群");
        Backend.answer("group-server/group_create", "{\"code\":200,\"data\":{\"groupId\":\"g9\"}}");
        aSecondLater();
        create.findViewById(R.id.tv_create).performClick();
        Host.waitFor(create::isFinishing);
        // The request body is plain JSON with the typed name, property "inner" and the chosen ids
        // in order.
        org.json.JSONObject sent = new org.json.JSONObject(body("group-server/group_create"));
        assertEquals("售后群", sent.getString("name"));
        assertEquals("inner", sent.getString("property"));
        assertEquals("[\"g801\",\"g802\"]", sent.getJSONArray("users").toString());
        Intent chat = started(create, GroupChatActivity.class).intent;
        // The new chat opens on the groupId returned by the server ("g9"), with the typed name.
        assertEquals("g9", chat.getBundleExtra("bundleParam").getString("roomId"));
        assertEquals("售后群", chat.getBundleExtra("bundleParam").getString("roomName"));
    }

    @Test
    public void groupCreationRules() {
        // an outside colleague allows only a common group
        CreateGroupChatActivity create = openCreateGroup(colleague("g801", "李四", false), colleague("g803", "赵六", true));
        RecyclerView types = create.findViewById(R.id.rv_group_type);
        MessageJobsTest.layOut(types);
        assertTrue(texts(types).contains(create.getString(R.string.text_title_common_group)));
        // One external colleague cuts the type list to two items, allowing only a common group.
        assertEquals("common group only", 2, types.getAdapter().getItemCount());
        // without a name the group is named after its members; the server's refusal shows
        Backend.answer("group-server/group_create", "{\"code\":500,\"message\":\"群数量已达上限\"}");
        aSecondLater();
        create.findViewById(R.id.tv_create).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("群数量已达上限", ShadowToast.getTextOfLatestToast());
        // With no name typed, the group is named after the chosen members joined by commas. On
        // code 500 the server's message is shown and the screen stays open.
        assertTrue(body("group-server/group_create").contains("\"name\":\"李四,赵六\""));
        assertTrue(!create.isFinishing());

        // one colleague: a private chat instead of a group
        CreateGroupChatActivity single = openCreateGroup(colleague("g801", "李四", false));
        aSecondLater();
        single.findViewById(R.id.tv_create).performClick();
        // With a single colleague, no group request is expected. A private chat opens on that
        // colleague's id, and the create screen finishes.
        Intent chat = started(single, SingleChatActivity.class).intent;
        assertEquals("g801", chat.getBundleExtra("bundleParam").getString("roomId"));
        assertTrue(single.isFinishing());
    }

    static void groupDetail(String groupId, String name, boolean admin) {
        // The group owner is g900 (the lenovoId field), and admin sets is_admin. Its property
        // "inner" is what the settings screen shows as an internal group.
        Backend.answer("group-server/group_detail", "{\"_code\":200,\"_data\":{\"groupId\":\"" + groupId + "\",\"name\":\"" + name
                + "\",\"type\":\"public\",\"property\":\"inner\",\"lenovoId\":\"g900\",\"is_admin\":" + admin
                + ",\"inGroup\":true,\"users_count\":3,\"users\":["
                + "{\"id\":\"g900\",\"lenovoId\":\"g900\",\"name\":\"张三\"},"
                + "{\"id\":\"g901\",\"lenovoId\":\"g901\",\"name\":\"李四\"},"
                + "{\"id\":\"g902\",\"lenovoId\":\"g902\",\"name\":\"王五\"}]}}");
    }

    @Test
    public void groupSettingsShowTheGroupAndRenameIt() throws Exception {
        GroupChatActivity chat = openGroupFromTheList(app, "g900", "g3");
        groupDetail("g3", "项目群", true);
        aSecondLater();
        chat.findViewById(R.id.iv_right).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toSettings = started(chat, GroupChatSettingActivity.class);
        GroupChatSettingActivity settings = open(GroupChatSettingActivity.class, toSettings.intent);
        TextView name = settings.findViewById(R.id.tv_group_name);
        // The name arrives with group_detail, so the test waits for it before reading the type.
        Host.waitFor(() -> name.getText().toString().equals("项目群"));
        assertEquals("内部群", ((TextView) settings.findViewById(R.id.tv_group_type)).getText().toString());
        RecyclerView members = settings.findViewById(R.id.lv);
        MessageJobsTest.layOut(members);
        assertTrue(texts(members).contains("李四"));

        // the group's QR code holds its join link
        aSecondLater();
        settings.findViewById(R.id.ll_show_qrcode).performClick();
        GroupQrCodeActivity code = open(GroupQrCodeActivity.class, started(settings, GroupQrCodeActivity.class).intent);
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // Reads the QR bitmap's pixels and decodes them with ZXing. The text must be
        // CREARRE_QR_JOINGROUP followed by the group id.
        assertEquals(Constants.CREARRE_QR_JOINGROUP + "g3", new QRCodeReader().decode(image).getText());

        aSecondLater();
        settings.findViewById(R.id.ll_group_name).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toName = started(settings, GroupNameActivity.class);
        GroupNameActivity rename = open(GroupNameActivity.class, toName.intent);
        EditText input = rename.findViewById(R.id.et_content);
        assertEquals("项目群", input.getText().toString());
        input.setText("售后项目群");
        Backend.answer("group-server/updateGroupName", "{\"_code\":200}");
        rename.findViewById(R.id.tv_right).performClick();
        Host.waitFor(rename::isFinishing);
        // The rename request carries the group id and the new name.
        org.json.JSONObject sent = new org.json.JSONObject(body("group-server/updateGroupName"));
        assertEquals("g3", sent.getString("groupId"));
        assertEquals("售后项目群", sent.getString("name"));
        // The local room store is written after the rename screen finishes, so the test waits for
        // it separately.
        Host.waitFor(() -> "售后项目群".equals(RoomHelper.getInstance(app).find("g3").getRoomName())); // stored after the screen closes

        shadowOf(settings).receiveResult(toName.intent, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertEquals("售后项目群", name.getText().toString());
        // Leaving settings hands its result to the chat, which is expected to show the new name
        // with the count once group info reloads.
        settings.onBackPressed();
        shadowOf(chat).receiveResult(toSettings.intent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        Host.waitFor(() -> texts(chat.findViewById(R.id.topbar)).contains("售后项目群(3)")); // the count comes with the group's info
    }

    private GroupChatSettingActivity openSettings(String me, String groupId) {
        // Connects and delivers a message from g901, so the group exists in the conversation list
        // before settings open.
        signIn(app, me);
        RongIMClient.connect("rt-" + me, null);
        idle();
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.GROUP, groupId, "g901", "通知"));
        // The user is admin only when signed in as the owner, g900.
        groupDetail(groupId, "项目群", "g900".equals(me));
        Bundle bundle = new Bundle();
        bundle.putString("roomId", groupId);
        bundle.putString("roomName", "项目群");
        GroupChatSettingActivity settings = open(GroupChatSettingActivity.class,
                new Intent(app, GroupChatSettingActivity.class).putExtra("bundleParam", bundle));
        TextView name = settings.findViewById(R.id.tv_group_name);
        Host.waitFor(() -> name.getText().toString().equals("项目群"));
        return settings;
    }

    @Test
    public void leavingAGroupRemovesItsChatButItsOwnerHandsItOverFirst() {
        GroupChatSettingActivity member = openSettings("g901", "g4");
        // Code 500 on leaving should produce the quit-error dialog, and the chat must stay.
        Backend.answer("group-server/groupDelOwner", "{\"code\":500}");
        member.findViewById(R.id.btn_delete_exit).performClick();
        Host.waitFor(() -> Host.count("group-server/groupDelOwner") > 0);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null // after the loading dialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(member.getString(R.string.txt_quit_error)));
        ShadowDialog.getLatestDialog().dismiss();

        Backend.answer("group-server/groupDelOwner", "{\"code\":200}");
        member.findViewById(R.id.btn_delete_exit).performClick();
        Host.waitFor(() -> Host.count("group-server/groupDelOwner") > 1);
        // After a successful leave, the group's conversation is expected to drop out of the
        // conversation list.
        Host.waitFor(() -> !listed().contains("g4"));
        // Runs three seconds of delayed main-looper work, after which the settings screen should
        // have finished.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(member.isFinishing());

        GroupChatSettingActivity owner = openSettings("g900", "g5");
        owner.findViewById(R.id.btn_delete_exit).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // For the owner, leaving first asks to hand the group over. Confirming opens the transfer
        // screen for this group.
        assertTrue(texts(ask.getWindow().getDecorView()).contains(owner.getString(R.string.txt_group_owner_transfer)));
        aSecondLater();
        ask.findViewById(R.id.positiveButton).performClick();
        assertEquals("g5", started(owner, GroupManagerTransferActivity.class).intent.getBundleExtra("bundleParam").getString("roomId"));
        // Host.count still stands at two, both from the member's attempts, so the owner's tap sent
        // no leave request.
        assertEquals(1, Host.count("group-server/groupDelOwner") - 1);
    }

    @Test
    public void leavingAGroupThatFailsToReachTheServerSaysSo() {
        GroupChatSettingActivity member = openSettings("g901", "g6");
        // No reply is registered for groupDelOwner, so the request fails and the same quit-error
        // dialog is expected.
        member.findViewById(R.id.btn_delete_exit).performClick(); // groupDelOwner unanswered: 404
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null // not the loading dialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(member.getString(R.string.txt_quit_error)));
    }

    @Test
    public void anAdminPostsAGroupNoticeWhichTheGroupReceivesAndReads() throws Exception {
        GroupChatSettingActivity settings = openSettings("g900", "g7");
        // createTime is a fixed epoch-millisecond value, so the notice list has a stable date to
        // show.
        String notice = "{\"id\":\"n1\",\"type\":\"txt\",\"txt\":\"周五例会\",\"url\":[],\"lenovoId\":\"g900\",\"createTime\":1700000000000}";
        Backend.answer("group-server/getGroupNotice", "{\"_code\":200,\"_data\":{\"groupNotices\":[" + notice + "]}}");
        aSecondLater();
        settings.findViewById(R.id.ll_group_notice).performClick();
        GroupNoticeActivity notices = open(GroupNoticeActivity.class, started(settings, GroupNoticeActivity.class).intent);
        RecyclerView list = notices.findViewById(R.id.lv);
        Host.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        MessageJobsTest.layOut(list);
        assertTrue(texts(list).contains("周五例会"));
        // The notice list request names the group.
        assertEquals("g7", new org.json.JSONObject(body("group-server/getGroupNotice")).getString("groupId"));

        aSecondLater();
        notices.findViewById(R.id.tv_right).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toCreate = started(notices, GroupCreateNoticeActivity.class);
        GroupCreateNoticeActivity create = open(GroupCreateNoticeActivity.class, toCreate.intent);
        create.findViewById(R.id.iv_link).performClick();
        // The link icon reveals the link address field.
        assertEquals(android.view.View.VISIBLE, create.findViewById(R.id.et_link_address).getVisibility());
        // the screen jumps once its 500 ms guard since the last jump has passed
        Host.waitFor(() -> System.currentTimeMillis() - (long) ReflectionHelpers.getStaticField(ClickUtil.class, "lastAllowedTime") >= 500);
        create.findViewById(R.id.iv_file).performClick();
        // The file picker is started for a result with request code 3000.
        assertEquals(3000, started(create, FileSelectActivity.class).requestCode);
        create.findViewById(R.id.tv_right).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(create.getString(R.string.txt_group_notice_not_null)));
        // Empty content shows the not-null dialog and sends nothing.
        assertEquals(0, Host.count("group-server/createGroupNotice"));
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) create.findViewById(R.id.et_content)).setText("下周一放假");
        Backend.answer("group-server/createGroupNotice", "{\"_code\":200,\"_data\":{\"id\":\"n2\",\"type\":\"txt\",\"txt\":\"下周一放假\",\"url\":[]}}");
        create.findViewById(R.id.tv_right).performClick();
        Host.waitFor(create::isFinishing);
        org.json.JSONObject sent = new org.json.JSONObject(body("group-server/createGroupNotice"));
        assertEquals("g7", sent.getString("groupId"));
        assertEquals("下周一放假", sent.getString("txt"));
        List<Message> messages = history(Conversation.ConversationType.GROUP, "g7");
        // Besides the request, the new notice is posted into the group chat as a
        // RichContentMessage holding its text.
        RichContentMessage posted = (RichContentMessage) messages.get(messages.size() - 1).getContent();
        assertEquals("下周一放假", posted.getContent());

        shadowOf(notices).receiveResult(toCreate.intent, Activity.RESULT_OK, null);
        // A RESULT_OK return makes the notice list reload.
        Host.waitFor(() -> Host.count("group-server/getGroupNotice") > 1);

        MessageJobsTest.layOut(list);
        aSecondLater();
        list.getChildAt(0).performClick();
        GroupBulletinActivity bulletin = open(GroupBulletinActivity.class, started(notices, GroupBulletinActivity.class).intent);
        // The notice reply was not changed, so the reloaded list still holds the first notice, and
        // tapping row 0 opens it.
        assertTrue(texts(bulletin.getWindow().getDecorView()).contains("周五例会"));
    }

    @Test
    public void aGroupMemberIsPickedFromTheGroupsMembers() throws Exception {
        signIn(app, "g700");
        Backend.answer("group-server/group_usersList", members());
        Bundle bundle = new Bundle();
        bundle.putString("roomId", "g8");
        ChooseGroupMemberActivity choose = open(ChooseGroupMemberActivity.class,
                new Intent(app, ChooseGroupMemberActivity.class).putExtra("bundleParam", bundle));
        RecyclerView list = choose.findViewById(R.id.lv);
        // Unlike the mention picker, this list includes the signed-in user, so all three members
        // are shown.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("g8", new org.json.JSONObject(body("group-server/group_usersList")).getString("groupId"));
        MessageJobsTest.layOut(list);
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The chosen member comes back as JSON under "user"; row 0 is g700.
        assertEquals("g700", new org.json.JSONObject(shadowOf(choose).getResultIntent().getStringExtra("user")).getString("userId"));
    }

    @Test
    public void anAdminTurnsAnInnerGroupIntoACommonOne() throws Exception {
        GroupChatSettingActivity settings = openSettings("g900", "g10");
        aSecondLater();
        settings.findViewById(R.id.ll_group_type).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toType = started(settings, GroupTypeSelectActivity.class);
        GroupTypeSelectActivity select = open(GroupTypeSelectActivity.class, toType.intent);
        RecyclerView types = select.findViewById(R.id.rv);
        // Scrolls so that the option at position 2 is laid out, then taps the last group-type row.
        types.scrollToPosition(2);
        MessageJobsTest.layOut(types);
        lastWithId(types, R.id.ll_group_type).performClick();
        // The reply carries both "_code" and "code".
        Backend.answer("group-server/out_2_inner", "{\"_code\":200,\"code\":200}");
        select.findViewById(R.id.tv_submit).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains(select.getString(R.string.text_inner_turn_out)));
        ask.findViewById(R.id.positiveButton).performClick();
        Host.waitFor(() -> Host.count("group-server/out_2_inner") > 0);
        org.json.JSONObject sent = new org.json.JSONObject(body("group-server/out_2_inner"));
        assertEquals("g10", sent.getString("groupId"));
        // The request turns the inner group into an outer one.
        assertEquals("outer", sent.getString("property"));
        Host.waitFor(() -> { // the "done" note closes itself
            // Each check runs 200 ms of delayed looper work, so the self-closing note can run and
            // finish the screen.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return select.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(settings).receiveResult(toType.intent, Activity.RESULT_OK, null);
        // On a RESULT_OK return, settings refetches group_detail.
        Host.waitFor(() -> Host.count("group-server/group_detail") > 1);
    }

    @Test
    public void anAdminRemovesAMemberPickedFromTheGroup() throws Exception {
        GroupChatSettingActivity settings = openSettings("g900", "g11");
        RecyclerView tiles = settings.findViewById(R.id.lv);
        // Three member tiles plus the add and remove tiles. Tile 4 is remove.
        Host.waitFor(() -> tiles.getAdapter().getItemCount() == 5); // three members, add and remove
        MessageJobsTest.layOut(tiles);
        aSecondLater();
        tiles.getChildAt(4).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toDelete = started(settings, GroupDeleteMemberActivity.class);
        Backend.answer("group-server/group_usersList", "{\"code\":200,\"data\":{\"total\":3,\"users\":["
                + "{\"id\":\"g900\",\"lenovoId\":\"g900\",\"name\":\"张三\"},"
                + "{\"id\":\"g901\",\"lenovoId\":\"g901\",\"name\":\"李四\"},"
                + "{\"id\":\"g902\",\"lenovoId\":\"g902\",\"name\":\"王五\"}]}}");
        GroupDeleteMemberActivity delete = open(GroupDeleteMemberActivity.class, toDelete.intent);
        RecyclerView people = delete.findViewById(R.id.lv);
        Host.waitFor(() -> people.getAdapter().getItemCount() >= 2);
        MessageJobsTest.layOut(people);
        // The admin's own row is left out of the list.
        assertTrue("the admin cannot remove himself", !texts(people).contains("张三"));

        delete.findViewById(R.id.tv_right).performClick();
        // Submitting with nothing selected shows the at-least-one dialog and sends no request.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(delete.getString(R.string.txt_at_least_select_one)));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, Host.count("group-server/groupDelUser"));

        people.getChildAt(0).performClick();
        Backend.answer("group-server/groupDelUser", "{\"_code\":200}");
        delete.findViewById(R.id.tv_right).performClick();
        Host.waitFor(delete::isFinishing);
        org.json.JSONObject sent = new org.json.JSONObject(body("group-server/groupDelUser"));
        assertEquals("g11", sent.getString("groupId"));
        // With the admin left out, row 0 is g901, which is then the only id sent.
        assertEquals("[\"g901\"]", sent.getJSONArray("users").toString());
        shadowOf(settings).receiveResult(toDelete.intent, Activity.RESULT_OK, shadowOf(delete).getResultIntent());
        Host.waitFor(() -> Host.count("group-server/group_detail") > 1);
    }

    @Test
    public void theMembersToRemoveLoadPageByPage() throws Exception {
        signIn(app, "g900");
        StringBuilder page = new StringBuilder("{\"code\":200,\"data\":{\"total\":11,\"users\":[");
        for (int i = 0; i < 10; i++) page.append(i == 0 ? "" : ",").append("{\"lenovoId\":\"g9" + (10 + i) + "\",\"name\":\"成员" + i + "\"}");
        // Ten users on a page with total 11. g910 is renamed to g900, the signed-in admin, who is
        // then left out, so nine rows show.
        Backend.answer("group-server/group_usersList", page.append("]}}").toString().replace("g910", "g900"));
        Bundle bundle = new Bundle();
        bundle.putString("roomId", "g12");
        bundle.putBoolean("isAdmin", true);
        GroupDeleteMemberActivity delete = open(GroupDeleteMemberActivity.class,
                new Intent(app, GroupDeleteMemberActivity.class).putExtra("bundleParam", bundle));
        RecyclerView people = delete.findViewById(R.id.lv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) people.getAdapter();
        Host.waitFor(() -> adapter.getData().size() == 9); // without oneself
        // The next page holds the eleventh user, returned once the list reaches its end.
        Backend.answer("group-server/group_usersList", "{\"code\":200,\"data\":{\"total\":11,\"users\":[{\"lenovoId\":\"g930\",\"name\":\"末页\"}]}}");
        people.scrollToPosition(9);
        MessageJobsTest.layOut(people);
        Host.waitFor(() -> adapter.getData().size() == 10);
        // The follow-up request asks for pageNumber 1.
        assertEquals(1, new org.json.JSONObject(body("group-server/group_usersList")).getInt("pageNumber"));
    }

    @Test
    public void theOwnerHandsTheGroupToAMember() throws Exception {
        GroupChatSettingActivity settings = openSettings("g900", "g12");
        aSecondLater();
        settings.findViewById(R.id.ll_group_manager).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toManager = started(settings, GroupManagerActivity.class);
        GroupManagerActivity manager = open(GroupManagerActivity.class, toManager.intent);
        // Replacing "g70" with "g90" makes the members g900 to g902, so the owner g900 is among
        // them.
        Backend.answer("group-server/group_usersList", members().replace("g70", "g90"));
        aSecondLater();
        manager.findViewById(R.id.ll_group_transfer).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toTransfer = started(manager, GroupManagerTransferActivity.class);
        GroupManagerTransferActivity transfer = open(GroupManagerTransferActivity.class, toTransfer.intent);
        RecyclerView people = transfer.findViewById(R.id.rv);
        Host.waitFor(() -> people.getAdapter().getItemCount() >= 2);
        MessageJobsTest.layOut(people);
        // The owner cannot hand the group to himself, so row 0 is g901.
        assertTrue(!texts(people).contains("张三"));
        people.getChildAt(0).performClick();
        Backend.answer("group-server/setAdmin", "{\"_code\":200}");
        transfer.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Host.waitFor(transfer::isFinishing);
        org.json.JSONObject sent = new org.json.JSONObject(body("group-server/setAdmin"));
        assertEquals("g12", sent.getString("groupId"));
        // setAdmin names the group and the new owner.
        assertEquals("g901", sent.getString("targetId"));
        shadowOf(manager).receiveResult(toTransfer.intent, Activity.RESULT_OK, shadowOf(transfer).getResultIntent());
        // The transfer result closes the manager screen, whose own result then makes settings
        // reload the group.
        assertTrue(manager.isFinishing());
        shadowOf(settings).receiveResult(toManager.intent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        Host.waitFor(() -> Host.count("group-server/group_detail") > 1);
    }

    @Test
    public void aSearchOfTheGroupsHistoryLeadsBackToTheMessageFound() {
        GroupChatSettingActivity settings = openSettings("g900", "g13");
        RongIMClient.receiveMessage(incoming(Conversation.ConversationType.GROUP, "g13", "g902", "合同已盖章"));
        aSecondLater();
        settings.findViewById(R.id.ll_look_for_chat).performClick();
        // Search is started from the application context, so the intent is read from the
        // application's shadow.
        SearchChatActivity search = open(SearchChatActivity.class, shadowOf(app).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.et_content)).setText("盖章");
        idle();
        RecyclerView found = search.findViewById(R.id.lv);
        // Only the message containing "盖章" matches, not the earlier "通知".
        assertEquals(1, found.getAdapter().getItemCount());
        MessageJobsTest.layOut(found);
        assertTrue(texts(found).contains("合同已盖章"));
        aSecondLater();
        found.getChildAt(0).findViewById(R.id.ll_parent).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), back.getComponent().getClassName());
        // Index 0 is the "通知" message from openSettings and index 1 is the searched one. Its UId
        // must come back as messageId, so the chat can scroll to it.
        Message hit = history(Conversation.ConversationType.GROUP, "g13").get(1);
        assertEquals(hit.getUId(), back.getBundleExtra("bundleParam").getString("messageId"));
    }

    @Test
    public void anAdminGivesTheGroupABuiltInAvatar() {
        GroupChatSettingActivity settings = openSettings("g900", "g14");
        aSecondLater();
        settings.findViewById(R.id.ll_group_head).performClick();
        UpdateGroupHeadActivity head = open(UpdateGroupHeadActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView heads = head.findViewById(R.id.rv_group_head);
        MessageJobsTest.layOut(heads);
        // Picks built-in avatar 1, which is then uploaded as the group head.
        heads.getChildAt(1).findViewById(R.id.ll_content).performClick();
        Backend.answer("attachment-server/upload", "{\"success\":true,\"filePath\":\"group/g14.png\"}");
        head.findViewById(R.id.tv_right).performClick();
        Host.waitFor(() -> Host.count("attachment-server/upload") > 0);
        String sent = body("attachment-server/upload");
        assertTrue(sent.contains("name=\"groupId\"") && sent.contains("g14"));
        // The upload is multipart, with a groupId field and a file part named with a .png suffix.
        assertTrue(sent.contains("name=\"file\"; filename=\"") && sent.contains(".png"));
        Host.waitFor(() -> { // the "done" note closes itself and the screen
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return head.isFinishing();
        });
        // The success note is the latest dialog, shown before the screen finishes.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(head.getString(R.string.upload_headimg_success)));
    }
}

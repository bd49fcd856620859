/*
 * Robolectric tests for the one-to-one chat screen and the screens it opens: text, read receipts
 * and recall, chat settings, files, album and camera pictures, emoji and stickers, merged
 * forwarding and the collected-sticker manager. setUp signs in as user 10001 and takes a fresh
 * friend id from a static counter, because the IM client keeps its conversations across tests;
 * openChat then opens the chat with that friend. history and conversation read the IM client's
 * store through callbacks and wait on a flag, so tests check what was stored as well as what is
 * shown. find, shows, lastBody, storeUser and signIn are public, and ContactJobsTest calls find,
 * shows, lastBody and storeUser.
 */
package com.lenovo.thinkplus.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.SmartOffice.Host;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.MessageJobsTest;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.address.ContactJobsTest;
import com.lenovo.thinkplus.activity.message.face.FaceGalleryActivity;
import com.lenovo.thinkplus.activity.message.face.FaceShowActivity;
import com.lenovo.thinkplus.activity.message.face.MyCollectFaceActivity;
import com.lenovo.thinkplus.activity.message.voip.CameraActivity;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;
import com.lenovo.thinkplus.tool.IntentUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** O3, O4, O9, O10: the one-to-one chat, its settings, media and faces, over the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChatJobsTest {

    /**
     * The signed-in user's id; storeUser writes it as both id and lenovoId.
     */
    public static final String ME = "10001";
    /** The IM keeps its conversations for the whole run, so each test talks to a friend of its own. */
    private static int friends = 20000;
    /**
     * The friend id for the running test, set in setUp. JUnit makes a new instance for each test,
     * so each test has its own value.
     */
    private String FRIEND;

    @Before
    public void setUp() {
        Host.start();
        signIn();
        // Pre-increment gives 20001 to the first test that runs and 20002 to the next, so no two
        // tests in one run share a conversation.
        FRIEND = String.valueOf(++friends);
    }

    /** What a sign-in leaves behind: the stored user, the IM connected. */
    public static void signIn() {
        storeUser(ME);
        // The token passed here is the same ry- prefix plus id string that storeUser registered
        // just before, ry-10001 for ME.
        RongIMClient.connect("ry-" + ME, null);
        Host.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /** The user as the login model stores it, its IM token, signed in to the Lenovo ID. */
    public static void storeUser(String me) {
        // The stored JSON holds the app token t1, the IM token, and a user named 张三 with login
        // name zhangsan; for me = 10001 the ryToken is ry-10001.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).put("user_info",
                "{\"token\":\"t1\",\"ryToken\":\"ry-" + me + "\",\"userInfo\":{\"id\":\"" + me + "\",\"lenovoId\":\"" + me
                        + "\",\"name\":\"张三\",\"loginName\":\"zhangsan\"}}");
        // The same token string is registered for this id, matching the ryToken field written
        // above.
        RongIMClient.registerToken("ry-" + me, me);
        LenovoIDApi.signIn(RuntimeEnvironment.getApplication(), "zhangsan", me);
    }

    private SingleChatActivity openChat() {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", FRIEND);
        bundle.putString("roomName", "李四");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class).putExtra("bundleParam", bundle);
        return Robolectric.buildActivity(SingleChatActivity.class, intent).setup().get();
    }

    private List<Message> history() {
        final List<Message> out = new ArrayList<>();
        // One-element arrays let the anonymous callback set values that this method then reads,
        // since Java lets inner classes capture only effectively final locals.
        final boolean[] done = {false};
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, FRIEND, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                        done[0] = true;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // An error still sets done, so the wait ends and an empty list comes back
                        // instead of the wait never ending.
                        done[0] = true;
                    }
                });
        // The callback may arrive later, so the method waits on done before it returns out.
        Host.waitFor(() -> done[0]);
        return out;
    }

    /** The shown text view under root with this text, or null. */
    public static TextView find(View root, String text) {
        // Depth-first: the root is checked before its children, and children in order, so the
        // first shown match in layout order wins; views that are not shown never match.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    @Test
    public void sendAndReceiveText() throws Exception {
        SingleChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.lv);
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        Host.waitFor(() -> history().size() == 1);
        // The stored content is read back through PrepostUtil.afterPost, the reverse of the
        // prePost used for incoming text below, so the sent text is stored in that encoded form.
        assertEquals("你好", PrepostUtil.afterPost(((MyTextMessage) history().get(0).getContent()).getContent()));
        Host.waitFor(() -> shows(list, "你好"));

        // The incoming text is encoded with prePost, the same form the sent message was stored in.
        Message incoming = Message.obtain(FRIEND, Conversation.ConversationType.PRIVATE, MyTextMessage.obtain(PrepostUtil.prePost("在吗")));
        RongIMClient.receiveMessage(incoming);
        // The sent message plus the received one make two.
        Host.waitFor(() -> history().size() == 2);
        Host.waitFor(() -> shows(list, "在吗"));
    }

    @Test
    public void readReceiptAndRecallOfASentText() {
        SingleChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.lv);
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        // A message that has just been sent shows 未读 until a read receipt comes.
        Host.waitFor(() -> shows(list, "未读"));

        Message receipt = Message.obtain(FRIEND, Conversation.ConversationType.PRIVATE, new ReadReceiptMessage(System.currentTimeMillis()));
        RongIMClient.receiveMessage(receipt);
        // The chat is closed and opened again, so 已读 is checked on messages loaded from history
        // and not only on the screen that was open.
        chat.finish();
        chat = openChat();
        RecyclerView history = chat.findViewById(R.id.lv);
        Host.waitFor(() -> shows(history, "你好") && shows(history, "已读"));

        // A long press opens the message menu as a PopupWindow, and its withdraw entry is tapped.
        find(history, "你好").performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_menu_withdraw).performClick();
        // A recall replaces the stored content with a RecallNotificationMessage, so
        // history().get(0) changes type.
        Host.waitFor(() -> history().get(0).getContent() instanceof RecallNotificationMessage);
        Host.waitFor(() -> shows(history, "你撤回了一条消息"));
    }

    private Conversation conversation() {
        final Conversation[] out = {null};
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, FRIEND,
                new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        out[0] = conversation;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The wait ends only when onSuccess has delivered a non-null conversation.
        Host.waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void settingsPinSilenceAndClearTheChat() {
        SingleChatActivity chat = openChat();
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        Host.waitFor(() -> history().size() == 1);
        ContactJobsTest.tick();
        chat.findViewById(R.id.iv_right).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(SingleChatSettingActivity.class.getName(), started.getComponent().getClassName());
        SingleChatSettingActivity settings = Robolectric.buildActivity(SingleChatSettingActivity.class, started).setup().get();
        assertEquals("李四", ((TextView) settings.findViewById(R.id.tp_tv_name)).getText().toString());

        // First the server refuses the pin with code 500; its message must become the toast, and
        // the conversation must stay unpinned.
        Backend.answer("group-server/group_save_my_topGroups", "{\"code\":500,\"message\":\"置顶失败\"}");
        ((Switch) settings.findViewById(R.id.tp_sw_top)).setChecked(true);
        Host.waitFor(() -> "置顶失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("refused by the server", conversation().isTop());
        ((Switch) settings.findViewById(R.id.tp_sw_top)).setChecked(false);

        // The switch was turned back off above, so turning it on again is a fresh change; with
        // code 200 the pin reaches the IM.
        Backend.answer("group-server/group_save_my_topGroups", "{\"code\":200}");
        ((Switch) settings.findViewById(R.id.tp_sw_top)).setChecked(true);
        Host.waitFor(() -> conversation().isTop());
        // The pin request's body must name this test's friend id.
        assertTrue(lastBody("group-server/group_save_my_topGroups").contains(FRIEND));

        ((Switch) settings.findViewById(R.id.tp_sw_no_disturb)).setChecked(true);
        // Turning on no-disturb must set the conversation's notification status to DO_NOT_DISTURB.
        Host.waitFor(() -> conversation().getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);

        settings.findViewById(R.id.tp_tv_clear_history).performClick();
        // Cancel in the confirm dialog must keep the one message; idling first runs any posted
        // work before the count.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel keeps the history", 1, history().size());
        settings.findViewById(R.id.tp_tv_clear_history).performClick();
        // Only the positive button clears the history, which then must become empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Host.waitFor(() -> history().isEmpty());
    }

    public static String lastBody(String path) {
        // body is overwritten on every match, so the last matching request wins; with no match the
        // result is null.
        String body = null;
        for (Backend.Received request : Backend.requests()) {
            // The query string is cut off and a leading slash is added, so path group-server/x
            // matches a request to /group-server/x?a=1.
            if (request.path.split("\\?")[0].equals("/" + path)) {
                body = request.body;
            }
        }
        return body;
    }

    @Test
    public void fileIsPickedSentAndOpened() throws Exception {
        SingleChatActivity chat = openChat();
        // The read permission is granted first, so the file button goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_file).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "报告.pdf");
        // The file holds 2048 zero bytes and has a Chinese name; only its name is checked
        // afterwards.
        Files.write(file.toPath(), new byte[2048]);
        // The picker's answer comes back as a file Uri pointing at that file.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.waitFor(() -> history().size() == 1);
        FileMessage sent = (FileMessage) history().get(0).getContent();
        assertEquals("报告.pdf", sent.getName());
        RecyclerView list = chat.findViewById(R.id.lv);
        Host.waitFor(() -> shows(list, "报告.pdf"));

        ContactJobsTest.tick();
        // fl_menu in the file's row is the tap target, and it opens FileDetaiActivity for a
        // result.
        list.findContainingItemView(find(list, "报告.pdf")).findViewById(R.id.fl_menu).performClick();
        Intent detail = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(FileDetaiActivity.class.getName(), detail.getComponent().getClassName());
        FileDetaiActivity viewer = Robolectric.buildActivity(FileDetaiActivity.class, detail).setup().get();
        assertTrue(shows(viewer.getWindow().getDecorView(), "报告.pdf"));
    }

    @Test
    public void pictureFromTheAlbumIsSentAndViewed() throws Exception {
        SingleChatActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_photo).performClick();
        ContactJobsTest.tick();
        chat.findViewById(R.id.tv_to_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(PictureBrowsingActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album must be started with request code 1000.
        assertEquals(1000, album.requestCode);
        // The album screen is built only to check that it starts with this Intent; the result it
        // sends is written by hand below.
        Robolectric.buildActivity(PictureBrowsingActivity.class, album.intent).setup();

        // This path is never written, so the send is refused with a toast and nothing is stored.
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png");
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra("imgs", "[{\"original\":\"" + missing.getPath() + "\"}]"));
        Host.waitFor(() -> "文件不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(history().isEmpty());

        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // A small 40 by 30 PNG is written at the path that is then handed back as the album's
        // choice.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image URL in the upload reply must become the media URL of the sent ImageMessage.
        Backend.answer("attachment-server/picUpload", "{\"success\":true,\"image\":\"https://images.storage.example/p1.png\"}");
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra("imgs", "[{\"original\":\"" + photo.getPath() + "\"}]"));
        // SENT is awaited together with the count, so the media URL is read only after the send
        // has finished.
        Host.waitFor(() -> history().size() == 1 && history().get(0).getSentStatus() == Message.SentStatus.SENT);
        assertEquals("https://images.storage.example/p1.png", ((ImageMessage) history().get(0).getContent()).getMediaUrl().toString());
        // The upload body must carry the file name photo.png.
        assertTrue(lastBody("attachment-server/picUpload").contains("photo.png"));

        RecyclerView list = chat.findViewById(R.id.lv);
        Host.waitFor(() -> list.getChildCount() > 0);
        ContactJobsTest.tick();
        // The newest row is the last child, and its fl_menu opens the picture viewer.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.fl_menu).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(BatchPictureShowActivity.class.getName(), viewer.getComponent().getClassName());
        Robolectric.buildActivity(BatchPictureShowActivity.class, viewer).setup();
    }

    /**
     * One sticker of type url, with id f1 and md5 m1; once served by getCustomEmoji it lands in
     * the collected-emoji store.
     */
    private static final String STICKER = "{\"_code\":200,\"_data\":[{\"_id\":\"f1\",\"type\":\"url\",\"md5Code\":\"m1\","
            + "\"emojiUrl\":\"https://images.storage.example/f1.png\"}]}";

    /** A page of the face panel under root; a tap on any page goes to the panel's current page. */
    private static GridView grid(View root) {
        // Same depth-first walk as find, returning the first shown GridView.
        if (root instanceof GridView && root.isShown()) {
            return (GridView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                GridView found = grid(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void emojiGoesIntoTheTextAndAReceivedStickerOpens() {
        Backend.answer("group-server/v1.0/getCustomEmoji", STICKER);
        SingleChatActivity chat = openChat();
        // The served sticker is awaited first in the local store and then in EmojiUtils, whose
        // collectemoji group must hold 2 items.
        Host.waitFor(() -> CollectEmojiHelper.getInstance(chat).findAll().size() == 1);
        Host.waitFor(() -> EmojiUtils.getInstance().getFaceBeans().stream().anyMatch(f -> f.getItems().size() == 2 && "collectemoji".equals(f.getType())));

        chat.findViewById(R.id.iv_emjio).performClick();
        Host.waitFor(() -> grid(chat.findViewById(R.id.face_layout)) != null);
        // Item 0 of the default page is an emoji, and it goes into the input as text that starts
        // with a bracket.
        grid(chat.findViewById(R.id.face_layout)).performItemClick(null, 0, 0);
        EditText input = chat.findViewById(R.id.et_content);
        assertTrue(input.getText().toString(), input.getText().toString().startsWith("["));

        // one tap on a stored sticker, from its tab, sends it once
        RecyclerView tabs = ((View) chat.findViewById(R.id.face_layout).getParent()).findViewById(R.id.lv);
        // The tabs are laid out so that position 1 has a view holder to tap.
        MessageJobsTest.layOut(tabs);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        MessageJobsTest.layOut(tabs);
        View mark = tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_face);
        // The chosen tab is marked by a GradientDrawable background on a view with nonzero height.
        assertTrue(mark.getHeight() > 0 && mark.getBackground() instanceof android.graphics.drawable.GradientDrawable);
        // Position 1 on that page sends sticker m1, as the md5 check below confirms.
        grid(chat.findViewById(R.id.face_layout)).performItemClick(null, 1, 1);
        Host.waitFor(() -> !history().isEmpty());
        // Idling after the first message appears lets a second send show up if one tap sent twice;
        // the count must stay at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history().size());
        assertEquals("m1", ((CustomEmojiMessage) history().get(0).getContent()).getMd5Code());

        // An incoming sticker with md5 m2; opening it must pass its url to FaceShowActivity.
        Message sticker = Message.obtain(FRIEND, Conversation.ConversationType.PRIVATE,
                CustomEmojiMessage.obtain("https://images.storage.example/f2.png", "url", "m2"));
        RongIMClient.receiveMessage(sticker);
        RecyclerView list = chat.findViewById(R.id.lv);
        Host.waitFor(() -> list.getChildCount() > 0);
        ContactJobsTest.tick();
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.fl_menu).performClick();
        Intent show = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(FaceShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("https://images.storage.example/f2.png", show.getBundleExtra("bundleParam").getString("url"));
        Robolectric.buildActivity(FaceShowActivity.class, show).setup();
    }

    @Test
    public void theDeleteFaceAfterABracketWithoutAFaceTakesOneCharacter() {
        SingleChatActivity chat = openChat();
        chat.findViewById(R.id.iv_emjio).performClick();
        Host.waitFor(() -> grid(chat.findViewById(R.id.face_layout)) != null);
        EditText input = chat.findViewById(R.id.et_content);
        // With 价格] and the cursor after the bracket, the delete item removes only ], because the ]
        // has no face before it.
        input.setText("价格]");
        input.setSelection(3);
        grid(chat.findViewById(R.id.face_layout)).performItemClick(null, 20, 20); // a page's last item deletes
        assertEquals("价格", input.getText().toString());
    }

    @Test
    public void selectedMessagesAreForwardedAsOneMergedMessage() {
        SingleChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.lv);
        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        Host.waitFor(() -> shows(list, "你好"));
        find(list, "你好").performLongClick();
        // The long-press menu's multi-select entry is tapped, so the rows get selection marks.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_menu_multipe).performClick();
        MessageJobsTest.layOut(list);
        // The newest row's iv_msg_select selects the one sent message.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_msg_select).performClick();
        RecyclerView actions = chat.findViewById(R.id.lv_more_menu);
        MessageJobsTest.layOut(actions);
        // The first more-menu action opens a sheet, and its item 1 must lead to TranspondActivity
        // carrying a CombMessage.
        actions.getChildAt(0).performClick();
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        sheet.performItemClick(null, 1, 1);
        // The forward screen's start is read from the application's shadow.
        assertEquals(TranspondActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The merged message comes through IntentUtils.getObj rather than through the Intent; its
        // first element must contain the sent text.
        CombMessage merged = (CombMessage) ((List<?>) IntentUtils.getObj()).get(0);
        assertTrue(merged.getContent(), merged.getContent().contains("你好"));
    }

    @Test
    public void collectedStickerIsDeleted() {
        Backend.answer("group-server/v1.0/getCustomEmoji", STICKER);
        openChat();
        // openChat is what fetches the served sticker into the local store that the collection
        // screen reads.
        Host.waitFor(() -> CollectEmojiHelper.getInstance(RuntimeEnvironment.getApplication()).findAll().size() == 1);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMange", false);
        MyCollectFaceActivity collected = Robolectric.buildActivity(MyCollectFaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectFaceActivity.class).putExtra("bundleParam", bundle)).setup().get();
        // The header count shows the one stored sticker.
        assertTrue(shows(collected.getWindow().getDecorView(), "添加的表情(1)"));
        RecyclerView faces = collected.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();

        ContactJobsTest.tick();
        // With manage mode off, a tap on a face opens the gallery for a result.
        faces.getChildAt(0).performClick();
        Intent gallery = shadowOf(collected).getNextStartedActivityForResult().intent;
        assertEquals(FaceGalleryActivity.class.getName(), gallery.getComponent().getClassName());

        // tv_right turns on manage mode, where the same tap selects the face instead.
        collected.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        faces.getChildAt(0).performClick();
        Backend.answer("group-server/v1.0/deleteCustomEmoji", "{\"success\":true}");
        collected.findViewById(R.id.tv_delete).performClick();
        // The delete choice sits in a dialog's list; idling lets it lay out before 删除 is searched
        // for.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_part_list);
        shadowOf(Looper.getMainLooper()).idle();
        choices.findContainingItemView(find(choices, "删除")).performClick();
        Host.waitFor(() -> shows(collected.getWindow().getDecorView(), "添加的表情(0)"));
        // The delete request must name f1, and the local store must end up empty too.
        assertTrue(lastBody("group-server/v1.0/deleteCustomEmoji").contains("f1"));
        assertTrue(CollectEmojiHelper.getInstance(collected).findAll().isEmpty());
    }

    @Test
    public void aMessageOlderThanTwoMinutesIsNotRecalled() throws Exception {
        final boolean[] stored = {false};
        // The message is inserted as already sent three minutes ago, 3 * 60 * 1000 = 180000 ms
        // back, which is past the two-minute recall limit.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, FRIEND, Message.SentStatus.SENT,
                MyTextMessage.obtain(PrepostUtil.prePost("旧消息")), System.currentTimeMillis() - 3 * 60 * 1000,
                new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        stored[0] = true;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // The chat is opened only after the insert is confirmed, so the old message is part of the
        // loaded history.
        Host.waitFor(() -> stored[0]);
        SingleChatActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.lv);
        Host.waitFor(() -> shows(list, "旧消息"));
        find(list, "旧消息").performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_menu_withdraw).performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "超过2分钟的消息不能撤回"));
        // The content is still a MyTextMessage, so nothing was recalled.
        assertTrue(history().get(0).getContent() instanceof MyTextMessage);
    }

    @Test
    public void photoTakenWithTheCameraIsSent() throws Exception {
        SingleChatActivity chat = openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // tick comes before the camera tap, so the double-click guard lets it through.
        ContactJobsTest.tick();
        chat.findViewById(R.id.iv_pictuer).performClick();
        ShadowActivity.IntentForResult toCamera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();
        camera.findViewById(R.id.tp_tv_take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture Intent names an output Uri; the test writes a PNG at the path that FileUtils
        // derives from the Uri's last segment, as a camera app would.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(FileUtils.getImageFilePath(camera, output.getLastPathSegment()));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // An empty result Intent is passed; the photo is already at the path the capture Intent
        // named.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // CameraActivity must answer with its own RESULT_PHOTO code.
        assertEquals(CameraActivity.RESULT_PHOTO, shadowOf(camera).getResultCode());

        Backend.answer("attachment-server/picUpload", "{\"success\":true,\"image\":\"https://images.storage.example/c1.png\"}");
        // CameraActivity's result code and Intent are passed to the chat, under the Intent that
        // started it, so the chat can upload and send the photo.
        shadowOf(chat).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Host.waitFor(() -> history().size() == 1 && history().get(0).getSentStatus() == Message.SentStatus.SENT);
        assertEquals("https://images.storage.example/c1.png", ((ImageMessage) history().get(0).getContent()).getMediaUrl().toString());
    }
}

/*
 * Builds and launches the app's screen-to-screen navigation. Most public jump methods pack their
 * arguments into a Bundle under fixed string keys and pass it to one of a few launch helpers near
 * the end of the class. All of them share one static Context set by getInstance, so a caller
 * should call getInstance(context) right before each jump; that context is the screen that
 * launches the next one. The launch helpers first check ClickUtil.isFastDoubleClick and then
 * PackageManager.resolveActivity, and skip the launch without throwing when either check fails.
 * Result-returning helpers cast the stored Context to Activity, so they need an Activity context.
 */
package com.lenovo.thinkplus.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.text.TextUtils;

import com.lenovo.thinkplus.activity.GalleryActivity;
import com.lenovo.thinkplus.activity.HomeActivity;
import com.lenovo.thinkplus.activity.address.NewApplyActivity;
import com.lenovo.thinkplus.activity.address.NewApplyDetailActivity;
import com.lenovo.thinkplus.activity.address.NewPersonDetailActivity;
import com.lenovo.thinkplus.activity.address.SearchColleagueActivity;
import com.lenovo.thinkplus.activity.address.SetAliasActivity;
import com.lenovo.thinkplus.activity.login.CountryActivity;
import com.lenovo.thinkplus.activity.login.ForgetAdPwdActivity;
import com.lenovo.thinkplus.activity.login.LoginNewActivity;
import com.lenovo.thinkplus.activity.login.SendPhoneCodeActivity;
import com.lenovo.thinkplus.activity.login.SetPwdActivity;
import com.lenovo.thinkplus.activity.message.BatchPictureActivity;
import com.lenovo.thinkplus.activity.message.BatchPictureShowActivity;
import com.lenovo.thinkplus.activity.message.ChooseColleagueActivity;
import com.lenovo.thinkplus.activity.message.ChooseTeamGroupActivity;
import com.lenovo.thinkplus.activity.message.CombDetailsActivity;
import com.lenovo.thinkplus.activity.message.FileBrowsingActivity;
import com.lenovo.thinkplus.activity.message.FileDetaiActivity;
import com.lenovo.thinkplus.activity.message.FileSelectActivity;
import com.lenovo.thinkplus.activity.message.FileSelectorActivity;
import com.lenovo.thinkplus.activity.message.GroupChatActivity;
import com.lenovo.thinkplus.activity.message.IconShowActivity;
import com.lenovo.thinkplus.activity.message.MentionedActivity;
import com.lenovo.thinkplus.activity.message.MsgReceivePersonActivity;
import com.lenovo.thinkplus.activity.message.PictureBrowsingActivity;
import com.lenovo.thinkplus.activity.message.PictureFileActivity;
import com.lenovo.thinkplus.activity.message.PictureShowActivity;
import com.lenovo.thinkplus.activity.message.PictureStringShowActivity;
import com.lenovo.thinkplus.activity.message.SearchChatActivity;
import com.lenovo.thinkplus.activity.message.SearchFileActivity;
import com.lenovo.thinkplus.activity.message.ShotImagePreviewActivity;
import com.lenovo.thinkplus.activity.message.SingleChatActivity;
import com.lenovo.thinkplus.activity.message.SingleChatSettingActivity;
import com.lenovo.thinkplus.activity.message.TranspondActivity;
import com.lenovo.thinkplus.activity.message.face.FaceGalleryActivity;
import com.lenovo.thinkplus.activity.message.face.FaceShowActivity;
import com.lenovo.thinkplus.activity.message.face.MyCollectFaceActivity;
import com.lenovo.thinkplus.activity.message.group.AlbumBrowsingActivity;
import com.lenovo.thinkplus.activity.message.group.CreateGroupChatActivity;
import com.lenovo.thinkplus.activity.message.group.GroupBulletinActivity;
import com.lenovo.thinkplus.activity.message.group.GroupChatSettingActivity;
import com.lenovo.thinkplus.activity.message.group.GroupCollectActivity;
import com.lenovo.thinkplus.activity.message.group.GroupCreateCollectActivity;
import com.lenovo.thinkplus.activity.message.group.GroupCreateNoticeActivity;
import com.lenovo.thinkplus.activity.message.group.GroupDeleteMemberActivity;
import com.lenovo.thinkplus.activity.message.group.GroupManagerActivity;
import com.lenovo.thinkplus.activity.message.group.GroupManagerTransferActivity;
import com.lenovo.thinkplus.activity.message.group.GroupMemberActivity;
import com.lenovo.thinkplus.activity.message.group.GroupNameActivity;
import com.lenovo.thinkplus.activity.message.group.GroupNoticeActivity;
import com.lenovo.thinkplus.activity.message.group.GroupQrCodeActivity;
import com.lenovo.thinkplus.activity.message.group.GroupTypeSelectActivity;
import com.lenovo.thinkplus.activity.message.group.PhotoActivity;
import com.lenovo.thinkplus.activity.message.group.UpdateGroupHeadActivity;
import com.lenovo.thinkplus.activity.message.location.SearchPoiActivity;
import com.lenovo.thinkplus.activity.message.location.ShareLocationActivity;
import com.lenovo.thinkplus.activity.message.location.ShowLocationActivity;
import com.lenovo.thinkplus.activity.message.voip.CameraActivity;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.bean.UserInfoBean;
import com.lenovo.thinkplus.tool.IntentUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance state. Every jump reads the static mContext, so the shared instance is
 * only a handle for calling the methods.
 */
public class JumpActivityUtils {
    /**
     * Holds the last context passed to getInstance and is overwritten on every call. Whatever
     * value sits here decides who starts the next screen and whether the Activity casts in the
     * result helpers succeed.
     */
    private static Context mContext;

    /**
     * Created eagerly when the class loads; getInstance hands back this same object on every call.
     */
    private static final JumpActivityUtils instance = new JumpActivityUtils();

    /**
     * Extra key under which every Bundle-carrying helper nests its arguments. The values therefore
     * sit one level down inside this extra rather than as top-level intent extras.
     */
    private final static String BUNDLEPARAM = "bundleParam";

    /**
     * Replaces the shared context before returning the singleton. Chaining
     * getInstance(ctx).jumpX(...) keeps the context and the jump together. Keeping the returned
     * instance and calling it later instead uses whichever context was set most recently by any
     * caller.
     */
    public static JumpActivityUtils getInstance(Context context) {
        mContext = context;
        return instance;
    }

    /**
     * A result jump: the given requestCode is what the calling Activity later receives in
     * onActivityResult, so the two must match.
     */
    public void jumpShotImagePreviewActivity(String url, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        jumpResultActivity(ShotImagePreviewActivity.class, bundle, requestCode);
    }

    public void jumpSetAliasActivity(String lenovoId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("lenovoId", lenovoId);
        jumpResultActivity(SetAliasActivity.class, bundle, requestCode);
    }

    /**
     * The image strings go under imgs as a String ArrayList, with the position int stored beside
     * them.
     */
    public void jumpPictureStringShowActivity(ArrayList<String> datas, int postion) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", datas);
        bundle.putInt("position", postion);
        jumpActivity(PictureStringShowActivity.class, bundle);
    }

    /**
     * Although it shares the name of the list overload, this one opens IconShowActivity and stores
     * userUrl under the key userId.
     */
    public void jumpPictureStringShowActivity(String userUrl, int postion) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", postion);
        bundle.putString("userId", userUrl);
        jumpActivity(IconShowActivity.class, bundle);
    }
    /**
     * The content compiles into putParcelable because MessageContent is Parcelable; sentTime is
     * carried next to it as a long.
     */
    public void jumpCombDetailsActivity(MessageContent bean, long sentTime){
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putLong("sentTime", sentTime);
        jumpActivity(CombDetailsActivity.class,bundle);
    }
    /**
     * Sends two boolean flags, under isTranspond and isadd, and returns a result under
     * requestCode.
     */
    public void jumpSearchColleagueActivity(boolean transpond, int requestCode, boolean isadd) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTranspond", transpond);
        bundle.putBoolean("isadd", isadd);
        jumpResultActivity(SearchColleagueActivity.class, bundle, requestCode);
    }

    public void jumpNewPersonDetailActivity(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("lenovoId", id);
        bundle.putString("loginName", name);
        jumpActivity(NewPersonDetailActivity.class, bundle);
    }

    /**
     * The message id travels as an int under msgId, while the room id is a String under roomId.
     */
    public void jumpMsgReceivePersonActivity(int messageId, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putInt("msgId", messageId);
        jumpActivity(MsgReceivePersonActivity.class, bundle);
    }

    /**
     * Launches with no extras at all, so the receiving screen gets only the request code sign.
     */
    public void jumpGalleryActivity(int sign) {
        jumpResultActivity(GalleryActivity.class, sign);
    }

    public void jumpFileSelectActivity(int sign) {
        jumpResultActivity(FileSelectActivity.class, sign);
    }

    /**
     * Passes the count limit as an int under count, with sign as the request code.
     */
    public void jumpAlbumBrowsingActivity(int sign, int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        jumpResultActivity(AlbumBrowsingActivity.class, bundle, sign);
    }

    public void jumpNewApplyActivity(int friendCount, int companyCount, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("fricount", friendCount);
        bundle.putInt("comcount", companyCount);
        bundle.putInt("position", position);
        jumpActivity(NewApplyActivity.class, bundle);
    }

    /**
     * pcode is stored under the key album, next to count.
     */
    public void jumpPhotoActivity(int sign, int count, String pcode) {
        Bundle bundle = new Bundle();
        bundle.putString("album", pcode);
        bundle.putInt("count", count);
        jumpResultActivity(PhotoActivity.class, bundle, sign);
    }

    /**
     * Wraps this one message's sent time in a one-element list and delegates. Both overloads
     * therefore deliver an ArrayList<Long> under sendTime. A null message throws
     * NullPointerException at getSentTime.
     */
    public void jumpGroupCreateCollectActivity(String roomId, Message message) {
        ArrayList<Long> list = new ArrayList<>();
        list.add(message.getSentTime());
        jumpGroupCreateCollectActivity(roomId, list);

    }

    /**
     * putSerializable accepts the list because ArrayList is Serializable. The key is sendTime, not
     * sentTime as in the chat jumps.
     */
    public void jumpGroupCreateCollectActivity(String roomId, ArrayList<Long> list) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putSerializable("sendTime", list);
        jumpActivity(GroupCreateCollectActivity.class, bundle);
    }

    /**
     * Result jump carrying only the room id, with sign as the request code.
     */
    public void jumpMentionedActivity(int sign, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        jumpResultActivity(MentionedActivity.class, bundle, sign);
    }


    /**
     * Same shape as the other group jumps: the room id under roomId and sign as the request code.
     */
    public void jumpGroupManagerTransferActivity(String roomId, int sign) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        jumpResultActivity(GroupManagerTransferActivity.class, bundle, sign);
    }

    /**
     * The type string is stored beside roomId under type.
     */
    public void jumpGroupManagerActivity(String roomId, String type, int sign) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("type", type);
        jumpResultActivity(GroupManagerActivity.class, bundle, sign);
    }

    /**
     * outOrInner is kept under its own name, next to roomId.
     */
    public void jumpGroupTypeSelectActivity(String roomId, String outOrInner, int sign) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("outOrInner", outOrInner);
        jumpResultActivity(GroupTypeSelectActivity.class, bundle, sign);
    }

    /**
     * Opens the colleague chooser without a result. ischoose is stored under the key isfromSyseam
     * and type under api_type.
     */
    public void jumpChooseColleagueActivity(boolean isSingle, String type, boolean ischoose) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        bundle.putString("api_type", type);
        bundle.putBoolean("isfromSyseam", ischoose);
        jumpActivity(ChooseColleagueActivity.class, bundle);
    }
    /**
     * In this result overload, the key type holds the boolean choseMe, while other jumps use type
     * for a String, so it has to be read with a boolean getter. data goes under action.
     */
    public void jumpChooseColleagueActivity(String data ,int sign, boolean choseMe) {
        Bundle bundle = new Bundle();
        bundle.putString("action",data);
        bundle.putBoolean("type",choseMe);
        jumpResultActivity(ChooseColleagueActivity.class, bundle, sign);
    }

    /**
     * Mirrors the non-result colleague chooser with the same three keys, aimed at the team-group
     * chooser.
     */
    public void jumpChooseTeamGroupActivity(boolean isSingle, String type, boolean isChose) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        bundle.putString("api_type", type);
        bundle.putBoolean("isfromSyseam", isChose);
        jumpActivity(ChooseTeamGroupActivity.class, bundle);
    }

    /**
     * Convenience wrapper: the single message becomes a one-element list, and isSingle is fixed to
     * true.
     */
    public void jumpTranspondActivity(MessageContent messageContent) {
        ArrayList<MessageContent> list = new ArrayList<>();
        list.add(messageContent);
        jumpTranspondActivity(list, true);
    }

    /**
     * Same as the one-message wrapper but forwards type as api_type.
     */
    public void jumpTranspondActivity(MessageContent messageContent, String type) {
        ArrayList<MessageContent> list = new ArrayList<>();
        list.add(messageContent);
        jumpTranspondActivity(list, true, type);
    }

    /**
     * The messages do not travel in the bundle. IntentUtils.setObj receives the list, and the
     * bundle carries only isSingle and api_type. setObj runs before the gated jump, so it runs
     * even when the launch is then skipped.
     */
    public void jumpTranspondActivity(List<MessageContent> list, boolean isSingle, String type) {
        IntentUtils.setObj(list);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        bundle.putString("api_type", type);
        jumpActivity(TranspondActivity.class, bundle);
    }

    /**
     * Same handoff without api_type in the bundle.
     */
    public void jumpTranspondActivity(List<MessageContent> list, boolean isSingle) {
        IntentUtils.setObj(list);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        jumpActivity(TranspondActivity.class, bundle);
    }

    /**
     * Same handoff through IntentUtils.setObj, but started for a result with the fixed request
     * code 1001.
     */
    public void jumpTranspondActivityForResult(List<MessageContent> list, boolean isSingle) {
        IntentUtils.setObj(list);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        jumpResultActivity(TranspondActivity.class, bundle, 1001);
    }

    /**
     * Room id, name and admin flag go in as plain extras; the member list is serialized under
     * groupUserBean.
     */
    public void jumpGroupDeleteMemberActivity(int sign, String roomId, String roomName, boolean isAdmin,
                                              List<LoginUserInfoBean> data) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putBoolean("isAdmin", isAdmin);
        // The (Serializable) cast requires data to be a Serializable List such as ArrayList; any
        // other implementation throws ClassCastException before the launch.
        bundle.putSerializable("groupUserBean", (Serializable) data);
        jumpResultActivity(GroupDeleteMemberActivity.class, bundle, sign);
    }

    /**
     * Non-result jump carrying only the room id.
     */
    public void jumpGroupCollectActivity(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        jumpActivity(GroupCollectActivity.class, bundle);
    }

    /**
     * groupname is stored under roomName, next to the admin flag.
     */
    public void jumpGroupNoticeActivity(String roomId, String groupname, boolean isAdmin) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", groupname);
        bundle.putBoolean("isAdmin", isAdmin);
        jumpActivity(GroupNoticeActivity.class, bundle);
    }

    /**
     * The two create-notice overloads differ only in whether an existing notice bean is sent under
     * item. Without it, the bundle has no item key.
     */
    public void jumpGroupCreateNoticeActivity(int sign, String roomId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        jumpResultActivity(GroupCreateNoticeActivity.class, bundle, sign);
    }

    public void jumpGroupCreateNoticeActivity(int sign, String roomId, String name,
                                              GroupNoticeBean.GroupNoticesBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        // The GroupNoticesBean goes in through putSerializable, which works because the bean is
        // Serializable.
        bundle.putSerializable("item", bean);
        jumpResultActivity(GroupCreateNoticeActivity.class, bundle, sign);
    }

    /**
     * Both bulletin overloads use the fixed request code 7775. They store the group name under
     * roomeName, a different key from the roomName used by the notice jumps, so the reader must
     * use that exact key.
     */
    public void jumpGroupBulletiinActivity(String roomid, String name, GroupNoticeBean.GroupNoticesBean item,
                                           boolean isAdmin) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomid);
        bundle.putBoolean("isAdmin", isAdmin);
        bundle.putString("roomeName", name);
        bundle.putSerializable("item", item);
        jumpResultActivity(GroupBulletinActivity.class, bundle, 7775);
    }

    /**
     * This variant sends only noticeId instead of the whole notice bean under item.
     */
    public void jumpGroupBulletiinActivity(String roomid, String name, String id, boolean isAdmin) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomid);
        bundle.putBoolean("isAdmin", isAdmin);
        bundle.putString("roomeName", name);
        bundle.putString("noticeId", id);
        jumpResultActivity(GroupBulletinActivity.class, bundle, 7775);
    }

    /**
     * No extras; the request code is sign.
     */
    public void jumpFileBrowsingActivity(int sign) {
        jumpResultActivity(FileBrowsingActivity.class, sign);
    }

    /**
     * The no-count overload passes count -1 to the two-argument version.
     */
    public void jumpPictureBrowsingActivity(int sign) {
        jumpPictureBrowsingActivity(sign, -1);
    }

    public void jumpPictureBrowsingActivity(int sign, int count) {
        // Logs the count through LogUtils at error level before the jump.
        LogUtils.e("----count----" + count);
        Bundle bundle = new Bundle();
        bundle.putInt("count", count);
        jumpResultActivity(PictureBrowsingActivity.class, bundle, sign);
    }

    //修改群名称
    public void jumpGroupNameActivity(String roomId, String roomName, int requestCode) {
        // Both names are sent as Strings, and requestCode comes from the caller.
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        jumpResultActivity(GroupNameActivity.class, bundle, requestCode);
    }

    /**
     * action lands under groupDetail and outOrInner under property. The member list is serialized
     * under groupUserBean, so it needs the same Serializable cast as in
     * jumpGroupDeleteMemberActivity.
     */
    public void jumpGroupMemberActivity(String roomId, String roomName, String action, List<LoginUserInfoBean> data,
                                        boolean create, String outOrInner, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putString("groupDetail", action);
        bundle.putBoolean("isCreate", create);
        bundle.putString("property", outOrInner);
        bundle.putSerializable("groupUserBean", (Serializable) data);
        jumpResultActivity(GroupMemberActivity.class, bundle, requestCode);
    }

    /**
     * Delegates with request code 0.
     */
    public void jumpGroupChatSettingActivity(String roomId, String roomName, Message message) {
        jumpGroupChatSettingActivity(roomId, roomName, message, 0);
    }

    /**
     * The entity string goes under type, next to the room data and the admin flag.
     */
    public void jumpGroupQrCodeActivity(String roomId, String roomName, String entity, boolean isAdmin) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putString("type", entity);
        bundle.putBoolean("isAdmin", isAdmin);
        jumpActivity(GroupQrCodeActivity.class, bundle);
    }

    /**
     * Uses the boolean-returning helper but discards its result.
     */
    public void jumFileSelectorActivity() {
        jumpActivity(FileSelectorActivity.class);
    }

    /**
     * The Message is passed as a Parcelable. This settings screen opens without a result, unlike
     * the group settings overload, which uses startActivityForResult.
     */
    public void jumpSingleChatSettingActivity(String roomId, String roomName, Message message) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putParcelable("message", message);
        jumpActivity(SingleChatSettingActivity.class, bundle);
    }

    /**
     * Same keys as the single-chat settings jump, but started for a result with the given
     * requestCode.
     */
    public void jumpGroupChatSettingActivity(String roomId, String roomName, Message message,
                                             int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putParcelable("message", message);
        jumpResultActivity(GroupChatSettingActivity.class, bundle, requestCode);
    }

    /**
     * The chat and file search jumps build identical bundles, with entity under type; only the
     * target class differs.
     */
    public void jumpSearchChatActivity(String roomId, String entity, String roomName, Message message) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putString("type", entity);
        bundle.putParcelable("message", message);
        jumpActivity(SearchChatActivity.class, bundle);
    }

    public void jumpSearchFileActivity(String roomId, String entity, String roomName, Message message) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", roomName);
        bundle.putString("type", entity);
        bundle.putParcelable("message", message);
        jumpActivity(SearchFileActivity.class, bundle);
    }

    /**
     * list is cast to ArrayList for putParcelableArrayList, so any other List implementation
     * throws ClassCastException. targetId goes under the lowercase key roomid and entityType under
     * type.
     */
    public void jumpPicShowActivity(List<Message> list, Message data, String targetId,
                                    Conversation.ConversationType conversationType,
                                    String
                                            roomName, String entityType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messageList", (ArrayList<? extends Parcelable>) list);
        bundle.putParcelable("message", data);
        bundle.putString("roomid", targetId);
        bundle.putString("type", entityType);
        bundle.putString("roomName", roomName);
        jumpActivity(PictureShowActivity.class, bundle);
    }

    /**
     * The three BatchPictureShowActivity overloads share request code 3000 but use different keys.
     * This one stores isSingle under isStatus and position under num.
     */
    public void jumpBatchPictureShowActivity(List<BatchPhotoOne> photoBeens, Message message, boolean isSingle,
                                             int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messageList", (ArrayList<? extends Parcelable>) photoBeens);
        bundle.putParcelable("message", message);
        bundle.putBoolean("isStatus", isSingle);
        bundle.putInt("num", position);
        jumpResultActivity(BatchPictureShowActivity.class, bundle, 3000);

    }

    /**
     * Here isSingle is stored under isChat and isSendState under isSight, and no num is sent.
     */
    public void jumpBatchPictureShowActivity(List<BatchPhotoOne> photoBeens, Message message, boolean isSingle,
                                             boolean isSendState) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messageList", (ArrayList<? extends Parcelable>) photoBeens);
        bundle.putParcelable("message", message);
        bundle.putBoolean("isChat", isSingle);
        bundle.putBoolean("isSight",isSendState);
        jumpResultActivity(BatchPictureShowActivity.class, bundle, 3000);
    }

    /**
     * Extends the isStatus/num overload with roomId, roomName and type.
     */
    public void jumpBatchPictureShowActivity(List<BatchPhotoOne> photoBeens, Message message, boolean isSingle,
                                             int position, String type,
                                             String targetId,
                                             String roomName) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messageList", (ArrayList<? extends Parcelable>) photoBeens);
        bundle.putParcelable("message", message);
        bundle.putBoolean("isStatus", isSingle);
        bundle.putString("roomId", targetId);
        bundle.putString("roomName", roomName);
        bundle.putBoolean("", isSingle);
        bundle.putInt("num", position);
        bundle.putString("type", type);
        jumpResultActivity(BatchPictureShowActivity.class, bundle, 3000);

    }

    //批量图片详情
    public void jumpBatchPictureActivity(List<Message> list, Message messageClick, String targetId,
                                         String roomName) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messageList", (ArrayList<? extends Parcelable>) list);
        bundle.putParcelable("message", messageClick);
        bundle.putString("roomid", targetId);
        bundle.putString("roomName", roomName);
        // Starts directly with mContext.startActivity, bypassing the ClickUtil gate and the
        // resolveActivity check. An unresolvable intent would therefore throw
        // ActivityNotFoundException to the caller.
        Intent intent = new Intent(mContext, BatchPictureActivity.class);
        intent.putExtra(BUNDLEPARAM, bundle);
        mContext.startActivity(intent);
    }

    //批量图片详情
    public void jumpBatchPictureActivity(List<Message> list, Message messageClick, String targetId,
                                         String roomName, String type) {
        // Same direct start as the four-argument overload, with type added.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("messageList", (ArrayList<? extends Parcelable>) list);
        bundle.putParcelable("message", messageClick);
        bundle.putString("roomid", targetId);
        bundle.putString("roomName", roomName);
        bundle.putString("type", type);
        Intent intent = new Intent(mContext, BatchPictureActivity.class);
        intent.putExtra(BUNDLEPARAM, bundle);
        mContext.startActivity(intent);
    }

    //批量图片详情
    public void jumpBatchPictureActivity(Message messageClick, List<BatchPhotoOne> list, String targetId,
                                         String roomName) {
        Bundle bundle = new Bundle();
        // This overload sends BatchPhotoOne items under batchMessageList instead of Message items
        // under messageList.
        bundle.putParcelableArrayList("batchMessageList", (ArrayList<? extends Parcelable>) list);
        bundle.putParcelable("message", messageClick);
        bundle.putString("roomid", targetId);
        bundle.putString("roomName", roomName);
        Intent intent = new Intent(mContext, BatchPictureActivity.class);
        intent.putExtra(BUNDLEPARAM, bundle);
        mContext.startActivity(intent);
    }

    /**
     * isCloud + "" turns a null argument into the text "null" rather than a missing extra. Request
     * code 1100 is used here and in the path overload; the overload that adds type uses 1000.
     */
    public void jumpFileDetailActivity(Message message, String isCloud) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        bundle.putString("position", isCloud + "");
        jumpResultActivity(FileDetaiActivity.class, bundle, 1100);
    }

    public void jumpFileDetailActivity(Message message, String isCloud, String file) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        bundle.putString("position", isCloud + "");
        bundle.putString("type", file);
        jumpResultActivity(FileDetaiActivity.class, bundle, 1000);
    }

    /**
     * Sends a file path under path instead of a Message, with the same position handling and
     * request code 1100.
     */
    public void jumpFileDetailActivity(String path, String isCloud) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("position", isCloud + "");
        jumpResultActivity(FileDetaiActivity.class, bundle, 1100);
    }


    /**
     * The simplest single-chat entry, with room id and name only.
     */
    public void jumpSingleChatActivity(String roomId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        jumpActivity(SingleChatActivity.class, bundle);
    }

    /**
     * Uses the key problem where the plain overload has roomName, so this launch carries no
     * roomName extra.
     */
    public void jumpSingleChatActivityByTakeOrder(String roomId, String problem) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("problem", problem);
        jumpActivity(SingleChatActivity.class, bundle);
    }


    public void jumpSingleChatActivity(String roomId, String name, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("shopInfo", data);
        jumpActivity(SingleChatActivity.class, bundle);
    }

    /**
     * Carries messageId and sentTime next to roomId, under the same keys as the matching
     * group-chat overload.
     */
    public void jumpSingleChatActivity(String roomId, String roomName, String messageId, long sentTime) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("messageId", messageId);
        bundle.putLong("sentTime", sentTime);
        jumpActivity(SingleChatActivity.class, bundle);
    }

    public void jumpGroupChatActivity(String roomId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        jumpActivity(GroupChatActivity.class, bundle);
    }

    /**
     * Adds the at flag and unReadCount to the basic room extras.
     */
    public void jumpGroupChatActivity(String roomId, String name, boolean isAt, int unRead) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        bundle.putBoolean("at", isAt);
        bundle.putInt("unReadCount", unRead);
        jumpActivity(GroupChatActivity.class, bundle);
    }


    /**
     * Here content is stored under url. The six-argument overload stores url and content under
     * separate keys.
     */
    public void jumpGroupChatActivity(String roomId, String name, String title, String content, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        bundle.putString("title", title);
        bundle.putString("url", content);
        bundle.putString("api_type", type);
        jumpActivity(GroupChatActivity.class, bundle);
    }

    public void jumpGroupChatActivity(String roomId, String name, String title, String url, String content,
                                      String type) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("content", content);
        bundle.putString("api_type", type);
        jumpActivity(GroupChatActivity.class, bundle);
    }

    /**
     * The transpond flag is stored under transpond; the single-chat twin below uses the same key.
     */
    public void jumpGroupChatActivity(String roomId, String name, boolean isTranspond) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        bundle.putBoolean("transpond", isTranspond);
        jumpActivity(GroupChatActivity.class, bundle);
    }

    public void jumpSingleChatActivity(String roomId, String name, boolean isTranspond) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        bundle.putBoolean("transpond", isTranspond);
        jumpActivity(SingleChatActivity.class, bundle);
    }

    /**
     * sentTime is a boxed Long. putLong unboxes it, so a null value throws NullPointerException.
     */
    public void jumpGroupChatActivity(String roomId, String name, String messageId, Long sentTime) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("roomName", name);
        bundle.putString("messageId", messageId);
        bundle.putLong("sentTime", sentTime);
        jumpActivity(GroupChatActivity.class, bundle);
    }

    public void sendSessionBroadcast() {

    }

    public void jumpLoginSingleActivity() {
    }

    /**
     * The phone number goes under phone; the set-password jump uses the same key.
     */
    public void jumpSendPhoneCodeActivity(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        jumpActivity(SendPhoneCodeActivity.class, bundle);
    }

    public void jumpSetPwdActivity(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        jumpActivity(SetPwdActivity.class, bundle);
    }

    public void jumpForgetAdPwdActivity() {
        jumpActivity(ForgetAdPwdActivity.class);
    }

    /**
     * msg is stored under the key type.
     */
    public void jumpCountryActivity(String msg, int sign) {
        Bundle bundle = new Bundle();
        bundle.putString("type", msg);
        jumpResultActivity(CountryActivity.class, bundle, sign);
    }

    /**
     * Finishes any existing HomeActivity through ActivityUtils, then starts a fresh one. setFlags
     * replaces earlier flags with CLEAR_TOP, and addFlags then ORs in NEW_TASK so a non-Activity
     * context can start it. Because the launch runs through the gated jumpActivity(Intent), a
     * skipped launch still leaves the old home screen finished.
     */
    public void jumpRefreshHomeActivity() {
        ActivityUtils.finishSingleActivityByClass(HomeActivity.class);
        Intent intent = new Intent();
        intent.setClass(mContext, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        jumpActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the tel: number filled in but does not place the call.
     * NEW_TASK lets a non-Activity context start it. This method is neither gated nor resolved
     * first.
     */
    public void jumpCallPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void jumpLoginActivity() {
        jumpActivity(LoginNewActivity.class);
    }

    public void jumpHomeActivity() {
        jumpActivity(HomeActivity.class);
    }

    public void JumpPictureFileActivity() {
        jumpActivity(PictureFileActivity.class);
    }

    /**
     * No extras; the request code is sign.
     */
    public void jumpFaceGalleryActivity(int sign) {
        jumpResultActivity(FaceGalleryActivity.class, sign);
    }

    /**
     * Uses the fixed request code 100, the same code jumpCameraActivity uses.
     */
    public void jumpSearchPoiActivity(String city) {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        jumpResultActivity(SearchPoiActivity.class, bundle, 100);
    }

    /**
     * Uses the fixed request code 3000, the same code the BatchPictureShowActivity jumps use.
     */
    public void jumpFaceShowActivity(String picUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", picUrl);
        jumpResultActivity(FaceShowActivity.class, bundle, 3000);
    }

    /**
     * Sends the location Message as a Parcelable under message.
     */
    public void jumpShowLocationActivity(Message message){
        Bundle bundle = new Bundle();
        bundle.putParcelable("message", message);
        jumpActivity(ShowLocationActivity.class,bundle);
    }

    /**
     * chat_type is stored under chatType, next to targetId.
     */
    public void jumpShareLocationActivity(String targetId,String chat_type){
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putString("chatType", chat_type);
        jumpActivity(ShareLocationActivity.class,bundle);
    }

    /**
     * A result jump with no extras and fixed request code 100.
     */
    public void jumpCameraActivity(){
        jumpResultActivity(CameraActivity.class,100);
    }

    /**
     * Uses the fixed request code 7000 and stores the flag under isMange.
     */
    public void jumpMyCollectFaceActivity(boolean isMange) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMange",isMange);
        jumpResultActivity(MyCollectFaceActivity.class, bundle, 7000);
    }

    public void jumpUpdateGroupHeadActivity(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        jumpActivity(UpdateGroupHeadActivity.class, bundle);
    }

    /**
     * Serializes the users to a JSON array string under user. The other two overloads pass the
     * lists as Serializable objects under listbean and originallist.
     */
    public void jumpCreateGroupChatActivity(List<LoginUserInfoBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("user", JsonUtils.toJsonArray(list).toString());
        jumpActivity(CreateGroupChatActivity.class, bundle);
    }

    public void jumpCreateGroupChatActivity(List<LoginUserInfoBean> list1, List<LoginUserInfoBean> list2) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listbean", (Serializable) list1);
        bundle.putSerializable("originallist", (Serializable) list2);
        jumpActivity(CreateGroupChatActivity.class, bundle);
    }

    /**
     * Adds the schedule fields (type, scheduleid, content, scheduleName) to the two serialized
     * lists.
     */
    public void jumpCreateGroupChatActivity(List<LoginUserInfoBean> list, List<LoginUserInfoBean> list2,
                                            String type, String scheduleId, String content, String scheduleName) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("scheduleid", scheduleId);
        bundle.putString("content", content);
        bundle.putString("scheduleName", scheduleName);
        bundle.putSerializable("listbean", (Serializable) list);
        bundle.putSerializable("originallist", (Serializable) list2);
        jumpActivity(CreateGroupChatActivity.class, bundle);
    }
    /**
     * The only helper that reports the outcome. It returns true only when the gate passes, the
     * intent resolves and startActivity does not throw; every other path returns false.
     */
    public  boolean jumpActivity(Class activity) {
        // The launch goes ahead only when ClickUtil.isFastDoubleClick(500) returns true; otherwise
        // it falls through to false.
        if(ClickUtil.isFastDoubleClick(500)) {
            Intent intent = new Intent(mContext, activity);

            // resolveActivity with MATCH_DEFAULT_ONLY checks that some activity can take the
            // intent before starting it. The catch prints any ActivityNotFoundException instead of
            // passing it to the caller.
            PackageManager pm = mContext.getPackageManager();
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    mContext.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                    return false;
                }
            } else {
                return false;

            }
        }
        return false;
    }


    /**
     * Takes a prebuilt intent, so extras, flags and action belong to the caller. The home refresh
     * and the contact insert use it, and it returns nothing on failure.
     */
    public  void jumpActivity(Intent intent) {
        if(ClickUtil.isFastDoubleClick(500)) {

            PackageManager pm = mContext.getPackageManager();
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();

                }
            }
        }
    }

    /**
     * Most non-result jumps end here. The gate argument is 300, not the 500 used by the other
     * helpers, and the bundle is nested under BUNDLEPARAM.
     */
    public  void jumpActivity(Class activity, Bundle bundle) {
        if(ClickUtil.isFastDoubleClick(300)) {
            Intent intent = new Intent(mContext, activity);
            intent.putExtra(BUNDLEPARAM, bundle);
            PackageManager pm = mContext.getPackageManager();
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();

                }
            }
        }
    }

    /**
     * Puts url as a top-level extra rather than inside BUNDLEPARAM, so it is read straight from
     * the intent extras.
     */
    public  void jumpActivity(Class activity, String url) {
        if(ClickUtil.isFastDoubleClick(500)) {
            Intent intent = new Intent(mContext, activity);
            intent.putExtra("url", url);
            PackageManager pm = mContext.getPackageManager();
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();

                }
            }
        }
    }


    /**
     * The Activity cast means mContext must be an Activity. Any other context throws
     * ClassCastException, which this catch of ActivityNotFoundException does not handle.
     */
    public  void jumpResultActivity(Intent intent, int code) {
        if(ClickUtil.isFastDoubleClick(500)) {

            PackageManager pm = mContext.getPackageManager();

            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    ((Activity) mContext).startActivityForResult(intent, code);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();

                }
            }
        }
    }

    /**
     * Result launch without extras; it has the same Activity-context requirement as the other
     * result helpers.
     */
    public  void jumpResultActivity(Class activity, int code) {
        if(ClickUtil.isFastDoubleClick(500)) {
            Intent intent = new Intent(mContext, activity);
            PackageManager pm = mContext.getPackageManager();
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    ((Activity) mContext).startActivityForResult(intent, code);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();

                }
            }
        }
    }

    /**
     * Most result jumps end here. The bundle goes under BUNDLEPARAM, and code comes back to the
     * launching Activity's onActivityResult.
     */
    public void jumpResultActivity(Class activity, Bundle bundle, int code) {
        if(ClickUtil.isFastDoubleClick(500)) {
            Intent intent = new Intent(mContext, activity);
            intent.putExtra(BUNDLEPARAM, bundle);
            PackageManager pm = mContext.getPackageManager();
            if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    ((Activity) mContext).startActivityForResult(intent, code);
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();

                }
            }
        }

    }
    public void jumpAddPhoneCardActivity(UserInfoBean bean) {
        // Builds an Insert intent for the contacts app, prefilled from the user bean.
        Intent insertIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
        insertIntent.setType("vnd.android.cursor.dir/person");
        // Each setType replaces the previous one, so the intent ends up typed as
        // RawContacts.CONTENT_TYPE.
        insertIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        insertIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        String localName = "";
        String displayName = "";
        // Splits names such as Abc (Xyz). If there is no '(' or it sits at index 0, the whole name
        // is used for both parts. Otherwise display is the text before the character just ahead of
        // '(', and local is the text between '(' and the last character. For Abc (Xyz), '(' is at
        // 4, giving substring(0,3)=Abc and substring(5,8)=Xyz. getUserName() must be non-null.
        if(bean.getUserName().indexOf("(")==0||bean.getUserName().indexOf("(")==-1){
            displayName =bean.getUserName();
            localName = displayName;
        }else {
            displayName =bean.getUserName().substring(0, bean.getUserName().indexOf("(")-1);
            localName = bean.getUserName().substring(bean.getUserName().indexOf("(") + 1, bean.getUserName().length() - 1);
        }
        // Falls back to localName when displayName is empty. For A(B), '(' is at 1, so display is
        // substring(0,0), which is empty, and the name sent is B.
        insertIntent.putExtra(ContactsContract.Intents.Insert.NAME, TextUtils.isEmpty(displayName)?localName:displayName);
        insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
        insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE, bean.getMobile());
        // A second putExtra with the same key replaces the first, so PHONE_TYPE ends up as
        // TYPE_MAIN.
        insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, CommonDataKinds.Phone.TYPE_MAIN);
        insertIntent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, bean.getTel());
        // The company text comes from MoreCompanies.getLanguageFormat, given the enterprise value
        // and the shared context.
        insertIntent.putExtra(ContactsContract.Intents.Insert.COMPANY, MoreCompanies.getLanguageFormat(bean.getEnterprise(),mContext));
        insertIntent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, CommonDataKinds.Email.TYPE_WORK);//联系人邮件地址类型
        insertIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, bean.getEmail()); //联系人邮件地址
        // Goes through jumpActivity(Intent), so it is gated and silently skipped when no app
        // resolves the insert intent.
        jumpActivity(insertIntent);
    }

    public void jumpUpdatePhoneCardActivity() {
        // ACTION_PICK over Contacts.CONTENT_TYPE lets the user pick a contact. Request code 10
        // returns to the calling screen, which must be an Activity for the result helper's cast.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        jumpResultActivity(intent, 10);
    }

    /**
     * "type" is always true here.
     */
    public void jumpFriendsNewApplyDetailActivity(String id,String name, String status, String userId, String msg, String phone,int requestCode){
        // The result comes back under the caller's requestCode, and userId is stored under the
        // lowercase key userid.
        Bundle bundle = new Bundle();
        bundle.putBoolean("type", true);
        bundle.putString("id",id);
        bundle.putString("name",name);
        bundle.putString("msg",msg);
        bundle.putString("status",status);
        bundle.putString("userid",userId);
        bundle.putString("phone",phone);
        jumpResultActivity(NewApplyDetailActivity.class, bundle,requestCode);
    }

    public void jumpSendMsg(String content){

    }
}

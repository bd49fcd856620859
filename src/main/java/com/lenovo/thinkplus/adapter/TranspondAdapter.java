/*
 * Binds each conversation to a list row showing an avatar, a title, a one-line preview of the
 * latest message, a mention tag, a failed-send or draft icon, a group member count and a time.
 * convert first takes the title from the local room store. It then refines the title from the
 * latest message's sender info or JSON extras, through setData or inline checks, and builds the
 * preview text by message type. Some binds write to the store: a fixed target id gets a saved
 * name, and a group-rename notice saves the new name. Avatar and member-count lookups that finish
 * later call the adapter's notify methods, so convert runs again and picks up the new value.
 */
package com.lenovo.thinkplus.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.bean.ThinkPlusLittleAssistantBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.PushThinkPlusMsgUtils;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.NotifyMessage;
import com.lenovo.thinkplus.widget.PnImageMessage;
import com.lenovo.thinkplus.widget.RedPacketMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;
import com.lenovo.thinkplus.widget.RichMessage;
import com.lenovo.thinkplus.widget.message.ThinkPlusLittleAssistantMessage;

import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 * Items are conversations from the IM library. All rendering happens in convert, which the base
 * adapter calls for each row it binds, so the adapter keeps no per-row state of its own.
 */
public class TranspondAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    /**
     * JSON key read from user-info and message extras for a display title. It is used by setData
     * and by the recall, rich-content and rich-message branches.
     */
    private final String ttName = "ttName";
    /**
     * JSON key that setData prefers over ttName, but only for private conversations.
     */
    private final String senderName = "senderName";
    /**
     * Store of room names and member counts keyed by target id. It is read for titles and counts
     * and written when a name is learned from a message.
     */
    private final RoomHelper roomHelper;

    /**
     * The base adapter inflates this layout for every row, so each view id that convert touches
     * must exist in it.
     */
    public TranspondAdapter(int layoutResId, List<Conversation> data) {
        super(layoutResId, data);
        roomHelper = RoomHelper.getInstance(mContext);
    }

    /**
     * The same holder is reused for other conversations. For that reason the title and preview are
     * cleared or reset early, and the preview text is collected in a local variable. Draft, sender
     * prefix and truncation are applied to that text at the end, before it is written.
     */
    @Override
    protected void convert(final BaseViewHolder helper, Conversation item) {
        // Both branches resolve the avatar by target id. The only difference is the placeholder:
        // the user default for private chats and the group default for every other type.
        if (item.getConversationType() == Conversation.ConversationType.PRIVATE) {
            LoadImage.displyCircle(mContext, Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(item.getTargetId(), false, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        // When the icon arrives later, only this row is rebound.
                        // getAdapterPosition can be -1 once the holder is detached, and any
                        // exception from the notify is swallowed so a late callback does not break
                        // the list.
                        notifyItemChanged(helper.getAdapterPosition());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {

                }
            })), Constants.USER_HEAD_DEFAULT, (ImageView) helper.getView(R.id.iv_head));
        } else {
            // Same lookup as the private case, with the group placeholder shown until the icon
            // loads.
            LoadImage.displyCircle(mContext, Uri.parse(IconHelper.getInstance(mContext).getIconByUserId(item.getTargetId(), false, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        notifyItemChanged(helper.getAdapterPosition());
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {

                }
            })), R.mipmap.group_default, (ImageView) helper.getView(R.id.iv_head));
        }
        // The stored room name is the first title. The empty-string branch clears a title left in
        // a recycled holder when no record exists.
        if (RoomHelper.getInstance(mContext).find(item.getTargetId()) != null) {
            // This fixed target id always gets the string resource instead of whatever name is
            // stored for it.
            if (TextUtils.equals(item.getTargetId(), "10168635779"))
                helper.setText(R.id.item_name, mContext.getString(R.string.txt_thinkplus_assistant));
            else
                helper.setText(R.id.item_name, RoomHelper.getInstance(mContext).find(item.getTargetId()).getRoomName());
        } else {
            helper.setText(R.id.item_name, "");
        }

        // May be null. In that case the whole type dispatch is skipped, and only the counts,
        // draft, icons and time fill the row.
        MessageContent lastMessage = item.getLatestMessage();
        String message = "";
        String ttNameStr = "";
        // ttNameStr is the stored name. Later checks treat an empty value, or one equal to the
        // target id, as having no real name, and only then let message extras replace the title.
        RoomBean roomBean = roomHelper.find(item.getTargetId());
        // Clears any preview left from a previous binding. After this, only the unknown-type
        // branch and the final block write this view.
        helper.setText(R.id.item_detail, "");
        if (roomBean != null) {
            ttNameStr = roomBean.getRoomName();
        }
        if (!TextUtils.isEmpty(ttNameStr))
            helper.setText(R.id.item_name, ttNameStr);
        // For the fixed id, a stored name other than the string resource (including no record at
        // all) is replaced by a saved record holding that string, so later lookups find it.
        // ttNameStr is updated too, so the name checks below see the new value.
        if (item.getTargetId().equals("10168635779") && !ttNameStr.equals(mContext.getResources().getString(R.string.txt_thinkplus_assistant))) {
            roomBean = new RoomBean();
            roomBean.setRoomId(item.getTargetId());
            ttNameStr = mContext.getResources().getString(R.string.txt_thinkplus_assistant);
            roomBean.setRoomName(ttNameStr);
            roomHelper.save(roomBean);
        }
        // Any exception while reading the latest message is swallowed here. The row keeps whatever
        // title and preview text were set before the throw, and the member count, icons and time
        // below are still applied.
        try {
            if (lastMessage != null) {
                // Most branches below share one title rule. If the target is the sender, the
                // sender's name is used; otherwise the user-info extra goes to setData, and
                // failing that the message's own extra does.
                if (lastMessage instanceof TextMessage) {
                    TextMessage tm = (TextMessage) lastMessage;
                    try {
                        // The preview text is the content passed through PrepostUtil.afterPost. If
                        // that throws, the raw content is shown instead.
                        message = PrepostUtil.afterPost(tm.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = tm.getContent();
                    }
                    // This branch applies when the conversation target is the message's sender, as
                    // in a one-to-one chat with that user.
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        // The user-info extra is tried before the message extra. setData only
                        // changes the title when no real stored name exists.
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        // Last source for a title: the message's own extra, which setData ignores
                        // when it is empty or not valid JSON.
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof MyTextMessage) {
                    // Same preview and title handling as the plain text message, for the app's own
                    // text type.
                    MyTextMessage tm = (MyTextMessage) lastMessage;
                    try {
                        message = PrepostUtil.afterPost(tm.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = tm.getContent();
                    }
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof ImageMessage) {
                    // Images show only a bracketed photo label, never file details; the title
                    // follows the shared rule.
                    ImageMessage tm = (ImageMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_photo) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof VoiceMessage) {
                    // Voice messages show a bracketed label; the title follows the shared rule.
                    VoiceMessage tm = (VoiceMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_voices) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof FileMessage) {
                    // Files show a bracketed label, without the file name; the title follows the
                    // shared rule.
                    FileMessage tm = (FileMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_file) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof RecallNotificationMessage) {
                    // Recall notices build their preview from the operator id compared with the
                    // current user's id from Constants.
                    RecallNotificationMessage tm = (RecallNotificationMessage) lastMessage;

                    // With user info present, the recalling user's name comes from it. Without it,
                    // the name has to be looked up or the raw id shown.
                    if (tm.getUserInfo() != null) {
                        // If the operator is the current user, txt_recall_msg is formatted with
                        // txt_you_y. Otherwise txt_who_recall_msg is formatted with the user-info
                        // name.
                        message = String.format(tm.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_recall_msg) : mContext.getString(R.string.txt_who_recall_msg), tm.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_you_y) : tm.getUserInfo().getName());
                        // Unlike the shared rule, there is no check against the stored name. The
                        // sender's name replaces the title whenever the target is the sender.
                        if (item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                            helper.setText(R.id.item_name, tm.getUserInfo().getName());
                        } else if (!TextUtils.isEmpty(tm.getUserInfo().getExtra())) {
                            // Only the ttName key is read here, and only when the stored name is
                            // missing or equals the target id.
                            JSONObject jsonObject = JSONObject.parseObject(tm.getUserInfo().getExtra());
                            if (jsonObject != null) {
                                if ((TextUtils.isEmpty(ttNameStr) || ttNameStr.equals(item.getTargetId())) && !TextUtils.isEmpty(jsonObject.getString(ttName)))
                                    helper.setText(R.id.item_name, jsonObject.getString(ttName));
                            }
                        }
                    } else {
                        // Without user info, another user's name is taken from a room record
                        // stored under the operator id, or the id itself when that record's name
                        // is empty. The current user gets the "you" wording.
                        if (RoomHelper.getInstance(mContext).find(tm.getOperatorId()) != null && !tm.getOperatorId().equals(Constants.getLenovoId(mContext)))
                            message = String.format(mContext.getString(R.string.txt_who_recall_msg), TextUtils.isEmpty(RoomHelper.getInstance(mContext).find(tm.getOperatorId()).getRoomName()) ? tm.getOperatorId() : RoomHelper.getInstance(mContext).find(tm.getOperatorId()).getRoomName());
                        else
                            message = String.format(tm.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_recall_msg) : mContext.getString(R.string.txt_who_recall_msg), tm.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_you_y) : tm.getOperatorId());
                    }
                } else if (lastMessage instanceof RedPacketMessage) {
                    // Red packets apply the shared title rule first and only then set the preview.
                    RedPacketMessage tm = (RedPacketMessage) lastMessage;
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                    // The greeting is appended directly after the bracketed label with no
                    // separator, e.g. label "Red packet" and greeting "Hi" gives "[Red packet]Hi".
                    message = "[" + mContext.getString(R.string.txt_cochat_redpaket) + "]" + tm.getMoney_greeting();
                } else if (lastMessage instanceof NotifyMessage) {
                    NotifyMessage tm = (NotifyMessage) lastMessage;
                    // Missed calls leave the title as it is. The content "VIDEO" selects the video
                    // text, and any other content, null included, selects the audio text.
                    if (!TextUtils.isEmpty(tm.getNotifyType()) && "no_response".equals(tm.getNotifyType())) {
                        if ("VIDEO".equals(tm.getNotifyContent())) {
                            message = mContext.getString(R.string.txt_vedio_not_connected);
                        } else {
                            message = mContext.getString(R.string.txt_audio_not_connected);
                        }
                    } else {
                        // Every other notify type applies the shared title rule before its preview
                        // is chosen.
                        if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                            if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                                helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                        } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                            setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                        } else {
                            setData(helper, item, ttNameStr, tm.getExtra());

                        }
                        // Three outcomes depend on who was notified and who sent the notice,
                        // compared by user id with the current user.
                        if (tm.getNotifyType().equals("redPacket_not")) {
                            // The notified user is the current user. If the sender is also the
                            // current user, the receive text gets "you" and "your"; otherwise
                            // txt_redpaket gets the sender's name.
                            if (tm.getNotifyUserId().equals(Constants.getLenovoId(mContext))) {
                                if (tm.getUserInfo().getUserId().equals(Constants.getLenovoId(mContext)))
                                    message = String.format(mContext.getString(R.string.txt_redpaket_receive), mContext.getString(R.string.txt_you), mContext.getString(R.string.txt_your));
                                else
                                    message = String.format(mContext.getString(R.string.txt_redpaket), tm.getUserInfo().getName());
                            } else {
                                // Someone else was notified. In private chats the current user is
                                // always the subject. In groups "you" is used only when the
                                // current user sent the notice, otherwise the sender's name.
                                if (item.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                    message = String.format(mContext.getString(R.string.txt_redpaket_receive), mContext.getString(R.string.txt_you), tm.getNotifyUserName());
                                } else {
                                    if (tm.getUserInfo().getUserId().equals(Constants.getLenovoId(mContext)))
                                        message = String.format(mContext.getString(R.string.txt_redpaket_receive), mContext.getString(R.string.txt_you), tm.getNotifyUserName());
                                    else
                                        message = String.format(mContext.getString(R.string.txt_redpaket_receive), tm.getUserInfo().getName(), tm.getNotifyUserName());
                                }
                            }
                        } else if (tm.getNotifyType().equals("group_create_not") || tm.getNotifyType().equals("group_invite_add")) {
                            // Group creation and invitation share one text, formatted with the
                            // notifying user's name and the notice content.
                            message = String.format(mContext.getString(R.string.txt_group_invite_add), tm.getNotifyUserName(), tm.getNotifyContent());
                        } else if (tm.getNotifyType().equals("group_myself_add")) {
                            message = String.format(mContext.getString(R.string.txt_group_my_add), tm.getNotifyContent());
                        } else if (tm.getNotifyType().equals("group_transfer_admin")) {
                            message = String.format(mContext.getString(R.string.txt_group_transfer), tm.getNotifyContent());
                        } else if (tm.getNotifyType().equals("group_rename")) {
                            // The new name is saved and shown at once, and ttNameStr is updated so
                            // the rest of this bind uses it.
                            roomHelper.save(new RoomBean(item.getTargetId(), tm.getNotifyContent()));
                            ttNameStr = tm.getNotifyContent();
                            message = String.format(mContext.getString(R.string.txt_group_rename), tm.getNotifyUserName(), tm.getNotifyContent());
                            helper.setText(R.id.item_name, ttNameStr);
                        } else if (tm.getNotifyType().equals("group_kick_user")) {
                            // Kick notices say "you" when the current user is among those kicked,
                            // otherwise they use the notice content.
                            if (!TextUtils.isEmpty(tm.getExtra())) {
                                JSONObject jsonObject = JSONObject.parseObject(tm.getExtra());
                                // If the extra is present but has no kick_users key, the preview
                                // stays empty and only a draft can fill it.
                                if (jsonObject != null && jsonObject.containsKey("kick_users")) {
                                    // The current user's id is matched as a substring of the
                                    // kick_users text, not by parsing it as a list.
                                    if (jsonObject.getString("kick_users").contains(Constants.getLenovoId(mContext)))
                                        message = String.format(mContext.getString(R.string.txt_group_kic), mContext.getString(R.string.txt_you));
                                    else
                                        message = String.format(mContext.getString(R.string.txt_group_kic), tm.getNotifyContent());
                                }
                            } else {
                                message = String.format(mContext.getString(R.string.txt_group_kic), tm.getNotifyContent());
                            }
                        } else if (tm.getNotifyType().equals("start_multi_audio_call")) {
                            // The notifying user's name field is used as a room-store key. If a
                            // record exists its name is shown, otherwise the raw field is.
                            RoomBean roomBean1 = RoomHelper.getInstance(mContext).find(tm.getNotifyUserName());
                            message = String.format(mContext.getString(R.string.txt_start_multi_audio), roomBean1 != null ? roomBean1.getRoomName() : tm.getNotifyUserName());
                        } else if (tm.getNotifyType().equals("start_multi_video_call")) {
                            // Same lookup as the audio call, formatted with the video text.
                            RoomBean roomBean1 = RoomHelper.getInstance(mContext).find(tm.getNotifyUserName());
                            message = String.format(mContext.getString(R.string.txt_start_multi_vedio), roomBean1 != null ? roomBean1.getRoomName() : tm.getNotifyUserName());
                        }
                    }
                } else if (lastMessage instanceof RichContentMessage) {
                    // Link messages default to a bare bracketed label. The extras can then change
                    // it to a notice text or append the link title.
                    RichContentMessage tm = (RichContentMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_cochat_link) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else {
                        // From the user-info extra, ttName can set the title when no real stored
                        // name exists. An api_type of group_notice switches the preview to the
                        // new-notice text.
                        if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra()) && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                            JSONObject jsonObject = JSONObject.parseObject(lastMessage.getUserInfo().getExtra());
                            if (jsonObject != null) {
                                if ((TextUtils.isEmpty(ttNameStr) || ttNameStr.equals(item.getTargetId())) && !TextUtils.isEmpty(jsonObject.getString(ttName)))
                                    helper.setText(R.id.item_name, jsonObject.getString(ttName));
                                String api_type = jsonObject.getString("api_type");
                                if (!TextUtils.isEmpty(api_type) && "group_notice".equals(api_type)) {
                                    message = mContext.getResources().getString(R.string.txt_new_group_notice);
                                } else {
                                    message = "[" + mContext.getString(R.string.txt_cochat_link) + "]" + tm.getTitle();
                                }
                            }
                        }
                        // The message's own extra is read after the user-info extra. When both are
                        // present, its api_type decides the final preview.
                        if (!TextUtils.isEmpty(tm.getExtra())) {
                            SendInfoBean sendInfoBean = JsonUtils.getBaseBean(tm.getExtra(), SendInfoBean.class);
                            String api_type = sendInfoBean.getApi_type();
                            if (!TextUtils.isEmpty(api_type) && "group_notice".equals(api_type)) {
                                message = mContext.getResources().getString(R.string.txt_new_group_notice);
                            } else {
                                message = "[" + mContext.getString(R.string.txt_cochat_link) + "]" + tm.getTitle();
                            }
                        }
                    }

                } else if (lastMessage instanceof RichMessage) {
                    // The preview is the title alone, with no label.
                    RichMessage tm = (RichMessage) lastMessage;
                    message = tm.getTitle();
                    if (!TextUtils.isEmpty(tm.getExtra())) {
                        JSONObject jsonObject = JSONObject.parseObject(tm.getExtra());
                        // ttName from the extra replaces the title with no check against the
                        // stored name, unlike setData.
                        if (!TextUtils.isEmpty(jsonObject.getString(ttName)))
                            helper.setText(R.id.item_name, jsonObject.getString(ttName));
                    }
                } else if (lastMessage instanceof CombMessage) {
                    // Merged chat history shows a bracketed label; the title follows the shared
                    // rule.
                    CombMessage tm = (CombMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_comb_chat_history) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof PnImageMessage) {
                    // Same handling as the platform image message: photo label and the shared
                    // title rule.
                    PnImageMessage tm = (PnImageMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_photo) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof EmojiMessage) {
                    // Stickers add one condition to the shared rule. The user-info extra is
                    // skipped when the conversation's last sender is the current user, so the
                    // message extra is used instead.
                    EmojiMessage tm = (EmojiMessage) lastMessage;
                    message = mContext.getResources().getString(R.string.txt_sticker);
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (!item.getSenderUserId().equals(Constants.getLenovoId(mContext)) && lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof ReplyMessage) {
                    // Replies show their content the same way as text messages, through afterPost
                    // with a raw fallback.
                    ReplyMessage tm = (ReplyMessage) lastMessage;
                    try {
                        message = PrepostUtil.afterPost(tm.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        message = tm.getContent();
                    }
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof SightMessage) {
                    // Short videos use the sticker variant of the title rule, which skips the
                    // user-info extra when the current user sent last.
                    SightMessage tm = (SightMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_vedio) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (!item.getSenderUserId().equals(Constants.getLenovoId(mContext)) && lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof LocationMessage) {
                    // Locations use the same sticker variant of the title rule, with a bracketed
                    // location label.
                    LocationMessage tm = (LocationMessage) lastMessage;
                    message = "[" + mContext.getString(R.string.txt_location) + "]";
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (!item.getSenderUserId().equals(Constants.getLenovoId(mContext)) && lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof InformationNotificationMessage) {
                    // This notification type always previews as the quit-location text and leaves
                    // the title unchanged.
                    message = mContext.getString(R.string.txt_quit_location);
                } else if (lastMessage instanceof RealTimeLocationStartMessage) {
                    // A live-location start previews as the start text; the title is unchanged.
                    message = mContext.getString(R.string.txt_start_location);
                } else if (lastMessage instanceof CustomEmojiMessage) {
                    // Custom stickers share the preview text and title rule of the plain sticker
                    // message.
                    CustomEmojiMessage tm = (CustomEmojiMessage) lastMessage;
                    message = mContext.getResources().getString(R.string.txt_sticker);
                    if (lastMessage.getUserInfo() != null && item.getTargetId().equals(tm.getUserInfo().getUserId())) {
                        if (TextUtils.isEmpty(ttNameStr) || (ttNameStr.equals(item.getTargetId()) || !ttNameStr.equals(lastMessage.getUserInfo().getName())))
                            helper.setText(R.id.item_name, lastMessage.getUserInfo().getName());
                    } else if (!item.getSenderUserId().equals(Constants.getLenovoId(mContext)) && lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getExtra())) {
                        setData(helper, item, ttNameStr, lastMessage.getUserInfo().getExtra());
                    } else {
                        setData(helper, item, ttNameStr, tm.getExtra());
                    }
                } else if (lastMessage instanceof ThinkPlusLittleAssistantMessage) {
                    // This message carries JSON content that is parsed into a bean whose type
                    // picks a detail text.
                    ThinkPlusLittleAssistantMessage tm = (ThinkPlusLittleAssistantMessage) lastMessage;
                    if (!TextUtils.isEmpty(tm.getContent())) {
                        // An empty content skips parsing, leaving the preview empty while the
                        // title is still set below.
                        ThinkPlusLittleAssistantBean thinkPlusLittleAssistantBean = JsonUtils.getBaseBean(tm.getContent(), ThinkPlusLittleAssistantBean.class);
                        String type = thinkPlusLittleAssistantBean.getType();
                        if (!TextUtils.isEmpty(type)) {
                            // The type string is mapped to an enum. Only the three cases below
                            // produce text, and any other value leaves the preview empty.
                            ThinkPlusLittleAssistantBean.TypeEnum typeEnum = ThinkPlusLittleAssistantBean.TypeEnum.getTypeEnum(type);
                            switch (typeEnum) {
                                case ADDFRIEND:
                                    message = PushThinkPlusMsgUtils.addFriendDetail(mContext, thinkPlusLittleAssistantBean);
                                    break;
                                case ADDENTERPRISE:
                                    message = PushThinkPlusMsgUtils.addEnterpriseDetail(mContext, thinkPlusLittleAssistantBean);
                                    break;
                                case CALENDARINVITE:
                                    message = PushThinkPlusMsgUtils.calendarInviteDetail(mContext, thinkPlusLittleAssistantBean);
                                    break;
                                default:
                                    break;
                            }
                        }

                    }
                    // The title for this type is always the string resource, whatever the store
                    // holds.
                    helper.setText(R.id.item_name, R.string.txt_thinkplus_assistant);
                } else {
                    // Unknown types write their label straight into the preview. The local text
                    // stays empty, so the final block leaves that label in place unless a draft
                    // exists.
                    helper.setText(R.id.item_detail, R.string.txt_unknown_message);
                }

            }
        } catch (Exception e) {

        }
        // The member count appears only for groups, shown in parentheses, e.g. "12" becomes
        // "(12)".
        if (item.getConversationType() == Conversation.ConversationType.GROUP) {
            // The count is read as a string from the store; an empty value means it is not known
            // yet.
            String count = roomHelper.getRoomCount(item.getTargetId());
            if (!TextUtils.isEmpty(count)) {
                helper.setVisible(R.id.tv_usercount, true);
                helper.setText(R.id.tv_usercount, "(" + count + ")");
            } else {
                helper.setVisible(R.id.tv_usercount, false);
                // While unknown, the count is hidden and requested. On success every row is
                // rebound, and this bind then reads the store again.
                roomHelper.getRoomCount(item.getTargetId(), new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }
                });
            }
        } else {
            helper.setVisible(R.id.tv_usercount, false);
        }

        // The mention tag appears only in groups with at least one mention. Its visibility is read
        // again below when long previews are cut.
        if (item.getMentionedCount() > 0 && item.getConversationType() == Conversation.ConversationType.GROUP) {
            helper.setText(R.id.item_detail_status, ("[" + mContext.getString(R.string.txt_aite) + "]"));
            helper.setVisible(R.id.item_detail_status, true);
        } else {
            helper.setVisible(R.id.item_detail_status, false);
        }


        // The error icon reflects a failed send. A draft below overrides both its visibility and
        // its image.
        helper.setVisible(R.id.iv_talk_message_error, item.getSentStatus() == Message.SentStatus.FAILED);
        String draft = item.getDraft();
        // A draft replaces the latest-message preview and switches the icon to the draft image,
        // whatever the send status.
        if (!TextUtils.isEmpty(draft)) {
            helper.setVisible(R.id.iv_talk_message_error, true);
            ((ImageView) helper.getView(R.id.iv_talk_message_error)).setImageResource(R.mipmap.icon_draft);
            try {
                // The draft text goes through the same afterPost step as message content, with the
                // raw draft as fallback.
                message = PrepostUtil.afterPost(draft);
            } catch (Exception e) {
                e.printStackTrace();
                message = draft;
            }
        }
        // With no text, the preview keeps what was set earlier: cleared, or the unknown-type
        // label.
        if (!TextUtils.isEmpty(message)) {
            // Sender names are prefixed only in groups, only for others' messages that carry a
            // name, and never for recall or notify messages or when a draft is shown.
            if (lastMessage != null && !(lastMessage instanceof RecallNotificationMessage) && item.getConversationType() == Conversation.ConversationType.GROUP && lastMessage.getUserInfo() != null && !TextUtils.isEmpty(lastMessage.getUserInfo().getName()) && !Constants.getLenovoId(mContext).equals(lastMessage.getUserInfo().getUserId()) && !(lastMessage instanceof NotifyMessage) && TextUtils.isEmpty(draft)) {
                // For example, sender "Alice" and text "hi" give "Alice : hi".
                message = lastMessage.getUserInfo().getName() + " : " + message;
            }
            TextView item_detail = helper.getView(R.id.item_detail);
            // Shorten long previews, leaving room for the mention tag when it is shown
            if (EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, message).length() > 38) {
                // The length is measured after emoji conversion, but the cut is made on the raw
                // text.
                TextView operType = helper.getView(R.id.item_detail_status);
                if (operType.getVisibility() == View.VISIBLE) {
                    // The budget is 38 minus the tag length plus three. A 3-character tag gives 38
                    // - (3+2+1) = 32 kept characters plus "...".
                    if (38 - (operType.length() + 2 + 1) > 0) {
                        helper.setText(R.id.item_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, message.subSequence(0, 38 - (operType.length() + 2 + 1)) + "..."));
                    } else {
                        // When the tag leaves no room, the cut falls back to 35 characters plus
                        // "...", which is 38 characters in total.
                        helper.setText(R.id.item_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, message.subSequence(0, 35) + "..."));
                    }
                } else {
                    // With no tag shown, 35 characters plus "..." keep the preview at 38
                    // characters.
                    helper.setText(R.id.item_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, message.subSequence(0, 35) + "..."));
                }
            } else {
                // Short previews are written whole, as spannable text so emoji spans render.
                item_detail.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, message), TextView.BufferType.SPANNABLE);
            }
        }
        // The time is always taken from the conversation's sent time, even when a draft is shown.
        helper.setText(R.id.item_time, TimeUtils.getMsgPrefixTime(item.getSentTime(),
                mContext));

    }

    /**
     * Sets the title from a JSON extra, but only when the caller's stored name counts as missing.
     * It never touches the preview.
     */
    private void setData(BaseViewHolder helper, Conversation item, String ttNameStr, String extra) {
        // Empty or null extras leave the title unchanged.
        if (TextUtils.isEmpty(extra)) return;
        // Invalid JSON is skipped after a validity check, so parseObject is never called on it.
        if (JsonUtils.isJSONValid(extra)) {
            JSONObject jsonObject1 = JSONObject.parseObject(extra);
            if (jsonObject1 != null) {
                // A real stored name, one that is non-empty and not the target id, always wins
                // over the extra.
                if ((TextUtils.isEmpty(ttNameStr) || ttNameStr.equals(item.getTargetId()))) {
                    // Example: {"senderName":"Bob","ttName":"Dev"} gives "Bob" in a private chat.
                    // In a group it gives "Dev", because senderName is honoured only for private
                    // conversations.
                    if (jsonObject1.containsKey(senderName) && !TextUtils.isEmpty(jsonObject1.getString(senderName)) && item.getConversationType() == Conversation.ConversationType.PRIVATE)
                        helper.setText(R.id.item_name, jsonObject1.getString(senderName));
                    else if (!TextUtils.isEmpty(jsonObject1.getString(ttName))) {
                        // ttName is used when senderName is absent or empty, or in any non-private
                        // conversation. If both are empty, the title stays as it was.
                        helper.setText(R.id.item_name, jsonObject1.getString(ttName));
                    }
                }
            }
        }
    }

}

/*
 * Binds a chat conversation's list of messages to RecyclerView rows, with bubbles on the left for
 * received messages, on the right for sent ones, and centred rows for system notices.
 * getDefItemViewType sorts each message into an integer view type using its direction, its content
 * class and, for some content, JSON extras. onCreateDefViewHolder turns that integer into a holder
 * subclass and layout, and convert hands the message to that holder's setData. Holders build the
 * row in layers: BaseHolder sets the time header, LeftHolder or RightHolder adds the sender,
 * avatar, send status and selection box, and the subclass fills the content. The adapter-wide
 * fields isMultiple and multipleItems drive the selection boxes, and setDateTime's age in days
 * decides whether images and videos are still shown.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.ReplyContentBean;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.bean.ThinkPlusLittleAssistantBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RecallMessageHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.CalendarUtil;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.FileSizeUtils;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.GetImagePathUtil;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.PushThinkPlusMsgUtils;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.CustomEmojiMessage;
import com.lenovo.thinkplus.widget.CustomShopShareMessage;
import com.lenovo.thinkplus.widget.EmojiMessage;
import com.lenovo.thinkplus.widget.HttpTextView;
import com.lenovo.thinkplus.widget.LinkMovementClickMethod;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.NotifyMessage;
import com.lenovo.thinkplus.widget.RedPacketMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;
import com.lenovo.thinkplus.widget.SpannableStringBuilderAllVer;
import com.lenovo.thinkplus.widget.message.ThinkPlusLittleAssistantMessage;

import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Generic over Rong Message rows. The time header compares each row with the row just before it in
 * the list, so the list order is also the order in which the time gaps are measured.
 */
public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * View type ids. Each value must stay distinct, because RecyclerView only rebinds a holder
     * with messages of the view type it was created for. The numbers are not contiguous: SYSTEM is
     * 14 and sits between RED_PACKET and COMB, and 27 and 28 are absent.
     */
    private final int LEFT_TXT = 0;
    private final int RIGHT_TXT = 1;
    private final int LEFT_IMAGE = 2;
    private final int RIGHT_IMAGE = 3;
    private final int LEFT_VOICE = 4;
    private final int RIGHT_VOICE = 5;
    private final int LEFT_FILE = 6;
    private final int RIGHT_FILE = 7;
    private final int LEFT_RICH_CONTENT = 8;
    private final int RIGHT_RICH_CONTENT = 9;
    private final int LEFT_LOCATION = 10;
    private final int RIGHT_LOCATION = 11;
    private final int LEFT_RED_PACKET = 12;
    private final int RIGHT_RED_PACKET = 13;
    /**
     * The comb pair uses 15 and 16, so it sits on either side of SYSTEM's 14 rather than after
     * RED_PACKET.
     */
    private final int LEFT_COMB = 15;
    private final int RIGHT_COMB = 16;
    private final int SYSTEM = 14;
    private final int LEFT_MYTXT = 17;
    private final int RIGHT_MYTXT = 18;
    private final int LEFT_EMOJI = 19;
    private final int RIGHT_EMOJI = 20;
    private final int LEFT_REPLY = 21;
    private final int RIGHT_REPLY = 22;
    private final int LEFT_VEDIO = 23;
    private final int RIGHT_VEDIO = 24;
    private final int LEFT_START_LOCAATION = 25;
    private final int RIGHT_START_LOCAATION = 26;
    /**
     * Video invite and multi-call types share holder classes and layouts; onCreateDefViewHolder
     * maps all four to the two invite holders.
     */
    private final int LEFT_VEDIO_INVITE = 29;
    private final int RIGHT_VEDIO_INVITE = 30;
    private final int LEFT_MULTI_CALL = 31;
    private final int RIGHT_MULTI_CALL = 32;
    /**
     * CUSSTOM_EMOJI uses 33 and 34, while the shop share pair below was given 39 and 40, after the
     * assistant ids 35 to 38.
     */
    private final int LEFT_CUSSTOM_EMOJI = 33;
    private final int RIGHT_CUSSTOM_EMOJI = 34;
    private final int LEFT_CUSSTOM_SHOP_SHARE = 39;
    private final int RIGHT_CUSSTOM_SHOP_SHARE = 40;
    /**
     * Assistant view types exist only for the left side: getDefItemViewType checks
     * ThinkPlusLittleAssistantMessage only in its received-message branch.
     */
    private final int LEFT_THINKPLUS_ASSISTANT_CALENDAR_INVITE = 35;
    private final int LEFT_THINKPLUS_ASSISTANT_FRIEND_INVITE = 36;
    private final int LEFT_THINKPLUS_ASSISTANT_ENTERPRISE_INVITE = 37;
    private final int LEFT_THINKPLUS_ASSISTANT_KAOQIN = 38;
    private final IChatModel iChatModel;
    private Long lastVisibleDate = 0L;
    private boolean timeGone = false;
    /**
     * When true, LeftHolder and RightHolder show the selection icon on their rows; SystemHolder
     * rows do not get one.
     */
    private boolean isMultiple = false;
    /**
     * Messages the user has ticked in multi-select mode. Holders test membership with
     * List.contains, so Message equality decides which rows show the active icon. getMultiple
     * hands out this same list object, so callers that change it also change what rows show on
     * their next bind.
     */
    private List<Message> multipleItems = new ArrayList<>();
    /**
     * Shared by setDateTime to parse the strings CalendarUtil.stampToDate produces; if that output
     * does not match this pattern, parsing fails and setDateTime returns 0 days.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Map<String, Integer> mParseSportSort;

    /**
     * The list is handed to BaseQuickAdapter, which keeps it as mData; getDefItemViewType and
     * BaseHolder read positions straight from it.
     */
    public ChatAdapter(List<Message> data) {
        super(data);
        iChatModel = new ChatModelImpl(mContext);
    }

    /**
     * Delegates to BaseQuickAdapter and returns its data list; changes made through it need a
     * notify call before rows are redrawn.
     */
    @Override
    public List<Message> getData() {
        return super.getData();
    }


    /**
     * Turns multi-select mode on or off for the whole list.
     */
    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
        // The selection is cleared only when the mode is switched on, so leaving the mode keeps
        // the old ticks until the next time it is entered.
        if (isMultiple)
            multipleItems.clear();
        // A full rebind is needed because every visible left and right row reads isMultiple and
        // multipleItems while binding.
        notifyDataSetChanged();
    }

    public boolean getIsMultiple() {
        return isMultiple;
    }


    /**
     * Maps each view type id to a holder subclass and its layout. The MYTXT pair reuses the plain
     * text layouts, and the MULTI_CALL pair reuses the video invite holders and layouts. The
     * holder class chosen here is what convert later uses to pick the binding code.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LEFT_TXT)
            return new LeftTxtHolder(getItemView(R.layout.item_chat_left_txt, parent));
        else if (viewType == RIGHT_TXT)
            return new RightTxtHolder(getItemView(R.layout.item_chat_right_txt, parent));
        else if (viewType == LEFT_IMAGE)
            return new LeftImageHolder(getItemView(R.layout.item_chat_left_image, parent));
        else if (viewType == RIGHT_IMAGE)
            return new RightImageHolder(getItemView(R.layout.item_chat_right_image, parent));
        else if (viewType == LEFT_VOICE)
            return new LeftVoiceHolder(getItemView(R.layout.item_chat_left_voice, parent));
        else if (viewType == RIGHT_VOICE)
            return new RightVoiceHolder(getItemView(R.layout.item_chat_right_voice, parent));
        else if (viewType == LEFT_FILE)
            return new LeftFileHolder(getItemView(R.layout.item_chat_left_file, parent));
        else if (viewType == RIGHT_FILE)
            return new RightFileHolder(getItemView(R.layout.item_chat_right_file, parent));
        else if (viewType == LEFT_RICH_CONTENT)
            return new LeftRichContentHolder(getItemView(R.layout.item_chat_left_rich_content, parent));
        else if (viewType == RIGHT_RICH_CONTENT)
            return new RightRichContentHolder(getItemView(R.layout.item_chat_right_rich_content, parent));
        else if (viewType == LEFT_LOCATION)
            return new LeftLocationHolder(getItemView(R.layout.item_chat_left_location, parent));
        else if (viewType == RIGHT_LOCATION)
            return new RightLocationHolder(getItemView(R.layout.item_chat_right_location, parent));
        else if (viewType == LEFT_RED_PACKET)
            return new LeftRedPacketHolder(getItemView(R.layout.item_chat_left_red_packet, parent));
        else if (viewType == RIGHT_RED_PACKET)
            return new RightRedPacketHolder(getItemView(R.layout.item_chat_right_red_packet, parent));
        else if (viewType == SYSTEM)
            return new SystemHolder(getItemView(R.layout.item_chat_system, parent));
        else if (viewType == LEFT_COMB)
            return new LeftCombHolder(getItemView(R.layout.item_chat_left_comb, parent));
        else if (viewType == RIGHT_COMB)
            return new RightCombHolder(getItemView(R.layout.item_chat_right_comb, parent));
        else if (viewType == LEFT_MYTXT)
            return new MyLeftTxtHolder(getItemView(R.layout.item_chat_left_txt, parent));
        else if (viewType == RIGHT_MYTXT)
            return new MyRightTxtHolder(getItemView(R.layout.item_chat_right_txt, parent));
        else if (viewType == LEFT_EMOJI)
            return new LeftEmojiHolder(getItemView(R.layout.item_chat_left_emoji_txt, parent));
        else if (viewType == RIGHT_EMOJI)
            return new RightEmojiHolder(getItemView(R.layout.item_chat_right_emoji_txt, parent));
        else if (viewType == LEFT_VEDIO)
            return new LeftVieoHolder(getItemView(R.layout.item_chat_left_vedio, parent));
        else if (viewType == RIGHT_VEDIO)
            return new RightVedioHolder(getItemView(R.layout.item_chat_right_vedio, parent));
        else if (viewType == LEFT_REPLY)
            return new MyLeftReplyHolder(getItemView(R.layout.item_chat_left_reply, parent));
        else if (viewType == RIGHT_REPLY)
            return new MyRightReplyHolder(getItemView(R.layout.item_chat_right_reply, parent));
        else if (viewType == RIGHT_START_LOCAATION)
            return new RightStartLocationHolder(getItemView(R.layout.item_chat_right_start_location, parent));
        else if (viewType == LEFT_START_LOCAATION)
            return new LeftStartLocationHolder(getItemView(R.layout.item_chat_left_start_location, parent));
        else if (viewType == RIGHT_VEDIO_INVITE)
            return new RightViedoInviteHolder(getItemView(R.layout.item_chat_right_vedio_invite,parent));
        else if(viewType == LEFT_VEDIO_INVITE)
            return new LeftViedoInviteHolder(getItemView(R.layout.item_chat_left_vedio_invite,parent));
        else if (viewType == RIGHT_MULTI_CALL)
            return new RightViedoInviteHolder(getItemView(R.layout.item_chat_right_vedio_invite, parent));
        else if (viewType == LEFT_MULTI_CALL)
            return new LeftViedoInviteHolder(getItemView(R.layout.item_chat_left_vedio_invite, parent));
        else if(viewType == LEFT_CUSSTOM_EMOJI)
            return new LeftCustomEmojiHolder(getItemView(R.layout.item_chat_left_custom_emoji_txt,parent));
        else if(viewType == RIGHT_CUSSTOM_EMOJI)
            return new RightCustomEmojiHolder(getItemView(R.layout.item_chat_right_coutom_emoji_txt,parent));

    else if (viewType==LEFT_THINKPLUS_ASSISTANT_CALENDAR_INVITE)
        return new leftThinkPlusCalendarAssistantHolder(getItemView(R.layout.item_chat_left_think_plus_calendar_invite, parent));
    else if (viewType==LEFT_THINKPLUS_ASSISTANT_FRIEND_INVITE)
        return new leftThinkPlusFriendAssistantHolder(getItemView(R.layout.item_chat_left_think_plus_friend_invite, parent));
    else if (viewType==LEFT_THINKPLUS_ASSISTANT_ENTERPRISE_INVITE)
        return new leftThinkPlusEnterpriseAssistantHolder(getItemView(R.layout.item_chat_left_think_plus_enterprise_invite, parent));
        else if (viewType==LEFT_THINKPLUS_ASSISTANT_KAOQIN)
            return new leftThinkPlusKaoQinHolder(getItemView(R.layout.item_chat_left_think_plus_daka, parent));
        else if (viewType==LEFT_CUSSTOM_SHOP_SHARE)
            return new LeftCustomShopShareHolder(getItemView(R.layout.item_chat_left_shop_share_content, parent));
        else if (viewType==RIGHT_CUSSTOM_SHOP_SHARE)
            return new RightCustomShopShareHolder(getItemView(R.layout.item_chat_right_shop_share_content, parent));
        // Any id not listed falls back to BaseQuickAdapter's default holder, which convert does
        // not match, so such rows get no chat binding.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    /**
     * Chooses a view type from the message's direction and content class. A message counts as sent
     * only when its direction is SEND; a null direction lands in the left branch. Plain and custom
     * text whose JSON extra marks it as a system message becomes SYSTEM.
     */
    @Override
    protected int getDefItemViewType(int position) {
        // Reads straight from mData, so the position must be valid for the current list.
        Message message = mData.get(position);
        // The comparison uses the enum's integer values. The else branch covers both RECEIVE and a
        // missing direction.
        if (message.getMessageDirection() != null
                && message.getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue()) {
            //右边
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                // The validity check means plain-text or malformed extras skip the JSON parse and
                // fall through to an ordinary text bubble.
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(textMessage.getExtra());
                    if (jsonObject != null) {
                        String msg_source = jsonObject.getString("msg_source");
                        String api_type = jsonObject.getString("api_type");
                        // msg_source is checked first; for example, an extra of
                        // {"msg_source":"group_sys"} becomes SYSTEM whatever api_type says.
                        if (!TextUtils.isEmpty(msg_source) && (msg_source.equals("sys") || msg_source.equals("group_sys"))) {
                            return SYSTEM;
                        } else {
                            // api_type "isLync" or "msg" also centres the row; SystemHolder reads
                            // the same key to choose between the prompt layout and plain text.
                            if (!TextUtils.isEmpty(api_type) && (api_type.equals("isLync") || api_type.equals("msg"))) {
                                return SYSTEM;
                            }
                        }
                    }
                }
                // Reached for text with no extra, invalid JSON, or JSON without the system
                // markers.
                return RIGHT_TXT;
            } else if (message.getContent() instanceof ImageMessage) {
                return RIGHT_IMAGE;
            } else if (message.getContent() instanceof FileMessage) {
                return RIGHT_FILE;
            } else if (message.getContent() instanceof VoiceMessage) {
                return RIGHT_VOICE;
            } else if (message.getContent() instanceof RichContentMessage) {
                return RIGHT_RICH_CONTENT;
            } else if (message.getContent() instanceof LocationMessage) {
                return RIGHT_LOCATION;
            } else if (message.getContent() instanceof RedPacketMessage) {
                return RIGHT_RED_PACKET;
            } else if (message.getContent() instanceof RecallNotificationMessage
                    || message.getContent() instanceof InformationNotificationMessage) {
                // Recall and information notices are centred whichever way they travelled.
                return SYSTEM;
            } else if (message.getContent() instanceof NotifyMessage) {
                // Custom notify messages always use the system row; SystemHolder hides the row if
                // it cannot build any text for them.
                return SYSTEM;
            } else if (message.getContent() instanceof CombMessage) {
                return RIGHT_COMB;
            } else if (message.getContent() instanceof MyTextMessage) {
                // Sent custom text applies the same msg_source and api_type rules as TextMessage
                // before it falls back to RIGHT_MYTXT.
                MyTextMessage textMessage = (MyTextMessage) message.getContent();
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(textMessage.getExtra());
                    if (jsonObject != null) {
                        String msg_source = jsonObject.getString("msg_source");
                        String api_type = jsonObject.getString("api_type");
                        if (!TextUtils.isEmpty(msg_source) && (msg_source.equals("sys") || msg_source.equals("group_sys"))) {
                            return SYSTEM;
                        } else {
                            if (!TextUtils.isEmpty(api_type) && (api_type.equals("isLync") || api_type.equals("msg"))) {
                                return SYSTEM;
                            }
                        }
                    }
                }
                return RIGHT_MYTXT;
            } else if (message.getContent() instanceof EmojiMessage) {
                return RIGHT_EMOJI;
            } else if (message.getContent() instanceof SightMessage) {
                return RIGHT_VEDIO;
            } else if (message.getContent() instanceof ReplyMessage) {
                return RIGHT_REPLY;
            } else if (message.getContent() instanceof RealTimeLocationStartMessage) {
                // Real-time location start messages get a fixed-text bubble; see the StartLocation
                // holders.
                return RIGHT_START_LOCAATION;

            } else if (message.getContent() instanceof CustomEmojiMessage){
                return RIGHT_CUSSTOM_EMOJI;
            } else if (message.getContent() instanceof CustomShopShareMessage) {
                return RIGHT_CUSSTOM_SHOP_SHARE;
            }else {
                // Any other sent content gets the plain right text view type; RightTxtHolder then
                // shows the unknown-message string because the content is not a TextMessage.
                return RIGHT_TXT;
            }
        } else {
            //左边
            if (message.getContent() instanceof TextMessage) {
                // Received text uses the same extra checks as the sent side, ending in LEFT_TXT.
                TextMessage textMessage = (TextMessage) message.getContent();
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(textMessage.getExtra());
                    if (jsonObject != null) {
                        String msg_source = jsonObject.getString("msg_source");
                        String api_type = jsonObject.getString("api_type");
                        if (!TextUtils.isEmpty(msg_source) && (msg_source.equals("sys") || msg_source.equals("group_sys"))) {
                            return SYSTEM;
                        } else {
                            if (!TextUtils.isEmpty(api_type) && (api_type.equals("isLync") || api_type.equals("msg"))) {
                                return SYSTEM;
                            }
                        }
                    }
                }
                return LEFT_TXT;
            } else if (message.getContent() instanceof ImageMessage) {
                return LEFT_IMAGE;
            } else if (message.getContent() instanceof FileMessage) {
                return LEFT_FILE;
            } else if (message.getContent() instanceof VoiceMessage) {
                return LEFT_VOICE;
            } else if (message.getContent() instanceof RichContentMessage) {
                return LEFT_RICH_CONTENT;
            } else if (message.getContent() instanceof LocationMessage) {
                return LEFT_LOCATION;
            } else if (message.getContent() instanceof RedPacketMessage) {
                return LEFT_RED_PACKET;
            } else if (message.getContent() instanceof RecallNotificationMessage
                    || message.getContent() instanceof InformationNotificationMessage) {
                return SYSTEM;
            } else if (message.getContent() instanceof NotifyMessage) {
                return SYSTEM;
            } else if (message.getContent() instanceof CombMessage) {
                return LEFT_COMB;
            } else if (message.getContent() instanceof MyTextMessage) {
                // On the received side custom text goes straight to LEFT_MYTXT; its extra is not
                // checked for system markers as it is on the sent side.
                return LEFT_MYTXT;
            } else if (message.getContent() instanceof EmojiMessage) {
                return LEFT_EMOJI;
            } else if (message.getContent() instanceof SightMessage) {
                return LEFT_VEDIO;
            } else if (message.getContent() instanceof ReplyMessage) {
                return LEFT_REPLY;
            } else if (message.getContent() instanceof RealTimeLocationStartMessage) {
                return LEFT_START_LOCAATION;

            } else if (message.getContent() instanceof CustomEmojiMessage){
                return LEFT_CUSSTOM_EMOJI;
            }else if (message.getContent() instanceof CustomShopShareMessage) {
            return LEFT_CUSSTOM_SHOP_SHARE;
        }else if (message.getContent() instanceof ThinkPlusLittleAssistantMessage) {
                // Assistant messages carry a JSON body whose "type" field picks the card:
                // attendance, friend request, enterprise request or calendar invite. An empty
                // body, an empty type, or a type that maps to none of the four listed cases falls
                // through to the calendar invite card.
                ThinkPlusLittleAssistantMessage thinkPlusLittleAssistantMessage = (ThinkPlusLittleAssistantMessage) message.getContent();
                if (!TextUtils.isEmpty(thinkPlusLittleAssistantMessage.getContent())) {
                    ThinkPlusLittleAssistantBean thinkPlusLittleAssistantBean =
                            JsonUtils.getBaseBean(thinkPlusLittleAssistantMessage.getContent(), ThinkPlusLittleAssistantBean.class);
                    // The parsed bean is used directly, so JsonUtils.getBaseBean must return an
                    // object for any non-empty body.
                    String type = thinkPlusLittleAssistantBean.getType();
                    if (!TextUtils.isEmpty(type)) {
                        // Only KAOQIN, ADDFRIEND, ADDENTERPRISE and CALENDARINVITE have cases; any
                        // other enum value leaves the switch and reaches the calendar fallback.
                        ThinkPlusLittleAssistantBean.TypeEnum typeEnum = ThinkPlusLittleAssistantBean.TypeEnum.getTypeEnum(type);
                        switch (typeEnum) {
                            case KAOQIN:
                                return LEFT_THINKPLUS_ASSISTANT_KAOQIN;
                            case ADDFRIEND:
                                return LEFT_THINKPLUS_ASSISTANT_FRIEND_INVITE;
                            case ADDENTERPRISE:
                                return LEFT_THINKPLUS_ASSISTANT_ENTERPRISE_INVITE;
                            case CALENDARINVITE:
                                return LEFT_THINKPLUS_ASSISTANT_CALENDAR_INVITE;
                        }
                    }
                }                return LEFT_THINKPLUS_ASSISTANT_CALENDAR_INVITE;
            } else {
                // Unlisted received content falls back to the left text view type, where
                // LeftTxtHolder shows the unknown-message placeholder.
                return LEFT_TXT;
            }
        }
    }

    /**
     * Called by BaseQuickAdapter for each bind. The runtime class of the holder, fixed when
     * onCreateDefViewHolder ran, selects which setData fills the row.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Message msg) {
        // Logs every bind with its layout position and the message's toString.
        LogUtils.e(baseViewHolder.getLayoutPosition() + "---toString---" + msg.toString());
        // No holder class here extends another concrete holder, so at most one branch matches. The
        // two invite holders do not override setData, so their branches run the shared Left or
        // Right binding only.
        if (baseViewHolder instanceof LeftTxtHolder)
            ((LeftTxtHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightTxtHolder)
            ((RightTxtHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftImageHolder)
            ((LeftImageHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightImageHolder)
            ((RightImageHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftVoiceHolder)
            ((LeftVoiceHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightVoiceHolder)
            ((RightVoiceHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftFileHolder)
            ((LeftFileHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightFileHolder)
            ((RightFileHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftRichContentHolder)
            ((LeftRichContentHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightRichContentHolder)
            ((RightRichContentHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftLocationHolder)
            ((LeftLocationHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightLocationHolder)
            ((RightLocationHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftRedPacketHolder)
            ((LeftRedPacketHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightRedPacketHolder)
            ((RightRedPacketHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof SystemHolder)
            ((SystemHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if (baseViewHolder instanceof LeftCombHolder)
            ((LeftCombHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightCombHolder)
            ((RightCombHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof MyLeftTxtHolder)
            ((MyLeftTxtHolder) baseViewHolder).setData(baseViewHolder, msg);


        else if (baseViewHolder instanceof MyRightTxtHolder)
            ((MyRightTxtHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftEmojiHolder)
            ((LeftEmojiHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightEmojiHolder)
            ((RightEmojiHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if (baseViewHolder instanceof MyLeftReplyHolder)
            ((MyLeftReplyHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof RightVedioHolder)
            ((RightVedioHolder) baseViewHolder).setData(baseViewHolder, msg);

        else if (baseViewHolder instanceof LeftVieoHolder)
            ((LeftVieoHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if (baseViewHolder instanceof MyLeftReplyHolder)
            ((MyLeftReplyHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if (baseViewHolder instanceof MyRightReplyHolder)
            ((MyRightReplyHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if (baseViewHolder instanceof RightStartLocationHolder)
            ((RightStartLocationHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if (baseViewHolder instanceof LeftStartLocationHolder)
            ((LeftStartLocationHolder) baseViewHolder).setData(baseViewHolder, msg);
        else if(baseViewHolder instanceof RightViedoInviteHolder)
            ((RightViedoInviteHolder)baseViewHolder).setData(baseViewHolder,msg);
        else if(baseViewHolder instanceof LeftViedoInviteHolder)
            ((LeftViedoInviteHolder)baseViewHolder).setData(baseViewHolder,msg);
        else if(baseViewHolder instanceof LeftCustomEmojiHolder)
            ((LeftCustomEmojiHolder)baseViewHolder).setData(baseViewHolder,msg);
        else if (baseViewHolder instanceof LeftCustomShopShareHolder)
            ((LeftCustomShopShareHolder)baseViewHolder).setData(baseViewHolder,msg);
        else if (baseViewHolder instanceof RightCustomShopShareHolder)
            ((RightCustomShopShareHolder)baseViewHolder).setData(baseViewHolder,msg);
    else if(baseViewHolder instanceof RightCustomEmojiHolder)
            ((RightCustomEmojiHolder)baseViewHolder).setData(baseViewHolder,msg);
    else if (baseViewHolder instanceof leftThinkPlusCalendarAssistantHolder)
            ((leftThinkPlusCalendarAssistantHolder)baseViewHolder).setData(baseViewHolder,msg);
    else if (baseViewHolder instanceof leftThinkPlusFriendAssistantHolder)
            ((leftThinkPlusFriendAssistantHolder)baseViewHolder).setData(baseViewHolder,msg);
    else if (baseViewHolder instanceof leftThinkPlusEnterpriseAssistantHolder)
            ((leftThinkPlusEnterpriseAssistantHolder)baseViewHolder).setData(baseViewHolder,msg);
    else if (baseViewHolder instanceof leftThinkPlusKaoQinHolder)
            ((leftThinkPlusKaoQinHolder)baseViewHolder).setData(baseViewHolder,msg);
    }

    /**
     * Copies the view's current text, emoji spans included, into a SpannableStringBuilderAllVer
     * and passes it to HttpTextView.setUrlText. Callers set the text first, because this reads
     * whatever is already in the view.
     */
    private void setJumpWeb(HttpTextView httpTextView) {
        SpannableStringBuilderAllVer ssb = new SpannableStringBuilderAllVer();
        ssb.append(httpTextView.getText());
        httpTextView.setUrlText(ssb);
    }

    /**
     * Returns the name with every occurrence of keyword coloured #25B6ED, or the plain name when
     * the name or keyword is empty or the keyword does not occur.
     */
    public SpannableString getCustomeName(String name, String keyword) {
        if (!TextUtils.isEmpty(name) && name != null && !TextUtils.isEmpty(keyword) && name.contains(keyword)) {
            // With zero offsets the spans cover exactly the matches; for example, name "Anna" with
            // keyword "n" colours characters 1 and 2 with two separate spans.
            return highlight(mContext, name, keyword, "#25B6ED", 0, 0);
        }
        // Reached for an empty name as well. The SpannableString is built from whatever name
        // holds.
        return new SpannableString(name);
    }

    /**
     * 高亮显示关键字
     */
    private SpannableString highlight(Context context, String text, String target, String color, int start, int end) {
        // Colours each literal match of target. The start offset widens each span to the left and
        // end widens it to the right; getCustomeName passes 0 for both.
        SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes the keyword literal, so "a.b" matches only that text and not "axb".
        Matcher matcher = Pattern.compile(Pattern.quote(target)).matcher(text);
        while (matcher.find()) {
            // find() returns non-overlapping matches left to right: target "nn" in "nnn" yields
            // one span, covering 0 to 2. A new span object is created for each match because a
            // span instance can be attached only once.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), matcher.start() - start, matcher.end() + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Root of the chat holders. Its setData is called first by every subclass through super and
     * handles the time header and the avatar click.
     */
    abstract class BaseHolder extends BaseViewHolder {
        public BaseHolder(View view) {
            super(view);
        }

        /**
         * Decides whether the time header above this row is visible.
         */
        public void setData(BaseViewHolder helper, Message item) {
            // Uses the holder's current layout position to find the neighbouring message in the
            // list.
            int position = getLayoutPosition();
            // A sent time of 0 is treated as unknown, and the header is hidden.
            if (item != null && item.getSentTime() != 0) {
                // The text is set before the visibility is decided, so a hidden header still holds
                // the formatted time.
                helper.setText(R.id.tv_data, TimeUtils.getNewChatTime(mContext, item.getSentTime()));
                // The first row shows its time whenever the time is known.
                if (position == 0) {
                    helper.setVisible(R.id.tv_data, true);
                } else {
                    // getItem(position - 1) is the row above. Math.abs below makes the check work
                    // whichever of the two is older.
                    Message item1 = getItem(position - 1);
                    long i = item.getSentTime() - item1.getSentTime();
                    // 与前一个item时间间隔超过3分钟的才显示时间。
                    if (Math.abs(i) > (1000 * 60 * 3)) {
                        helper.setVisible(R.id.tv_data, true);
                    } else {
                        helper.setVisible(R.id.tv_data, false);
                    }


                }
            } else {
                // Unknown send time, or a null item, hides the header.
                helper.setVisible(R.id.tv_data, false);
            }
            // Registers the avatar click with BaseQuickAdapter's child-click listener for every
            // row, including system rows.
            helper.addOnClickListener(R.id.iv_head);
        }


    }

    /**
     * 左边
     */
    abstract class LeftHolder extends BaseHolder {
        public LeftHolder(View view) {
            super(view);
        }

        /**
         * Binds the received-message frame: the sender name, the avatar, the menu clicks and the
         * selection icon. Content holders call this before filling their own views.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            // Logs the content's toString, so the content must not be null here.
            LogUtils.e("messageContent", item.getContent().toString());
            // The name and avatar are reset first because a recycled holder still shows the
            // previous message's sender until the lookups below replace them.
            helper.setText(R.id.tv_name, "");
            (((ImageView) helper.getView(R.id.iv_head))).setImageResource(Constants.USER_HEAD_DEFAULT);

            // Reply bubbles do not register the plain click on fl_menu; the reply holders register
            // their own click on ll_reply instead. The long click below is registered for all
            // content.
            if (!(item.getContent() instanceof ReplyMessage))
                helper.addOnClickListener(R.id.fl_menu);
            helper.addOnLongClickListener(R.id.fl_menu);
            // The selection icon follows the adapter-wide mode, and its image shows whether this
            // message is in multipleItems.
            helper.setVisible(R.id.iv_msg_select, isMultiple);
            helper.setImageResource(R.id.iv_msg_select, multipleItems.contains(item) ? R.mipmap.icon_image_active : R.mipmap.icon_image_normal);
            helper.addOnClickListener(R.id.iv_msg_select);
            // One fixed target id gets the bundled assistant icon. In that conversation the name
            // stays empty and no group or head lookup happens.
            if (item.getTargetId().equals("10168635779"))
                LoadImage.displyRound(mContext, R.mipmap.icon_thinkplus_assistant, (ImageView) helper.getView(R.id.iv_head));

            else if (item.getConversationType() == Conversation.ConversationType.GROUP) {
                // In groups the sender's name is shown above the bubble.
                helper.setVisible(R.id.tv_name, true);
                // When the message carries sender info, its name is used directly.
                if (item.getContent().getUserInfo() != null) {
                    helper.setText(R.id.tv_name, item.getContent().getUserInfo().getName());
                    // A sender named "******" gets the default head instead of a lookup.
                    if ("******".equals(item.getContent().getUserInfo().getName())) {
                        LoadImage.displyRound(mContext, Constants.USER_HEAD_DEFAULT, (ImageView) helper.getView(R.id.iv_head));
                    } else {
                        setLeftHead(item.getSenderUserId(), (ImageView) helper.getView(R.id.iv_head));
                    }
                } else {
                    // Without sender info, RoomHelper returns a display name at once. When its
                    // lookup succeeds, the callback re-reads the stored room record and replaces
                    // the text with the room name if that is non-empty. The onFailed callback does
                    // nothing, so the first name stays.
                    helper.setText(R.id.tv_name, RoomHelper.getInstance(mContext).getDisplayName(item.getSenderUserId(), new OnResponseListener() {
                        @Override
                        public void onSuccess(Object uid) {
                            RoomBean roomBean = RoomHelper.getInstance(mContext).find(item.getSenderUserId());
                            if (roomBean != null) {
                                String roomName = roomBean.getRoomName();
                                if (!TextUtils.isEmpty(roomName) && roomName != null) {
                                    helper.setText(R.id.tv_name, roomName);
                                }
                            }
                        }

                        @Override
                        public void onFailed(String uid, String code) {

                        }
                    }));
                    // The head is loaded by sender id whether or not the name lookup succeeds.
                    setLeftHead(item.getSenderUserId(), (ImageView) helper.getView(R.id.iv_head));

                }
            } else {
                // Private and other non-group conversations show no name line content and load the
                // head by sender id.
                setLeftHead(item.getSenderUserId(), (ImageView) helper.getView(R.id.iv_head));
            }
            // The avatar also reports long clicks, in addition to the click BaseHolder registered.
            helper.addOnLongClickListener(R.id.iv_head);
        }
    }


    /**
     * 右边
     */
    abstract class RightHolder extends BaseHolder {
        public RightHolder(View view) {
            super(view);
        }

        /**
         * Binds the sent-message frame: own name, read status, sending spinner, failure icon, own
         * avatar and the selection icon.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            // The sender name on the right is the current user's English name from Constants,
            // shown only in group chats.
            helper.setText(R.id.tv_name, Constants.getUserNameEn(mContext));
            helper.setVisible(R.id.tv_name, item.getConversationType() == Conversation.ConversationType.GROUP);

            // Reply bubbles skip the fl_menu click, as on the left side.
            if (!(item.getContent() instanceof ReplyMessage))
                helper.addOnClickListener(R.id.fl_menu);
            helper.addOnLongClickListener(R.id.fl_menu);
            ((ImageView) helper.getView(R.id.iv_head)).setImageResource(Constants.USER_HEAD_DEFAULT);
            // Private chats show read or unread, driven by SentStatus READ. A private chat whose
            // target is the user's own id gets no read text from this code.
            if (item.getConversationType() == Conversation.ConversationType.PRIVATE && !item.getTargetId().equals(Constants.getLenovoId(mContext))) {
                helper.setText(R.id.tv_read_status, item.getSentStatus().getValue() == Message.SentStatus.READ.getValue() ? mContext.getString(R.string.txt_read) : mContext.getString(R.string.txt_unread));
            } else if (item.getConversationType() == Conversation.ConversationType.GROUP) {
                // Groups show a clickable prompt to view read status instead of a read flag.
                helper.setText(R.id.tv_read_status, R.string.txt_look_read_status);
                helper.addOnClickListener(R.id.tv_read_status);
            }
            // The read line is visible only for SENT or READ, so SENDING, FAILED and CANCELED rows
            // hide it.
            helper.setVisible(R.id.tv_read_status, item.getSentStatus() == Message.SentStatus.SENT || item.getSentStatus() == Message.SentStatus.READ);
            // File messages hide the shared spinner because RightFileHolder shows its own progress
            // bar for uploads.
            if (item.getContent() instanceof FileMessage) {
                helper.setVisible(R.id.progressBar, false);
            } else {
                helper.setVisible(R.id.progressBar, item.getSentStatus() == Message.SentStatus.SENDING);
            }

            // The failure icon shows only for FAILED, and its click is registered so the screen
            // can resend.
            helper.setVisible(R.id.iv_message_error, item.getSentStatus() == Message.SentStatus.FAILED);
            helper.addOnClickListener(R.id.iv_message_error);

            // 如果昵称是******就显示默认头像。
            if (item.getContent().getUserInfo() != null && "******".equals(item.getContent().getUserInfo().getName())) {
                ((ImageView) helper.getView(R.id.iv_head)).setImageResource(Constants.USER_HEAD_DEFAULT);
            } else {
                // The user's own head goes through setLeftHead with the user's own id, so it is
                // loaded and refreshed the same way as other people's heads.
                setLeftHead(Constants.getLenovoId(mContext), (ImageView) helper.getView(R.id.iv_head));
            }
            // Same selection handling as LeftHolder.
            helper.setVisible(R.id.iv_msg_select, isMultiple);
            helper.setImageResource(R.id.iv_msg_select, multipleItems.contains(item) ? R.mipmap.icon_image_active : R.mipmap.icon_image_normal);
            helper.addOnClickListener(R.id.iv_msg_select);
        }
    }


    /**
     * 系统
     */
    private class SystemHolder extends BaseHolder {

        public SystemHolder(View view) {
            super(view);
        }

        /**
         * System row. ll_setLync is hidden, and ll_sys and the text are shown and cleared, up front
         * because the holder may have shown the prompt or hidden the row for another message.
         */
        public void setData(BaseViewHolder helper, Message item) {
            // super.setData runs first and sets the time header; branches below may hide it again
            // for prompts and empty notices.
            super.setData(helper, item);
            helper.setVisible(R.id.ll_setLync, false);
            helper.setVisible(R.id.ll_sys, true);
            helper.setVisible(R.id.tv_sys_content, true);
            helper.setText(R.id.tv_sys_content, "");
            // Text that getDefItemViewType marked as system comes here, and the api_type in its
            // extra chooses between the prompt layout and plain text.
            if (item.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) item.getContent();
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(textMessage.getExtra());
                    if (jsonObject != null) {
                        String api_type = jsonObject.getString("api_type");
                        // For "isLync" the prompt layout is shown and the content text is hidden;
                        // for "msg" the text is shown. Both hide the time header. Any other
                        // non-empty value hides both the prompt and the text.
                        if (!TextUtils.isEmpty(api_type)) {
                            helper.setVisible(R.id.ll_setLync, api_type.equals("isLync"));
                            // Yes and No clicks are registered whenever api_type is present, even
                            // if the prompt row ends up hidden.
                            helper.addOnClickListener(R.id.tv_yes_lync);
                            helper.addOnClickListener(R.id.tv_no_lync);
                            helper.setVisible(R.id.tv_sys_content, api_type.equals("msg"));
                            if (api_type.equals("isLync") || api_type.equals("msg"))
                                helper.setVisible(R.id.tv_data, false);
                        } else {
                            // A JSON extra without api_type (for example one marked only by
                            // msg_source) shows the content as plain centred text.
                            helper.setVisible(R.id.ll_setLync, false);
                            helper.setVisible(R.id.tv_sys_content, true);
                        }
                    }
                }
                // The content is written in every TextMessage case; whether it is seen depends on
                // the visibility chosen above.
                helper.setText(R.id.tv_sys_content, textMessage.getContent());
            } else if (item.getContent() instanceof MyTextMessage) {
                // Custom text follows exactly the same rules as TextMessage.
                MyTextMessage textMessage = (MyTextMessage) item.getContent();
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(textMessage.getExtra());
                    if (jsonObject != null) {
                        String api_type = jsonObject.getString("api_type");
                        if (!TextUtils.isEmpty(api_type)) {
                            helper.setVisible(R.id.ll_setLync, api_type.equals("isLync"));
                            helper.addOnClickListener(R.id.tv_yes_lync);
                            helper.addOnClickListener(R.id.tv_no_lync);
                            helper.setVisible(R.id.tv_sys_content, api_type.equals("msg"));
                            if (api_type.equals("isLync") || api_type.equals("msg"))
                                helper.setVisible(R.id.tv_data, false);
                        } else {
                            helper.setVisible(R.id.ll_setLync, false);
                            helper.setVisible(R.id.tv_sys_content, true);
                        }
                    }
                }
                helper.setText(R.id.tv_sys_content, textMessage.getContent());
            } else if (item.getContent() instanceof RecallNotificationMessage) {
                // Builds "you recalled" or "someone recalled" text. An edit link appears only for
                // the user's own recent recalls.
                RecallNotificationMessage recallContent = (RecallNotificationMessage) item.getContent();

                // A recall without an operator id leaves the row with the empty text set at the
                // top.
                if (recallContent.getOperatorId() != null) {
                    if (recallContent.getUserInfo() != null) {
                        // The format string and its argument both depend on whether the operator
                        // is the current user: the own-recall string with the "you" word, or the
                        // other-person string with the sender info's name.
                        helper.setText(R.id.tv_sys_content, String.format(recallContent.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_recall_msg) : mContext.getString(R.string.txt_who_recall_msg), recallContent.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_you_y) : recallContent.getUserInfo().getName()));
                        if (recallContent.getOperatorId().equals(Constants.getLenovoId(mContext))) {
                            // The edit link is offered within five minutes (300,000 ms) of the
                            // message's sent time. A recall of a message sent 4 minutes ago
                            // qualifies; one sent 6 minutes ago does not.
                            if (System.currentTimeMillis() - (60 * 5 * 1000) < item.getSentTime()) {
                                // The link also needs the original text saved under this message
                                // id; an empty result hides it.
                                String messageContent = RecallMessageHelper.getInstance(mContext).getRecallMessage(item.getMessageId());
                                if (!TextUtils.isEmpty(messageContent)) {
                                    helper.setVisible(R.id.tv_recallmessage_edit, true);
                                    helper.addOnClickListener(R.id.tv_recallmessage_edit);
                                } else {
                                    helper.setVisible(R.id.tv_recallmessage_edit, false);
                                }
                            } else {
                                helper.setVisible(R.id.tv_recallmessage_edit, false);
                            }
                        } else {
                            helper.setVisible(R.id.tv_recallmessage_edit, false);
                        }
                    } else {
                        // Without sender info, a known room record for another user supplies the
                        // name.
                        if (RoomHelper.getInstance(mContext).find(recallContent.getOperatorId()) != null && !recallContent.getOperatorId().equals(Constants.getLenovoId(mContext))) {
                            // An empty room name falls back to the raw operator id.
                            helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_who_recall_msg), TextUtils.isEmpty(RoomHelper.getInstance(mContext).find(recallContent.getOperatorId()).getRoomName()) ? recallContent.getOperatorId() : RoomHelper.getInstance(mContext).find(recallContent.getOperatorId()).getRoomName()));
                        } else {
                            // The operator is the current user, or has no room record: the text
                            // uses "you" or the raw operator id, and the own-recall case gets the
                            // same five-minute edit check as above.
                            helper.setText(R.id.tv_sys_content, String.format(recallContent.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_recall_msg) : mContext.getString(R.string.txt_who_recall_msg), recallContent.getOperatorId().equals(Constants.getLenovoId(mContext)) ? mContext.getString(R.string.txt_you_y) : recallContent.getOperatorId()));
                            if (recallContent.getOperatorId().equals(Constants.getLenovoId(mContext))) {
                                if (System.currentTimeMillis() - (60 * 5 * 1000) < item.getSentTime()) {
                                    String messageContent = RecallMessageHelper.getInstance(mContext).getRecallMessage(item.getMessageId());
                                    if (!TextUtils.isEmpty(messageContent)) {
                                        helper.setVisible(R.id.tv_recallmessage_edit, true);
                                        helper.addOnClickListener(R.id.tv_recallmessage_edit);
                                    } else {
                                        helper.setVisible(R.id.tv_recallmessage_edit, false);
                                    }
                                } else {
                                    helper.setVisible(R.id.tv_recallmessage_edit, false);
                                }
                            } else {
                                helper.setVisible(R.id.tv_recallmessage_edit, false);
                            }
                        }
                    }
                }


            } else if (item.getContent() instanceof NotifyMessage) {
                // Turns a notify type and its fields into localised text. Unknown types leave the
                // text empty, and the check at the end of this branch then hides the row.
                NotifyMessage notifyMessage = (NotifyMessage) item.getContent();

                if (!TextUtils.isEmpty(notifyMessage.getNotifyType())) {
                    // A call that got no answer: notify content "VIDEO" selects the video text,
                    // and any other value selects the audio text.
                    if ("no_response".equals(notifyMessage.getNotifyType())) {
                        if ("VIDEO".equals(notifyMessage.getNotifyContent())) {
                            helper.setText(R.id.tv_sys_content, mContext.getString(R.string.txt_vedio_not_connected));
                        } else {
                            helper.setText(R.id.tv_sys_content, mContext.getString(R.string.txt_audio_not_connected));
                        }
                    } else if (!TextUtils.isEmpty(notifyMessage.getNotifyType()) && notifyMessage.getNotifyType().equals("redPacket_not")) {
                        // Red packet notices addressed to the current user. When the notice's
                        // sender info is also the current user, the text is the "you received your
                        // own" form; otherwise it names the sender.
                        if (notifyMessage.getNotifyUserId().equals(Constants.getLenovoId(mContext))) {
                            if (notifyMessage.getUserInfo() != null) {
                                if (notifyMessage.getUserInfo().getUserId().equals(Constants.getLenovoId(mContext))) {
                                    helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_redpaket_receive), mContext.getString(R.string.txt_you), mContext.getString(R.string.txt_your)));
                                } else {
                                    helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_redpaket), notifyMessage.getUserInfo().getName()));
                                }
                            }
                        } else {
                            // In a private chat the text is the "you received" form with the
                            // notify user's name. In a group it uses "you" or the sender info's
                            // name as the first argument.
                            if (item.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_redpaket_receive), mContext.getString(R.string.txt_you), notifyMessage.getNotifyUserName()));
                            } else if (notifyMessage.getUserInfo() != null) {
                                if (notifyMessage.getUserInfo().getUserId().equals(Constants.getLenovoId(mContext))) {
                                    helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_redpaket_receive), mContext.getString(R.string.txt_you), notifyMessage.getNotifyUserName()));
                                } else {
                                    helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_redpaket_receive), notifyMessage.getUserInfo().getName(), notifyMessage.getNotifyUserName()));
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(notifyMessage.getNotifyType()) && (notifyMessage.getNotifyType().equals("group_create_not") || notifyMessage.getNotifyType().equals("group_invite_add"))) {
                        // Group creation and invitations share one string, with the inviter's name
                        // and the notify content as arguments.
                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_invite_add), notifyMessage.getNotifyUserName(), notifyMessage.getNotifyContent()));
                    } else if (notifyMessage.getNotifyType().equals("group_myself_add")) {
                        // The user's own join shows the notify content alone.
                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_my_add), notifyMessage.getNotifyContent()));
                    } else if (notifyMessage.getNotifyType().equals("group_transfer_admin")) {
                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_transfer), notifyMessage.getNotifyContent()));
                    } else if (notifyMessage.getNotifyType().equals("group_rename")) {
                        // Renames show who renamed the group and the new value in the notify
                        // content.
                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_rename), notifyMessage.getNotifyUserName(), notifyMessage.getNotifyContent()));
                    } else if (notifyMessage.getNotifyType().equals("group_kick_user")) {
                        // Kick notices check the extra's "kick_users" value to tell whether the
                        // current user was removed.
                        if (!TextUtils.isEmpty(notifyMessage.getExtra())) {
                            JSONObject jsonObject = JSONObject.parseObject(notifyMessage.getExtra());
                            if (jsonObject != null) {
                                if (jsonObject.containsKey("kick_users")) {
                                    // The test is substring containment on the raw "kick_users"
                                    // string, not a match against a parsed list.
                                    if (jsonObject.getString("kick_users").contains(Constants.getLenovoId(mContext))) {
                                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_kic), mContext.getString(R.string.txt_you_y)));
                                    } else {
                                        // Otherwise the kicked names come from the notify content.
                                        // When the extra lacks "kick_users" the text stays empty
                                        // and the row is hidden below.
                                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_kic), notifyMessage.getNotifyContent()));
                                    }
                                }
                            }
                        } else {
                            helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_group_kic), notifyMessage.getNotifyContent()));

                        }
                    } else if (notifyMessage.getNotifyType().equals("start_multi_audio_call")) {
                        // The notify user name is used as a RoomHelper key; without a stored room
                        // record the raw value is shown.
                        RoomBean roomBean = RoomHelper.getInstance(mContext).find(notifyMessage.getNotifyUserName());
                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_start_multi_audio), roomBean != null ? roomBean.getRoomName() : notifyMessage.getNotifyUserName()));
                    } else if (notifyMessage.getNotifyType().equals("start_multi_video_call")) {
                        RoomBean roomBean = RoomHelper.getInstance(mContext).find(notifyMessage.getNotifyUserName());
                        helper.setText(R.id.tv_sys_content, String.format(mContext.getString(R.string.txt_start_multi_vedio), roomBean != null ? roomBean.getRoomName() : notifyMessage.getNotifyUserName()));
                    }
                }
                // When no branch produced text (for example an unlisted notify type), the whole
                // row is hidden, time header included, so the list shows no blank gap.
                if (TextUtils.isEmpty(((TextView) helper.getView(R.id.tv_sys_content)).getText().toString().trim())) {
                    helper.setVisible(R.id.tv_data, false);
                    helper.setVisible(R.id.tv_sys_content, false);
                    helper.setVisible(R.id.ll_sys, false);
                }
            } else if (item.getContent() instanceof InformationNotificationMessage) {

                // Information notices show one fixed string; the notice's own text is not read.
                helper.setVisible(R.id.tv_sys_content, true);
                helper.setText(R.id.tv_sys_content, mContext.getString(R.string.txt_quit_location));
            } else {
                // Any other content class hides the system block, leaving only the time header as
                // set by BaseHolder.
                helper.setVisible(R.id.ll_sys, false);
            }

        }
    }

    /**
     * 小助手考勤打卡消息
     */
    private class leftThinkPlusKaoQinHolder extends LeftHolder {
        public leftThinkPlusKaoQinHolder(View view) {
            super(view);
        }

        /**
         * Fills the attendance card with the apply content from the assistant JSON and a fixed
         * button label.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof ThinkPlusLittleAssistantMessage) {
                ThinkPlusLittleAssistantMessage baseMessage = (ThinkPlusLittleAssistantMessage) item.getContent();
                // The bean is used without a null check, so the body must parse.
                ThinkPlusLittleAssistantBean thinkPlusLittleAssistantBean = JsonUtils.getBaseBean(baseMessage.getContent(), ThinkPlusLittleAssistantBean.class);
                helper.setText(R.id.tv_invite_kaoqin, "立即打卡");
                helper.setText(R.id.tv_kaoqin_time, thinkPlusLittleAssistantBean.getApplyContent());
                // The button reports through BaseQuickAdapter's child-click listener, which the
                // hosting screen handles.
                helper.addOnClickListener(R.id.tv_invite_kaoqin);
            }
        }
    }

    /**
     * 小助手企业申请消息
     */
    private class leftThinkPlusEnterpriseAssistantHolder extends LeftHolder {
        public leftThinkPlusEnterpriseAssistantHolder(View view) {
            super(view);
        }

        /**
         * Fills the enterprise join card: the optional reason, a status line coloured by apply
         * status, and a details link.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof ThinkPlusLittleAssistantMessage) {
                LinearLayout inviteSeeDetails = (LinearLayout) helper.getView(R.id.ll_invite_see_details);
                TextView teBusinessApplicationState = (TextView) helper.getView(R.id.tv_invite__business_application_state);
                TextView tvInviteApplyDescription = (TextView) helper.getView(R.id.tv_invite_apply_description);
                LinearLayout llReason = (LinearLayout) helper.getView(R.id.ll_reason);
                TextView tvReasonTitle = (TextView) helper.getView(R.id.tv_reason_title);
                // Uses the same view id as tvInviteApplyDescription, so both variables refer to
                // one TextView.
                TextView tvReason = (TextView) helper.getView(R.id.tv_invite_apply_description);
                ThinkPlusLittleAssistantMessage baseMessage = (ThinkPlusLittleAssistantMessage) item.getContent();
                if (!TextUtils.isEmpty(baseMessage.getContent())) {
                    ThinkPlusLittleAssistantBean thinkPlusLittleAssistantName =
                            JsonUtils.getBaseBean(baseMessage.getContent(), ThinkPlusLittleAssistantBean.class);

                    // An empty reason clears the text, so a recycled row does not keep an older
                    // reason.
                    tvInviteApplyDescription.setText(TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyReason()) ? "" : thinkPlusLittleAssistantName.getApplyReason());
                    LogUtils.e("--MyReceiveMessageListener-申请理由" + thinkPlusLittleAssistantName.getApplyReason());

                    // The reason block is made visible when there is a reason; this method has no
                    // path that hides it.
                    if (!TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyReason())) {
                        llReason.setVisibility(View.VISIBLE);
                        tvReason.setText(thinkPlusLittleAssistantName.getApplyReason());
                    }

                    LogUtils.e("--MyReceiveMessageListener-申请理由" + thinkPlusLittleAssistantName.getApplyReason() + thinkPlusLittleAssistantName.getCompanyName() + thinkPlusLittleAssistantName.getApplyStatus());

                    // The status text and colour are set only when both the apply status and the
                    // company name are non-empty.
                    if (!TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyStatus()) && !TextUtils.isEmpty(thinkPlusLittleAssistantName.getCompanyName())) {
                        ThinkPlusLittleAssistantBean.AppLystatusEnum appLystatusEnum = ThinkPlusLittleAssistantBean.AppLystatusEnum.getAppLystatusEnum(thinkPlusLittleAssistantName.getApplyStatus());
                        // APPLYJOIN and INVITEJOIN titled the reason "invited reason", and REFUSE
                        // titled it "refusal reason". JOIN turns the status green and hides the
                        // details link; the other listed states keep the dark colour and show it.
                        switch (appLystatusEnum) {
                            case APPLYJOIN:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_FF242133));
                                tvReasonTitle.setText(mContext.getResources().getString(R.string.text_invited_reason));
                                inviteSeeDetails.setVisibility(View.VISIBLE);

                                break;
                            case REFUSE:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_FF242133));
                                tvReasonTitle.setText(mContext.getResources().getString(R.string.text_refusal_reason));
                                inviteSeeDetails.setVisibility(View.VISIBLE);
                                break;

                            case INVITEJOIN:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_FF242133));
                                tvReasonTitle.setText(mContext.getResources().getString(R.string.text_invited_reason));
                                inviteSeeDetails.setVisibility(View.VISIBLE);

                                break;
                            case JOIN:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_44BE90));
                                inviteSeeDetails.setVisibility(View.GONE);
                                break;
                            case ACCEPT:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_FF242133));
                                inviteSeeDetails.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The status sentence itself comes from
                        // PushThinkPlusMsgUtils.addEnterpriseDetail built from the whole bean.
                        teBusinessApplicationState.setText(PushThinkPlusMsgUtils.addEnterpriseDetail(mContext, thinkPlusLittleAssistantName));
                    }
                    // The details link click is registered whenever the body is non-empty.
                    helper.addOnClickListener(R.id.tv_invite_see_details);
                }

            }


        }
    }

    /**
     * 小助手好友申请消息
     */
    private class leftThinkPlusFriendAssistantHolder extends LeftHolder {
        public leftThinkPlusFriendAssistantHolder(View view) {
            super(view);
        }

        /**
         * Fills the friend request card: the verification message, the coloured request status and
         * the link label.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof ThinkPlusLittleAssistantMessage) {
                LinearLayout inviteVerifyMessage = (LinearLayout) helper.getView(R.id.ll_invite_verify_message);
                TextView teBusinessApplicationState = (TextView) helper.getView(R.id.tv_invite_friend_requests_state);
                TextView inviteVerifyMsg = (TextView) helper.getView(R.id.tv_invite_verify_message);
                ThinkPlusLittleAssistantMessage baseMessage = (ThinkPlusLittleAssistantMessage) item.getContent();
                TextView tvInviteSeeDetails = (TextView) helper.getView(R.id.tv_invite_see_details);
                if (!TextUtils.isEmpty(baseMessage.getContent())) {
                    ThinkPlusLittleAssistantBean thinkPlusLittleAssistantName =
                            JsonUtils.getBaseBean(baseMessage.getContent(), ThinkPlusLittleAssistantBean.class);
                    // The verification row is hidden when there is no apply reason and shown with
                    // the reason otherwise.
                    if (TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyReason())) {
                        inviteVerifyMessage.setVisibility(View.GONE);
                    } else {
                        inviteVerifyMessage.setVisibility(View.VISIBLE);
                        inviteVerifyMsg.setText(TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyReason()) ? "" :
                                thinkPlusLittleAssistantName.getApplyReason());
                    }
                    // APPLYJOIN uses the dark colour and a "see details" label. ACCEPT turns green
                    // and relabels the link to open the conversation. Other states leave colour
                    // and label unchanged.
                    if (!TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyStatus())) {
                        ThinkPlusLittleAssistantBean.AppLystatusEnum appLystatusEnum = ThinkPlusLittleAssistantBean.AppLystatusEnum.getAppLystatusEnum(thinkPlusLittleAssistantName.getApplyStatus());
                        switch (appLystatusEnum) {
                            case APPLYJOIN:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_242133));
                                tvInviteSeeDetails.setText(mContext.getResources().getString(R.string.text_see_details));

                                break;

                            case ACCEPT:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_44BE90));
                                tvInviteSeeDetails.setText(mContext.getResources().getString(R.string.text_to_conversation));
                                break;
                        }

                    }
                    // The status sentence is set even when the apply status is empty;
                    // PushThinkPlusMsgUtils.addFriendDetail builds it from the bean.
                    teBusinessApplicationState.setText(PushThinkPlusMsgUtils.addFriendDetail(mContext, thinkPlusLittleAssistantName));
                    helper.addOnClickListener(R.id.tv_invite_see_details);
                }

            }


        }
    }

    /**
     * 小助手日程邀请消息
     */
    private class leftThinkPlusCalendarAssistantHolder extends LeftHolder {
        public leftThinkPlusCalendarAssistantHolder(View view) {
            super(view);
        }

        /**
         * Fills the calendar invite card: event name, time range and a status line coloured by
         * apply status.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof ThinkPlusLittleAssistantMessage) {
                TextView teBusinessApplicationState = (TextView) helper.getView(R.id.tv_invite_meetingStatus);
                TextView tvInviteMeetingName = (TextView) helper.getView(R.id.tv_invite_meetingName);
                TextView tvInviteTime = (TextView) helper.getView(R.id.tv_invite_time);
                ThinkPlusLittleAssistantMessage baseMessage = (ThinkPlusLittleAssistantMessage) item.getContent();
                if (!TextUtils.isEmpty(baseMessage.getContent())) {
                    ThinkPlusLittleAssistantBean thinkPlusLittleAssistantName =
                            JsonUtils.getBaseBean(baseMessage.getContent(), ThinkPlusLittleAssistantBean.class);

                    // An empty calendar name clears the view rather than leaving a recycled value.
                    tvInviteMeetingName.setText(TextUtils.isEmpty(thinkPlusLittleAssistantName.getCalendarName()) ? "" :
                            thinkPlusLittleAssistantName.getCalendarName());

                    // The time range is written only when both start and end are present. They
                    // must be numeric millisecond strings; Long.parseLong throws
                    // NumberFormatException otherwise, and nothing here catches it.
                    if (!TextUtils.isEmpty(thinkPlusLittleAssistantName.getStartTime()) && !TextUtils.isEmpty(thinkPlusLittleAssistantName.getEndTime())) {
                        tvInviteTime.setText(TimeUtils.getTimeScheduleReminder(mContext, Long.parseLong(thinkPlusLittleAssistantName.getStartTime()), Long.parseLong(thinkPlusLittleAssistantName.getEndTime())));
                    }
                    if (!TextUtils.isEmpty(thinkPlusLittleAssistantName.getApplyStatus())) {
                        ThinkPlusLittleAssistantBean.AppLystatusEnum appLystatusEnum = ThinkPlusLittleAssistantBean.AppLystatusEnum.getAppLystatusEnum(thinkPlusLittleAssistantName.getApplyStatus());
                        // INVITEJOIN is dark, ACCEPT green and REFUSE red; other states keep the
                        // view's current colour.
                        switch (appLystatusEnum) {
                            case INVITEJOIN:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_242133));
                                break;

                            case ACCEPT:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_44BE90));
                                break;

                            case REFUSE:
                                teBusinessApplicationState.setTextColor(mContext.getResources().getColor(R.color.c_f05271));
                                break;
                        }
                    }
                    // The status sentence comes from PushThinkPlusMsgUtils.calendarInviteDetail
                    // and is set whatever the status.
                    teBusinessApplicationState.setText(PushThinkPlusMsgUtils.calendarInviteDetail(mContext, thinkPlusLittleAssistantName));
                    helper.addOnClickListener(R.id.tv_invite_see_details);
                }

            }


        }
    }

    /**
     * 左边自定义emoji消息
     */
    private class LeftCustomEmojiHolder extends LeftHolder {
        public LeftCustomEmojiHolder(View view) {
            super(view);
        }

        /**
         * Shows a custom sticker, with an optional lync marker and with translation views hidden.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof CustomEmojiMessage) {
                CustomEmojiMessage textMessage = (CustomEmojiMessage) item.getContent();
                // Logs the sticker type and content on every bind.
                LogUtils.e(textMessage.getType() + "---msg-----:" + textMessage.getContent());
                // Type "local" loads through EmojiUtils.convertEmojiText with the content.
                // Type "url" loads the content as an image address. Any other type leaves the
                // image view unchanged.
                if ("local".equals(textMessage.getType())) {
                    LoadImage.displyOriginalCircleCrop(mContext, EmojiUtils.getInstance().convertEmojiText(mContext, textMessage.getContent()), (ImageView) helper.getView(R.id.iv_content));
                } else if ("url".equals(textMessage.getType())) {
                    LoadImage.displyOriginalCircleCrop(mContext, textMessage.getContent(), (ImageView) helper.getView(R.id.iv_content));
                }
                // The lync icon is hidden first so that a recycled row does not keep it.
                helper.setVisible(R.id.iv_lync, false);
                // Any failure while reading the extra is swallowed, and the icon stays hidden.
                try {
                    if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                        SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                        if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                            helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));

                        }
                    }
                } catch (Exception e) {

                }
                // Stickers never show a translation, so all three translation views are hidden.
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
            }


        }
    }

    /**
     * 右边自定义emoji消息
     */
    private class RightCustomEmojiHolder extends RightHolder {
        public RightCustomEmojiHolder(View view) {
            super(view);
        }

        /**
         * Same as the left sticker, except that "local" stickers load through LoadImage.display
         * rather than the circle-crop loader.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof CustomEmojiMessage) {
                CustomEmojiMessage textMessage = (CustomEmojiMessage) item.getContent();

                if ("local".equals(textMessage.getType())) {
                    LoadImage.display(mContext, EmojiUtils.getInstance().convertEmojiText(mContext, textMessage.getContent()), (ImageView) helper.getView(R.id.iv_content));
                } else if ("url".equals(textMessage.getType())) {
                    LoadImage.displyOriginalCircleCrop(mContext, textMessage.getContent(), (ImageView) helper.getView(R.id.iv_content));
                }
                helper.setVisible(R.id.iv_lync, false);
                // The extra is checked with isJSONValid before parsing, and there is no try block
                // here.
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        // Lync messages show the lync icon in place of the read-status line.
                        helper.setVisible(R.id.tv_read_status, !tmessage.getApi_type().equals("lync"));

                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
            }

        }
    }

    /**
     * 自定义shopShadre
     */
    private class LeftCustomShopShareHolder extends LeftHolder {
        public LeftCustomShopShareHolder(View view) {
            super(view);
        }

        /**
         * Shows the shop share card: the main image, title and description.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof CustomShopShareMessage) {
                CustomShopShareMessage shopShareMessage = (CustomShopShareMessage) item.getContent();
                LoadImage.displyOriginalCircleCrop(mContext, shopShareMessage.getMainImageUrl(), (ImageView) helper.getView(R.id.iv_url_content));
                TextView urlName = (TextView) helper.getView(R.id.tv_url_rich_name);
                TextView urlContent = (TextView) helper.getView(R.id.tv_url_rich_content);
                urlName.setText(shopShareMessage.getTitle());
                urlContent.setText(shopShareMessage.getDescribe());

            }
        }
    }

    /**
     * 自定义shopShadre
     */
    private class RightCustomShopShareHolder extends RightHolder {
        public RightCustomShopShareHolder(View view) {
            super(view);
        }

        /**
         * Same as the left shop share card, and also forces the card container visible.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof CustomShopShareMessage) {
                CustomShopShareMessage shopShareMessage = (CustomShopShareMessage) item.getContent();
                LoadImage.displyOriginalCircleCrop(mContext, shopShareMessage.getMainImageUrl(), (ImageView) helper.getView(R.id.iv_url_content));
                TextView urlName = (TextView) helper.getView(R.id.tv_url_rich_name);
                TextView urlContent = (TextView) helper.getView(R.id.tv_url_rich_content);
                urlName.setText(shopShareMessage.getTitle());
                urlContent.setText(shopShareMessage.getDescribe());
                helper.setVisible(R.id.ll_url_rich_content,true);

            }
        }
    }

    /**
     * 左边文本
     */
    private class LeftTxtHolder extends LeftHolder {
        public LeftTxtHolder(View view) {
            super(view);
        }

        /**
         * Renders received plain text with emoji, clickable links, a lync marker and an optional
         * translation below.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) item.getContent();
                HttpTextView tvContent = (HttpTextView) helper.getView(R.id.tv_content);
                // afterPost transforms the raw content; if it throws, the untransformed content is
                // shown instead.
                String newStr = "";
                try {
                    newStr = PrepostUtil.afterPost((textMessage.getContent()));

                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = textMessage.getContent();

                }
                // Logs the processed text on every bind.
                LogUtils.e("---表情数据" + newStr);

                // Emoji codes become image spans before the link handling, so setJumpWeb works on
                // the spanned text.
                tvContent.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newStr));
                // Must follow setText, because setJumpWeb reads the view's current text.
                setJumpWeb(tvContent);
                helper.setVisible(R.id.iv_lync, false);
                helper.addOnLongClickListener(R.id.tv_content);

                // Without a movement method the link spans would draw but not react to taps.
                tvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                // Failures while reading the extra are swallowed and leave the lync icon hidden.
                try {

                    if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                        SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                        if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                            helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        }
                    }

                } catch (Exception e) {
                }

                // The translation views are hidden first and shown again only when the message
                // extra has a non-empty "translate" value.
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
                // This is the Message-level extra, not the content's. It is parsed without a
                // validity check, so a malformed value makes fastjson throw out of the bind.
                if (!TextUtils.isEmpty(item.getExtra())) {
                    JSONObject userObject = JSONObject.parseObject(item.getExtra());
                    // For example, an extra of {"translate":"hello"} shows the divider, the label
                    // and "hello" with emoji converted.
                    if (userObject.containsKey("translate") && !TextUtils.isEmpty(userObject.getString("translate"))) {
                        helper.setVisible(R.id.tv_transfer_line, true);
                        helper.setVisible(R.id.tv_transfer_detail, true);
                        helper.setVisible(R.id.tv_transfer, true);
                        helper.setText(R.id.tv_transfer_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, userObject.getString("translate")));
                    }
                }
            } else {
                // Reached only if a non-TextMessage is bound to this holder, which
                // getDefItemViewType produces for unlisted received content.
                helper.setText(R.id.tv_content, R.string.txt_unknown_message);
            }
        }
    }

    /**
     * 左边文本
     */
    private class MyLeftTxtHolder extends LeftHolder {
        public MyLeftTxtHolder(View view) {
            super(view);
        }

        /**
         * Same layout and steps as LeftTxtHolder, for the custom text class.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof MyTextMessage) {
                MyTextMessage textMessage = (MyTextMessage) item.getContent();
                HttpTextView tv_content = (HttpTextView) helper.getView(R.id.tv_content);
                String newStr = "";
                try {
                    newStr = PrepostUtil.afterPost((textMessage.getContent()));

                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = textMessage.getContent();

                }
                tv_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newStr));
                setJumpWeb(tv_content);
                helper.setVisible(R.id.iv_lync, false);
                helper.addOnLongClickListener(R.id.tv_content);

                tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
                // Here the content extra is passed to getBaseBean without the isJSONValid check
                // and without a try block.
                if (!TextUtils.isEmpty(textMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));

                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
                if (!TextUtils.isEmpty(item.getExtra())) {
                    JSONObject userObject = JSONObject.parseObject(item.getExtra());
                    if (userObject.containsKey("translate") && !TextUtils.isEmpty(userObject.getString("translate"))) {
                        helper.setVisible(R.id.tv_transfer_line, true);
                        helper.setVisible(R.id.tv_transfer_detail, true);
                        helper.setVisible(R.id.tv_transfer, true);
                        helper.setText(R.id.tv_transfer_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, userObject.getString("translate")));
                    }
                }
            } else {
                helper.setText(R.id.tv_content, R.string.txt_unknown_message);
            }
        }
    }

    /**
     * 右边文本
     */
    private class RightTxtHolder extends RightHolder {
        public RightTxtHolder(View view) {
            super(view);
        }

        /**
         * Sent plain text, bound like LeftTxtHolder on top of the RightHolder frame.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) item.getContent();
                HttpTextView tv_content = (HttpTextView) helper.getView(R.id.tv_content);
                String newStr = "";
                try {
                    newStr = PrepostUtil.afterPost((textMessage.getContent()));

                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = textMessage.getContent();

                }
                // The long click is registered before the text is set; the order has no effect on
                // the result.
                helper.addOnLongClickListener(R.id.tv_content);
                tv_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newStr));
                setJumpWeb(tv_content);
                helper.setVisible(R.id.iv_lync, false);
                tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        // Lync messages hide the read-status line that RightHolder set up.
                        helper.setVisible(R.id.tv_read_status, !tmessage.getApi_type().equals("lync"));
                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
                if (!TextUtils.isEmpty(item.getExtra())) {
                    JSONObject userObject = JSONObject.parseObject(item.getExtra());
                    if (userObject.containsKey("translate") && !TextUtils.isEmpty(userObject.getString("translate"))) {
                        helper.setVisible(R.id.tv_transfer_line, true);
                        helper.setVisible(R.id.tv_transfer_detail, true);
                        helper.setVisible(R.id.tv_transfer, true);
                        helper.setText(R.id.tv_transfer_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, userObject.getString("translate")));
                    }
                }
            } else {
                // Shown for unlisted sent content, which getDefItemViewType sends to RIGHT_TXT.
                helper.setText(R.id.tv_content, R.string.txt_unknown_message);
            }
        }
    }

    /**
     * 右边文本
     */
    private class MyRightTxtHolder extends RightHolder {
        public MyRightTxtHolder(View view) {
            super(view);
        }

        /**
         * Sent custom text, identical in steps to RightTxtHolder.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof MyTextMessage) {
                MyTextMessage textMessage = (MyTextMessage) item.getContent();
                HttpTextView tv_content = (HttpTextView) helper.getView(R.id.tv_content);
                String newStr = "";
                try {
                    newStr = PrepostUtil.afterPost((textMessage.getContent()));

                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = textMessage.getContent();

                }
                tv_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newStr));
                setJumpWeb(tv_content);
                helper.setVisible(R.id.iv_lync, false);
                helper.addOnLongClickListener(R.id.tv_content);
                tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        helper.setVisible(R.id.tv_read_status, !tmessage.getApi_type().equals("lync"));
                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
                if (!TextUtils.isEmpty(item.getExtra())) {
                    JSONObject userObject = JSONObject.parseObject(item.getExtra());
                    if (userObject.containsKey("translate") && !TextUtils.isEmpty(userObject.getString("translate"))) {
                        helper.setVisible(R.id.tv_transfer_line, true);
                        helper.setVisible(R.id.tv_transfer_detail, true);
                        helper.setVisible(R.id.tv_transfer, true);
                        helper.setText(R.id.tv_transfer_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, userObject.getString("translate")));
                    }
                }
            } else {
                helper.setText(R.id.tv_content, R.string.txt_unknown_message);
            }
        }
    }

    /**
     * 左边图片
     */
    private class LeftImageHolder extends LeftHolder {
        public LeftImageHolder(View view) {
            super(view);
        }

        /**
         * Shows a received image thumbnail, or an expired placeholder once the message is old.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            // The cast assumes getDefItemViewType routed only ImageMessage content here.
            ImageMessage content = (ImageMessage) item.getContent();
            // A message 7 or more whole days old shows the error placeholder instead of the
            // picture. The right-side image holder uses a strict greater-than.
            if (setDateTime(item.getSentTime()) >= 7) {
                helper.setVisible(R.id.ll_error_img, true);
                helper.setVisible(R.id.iv_content, false);
            } else {
                helper.setVisible(R.id.ll_error_img, false);
                helper.setVisible(R.id.iv_content, true);

                // The thumbnail is drawn first so that something shows while an animated image
                // loads.
                LoadImage.displyOriginalCircleCrop(mContext, content.getThumUri(), (ImageView) helper.getView(R.id.iv_content));
                if (!TextUtils.isEmpty(content.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(content.getExtra());
                    if (jsonObject != null) {
                        // When the content extra has "isGif": true, the image is loaded again as a
                        // GIF from the thumbnail and the remote URI.
                        if (jsonObject.getBoolean("isGif") != null && jsonObject.getBoolean("isGif")) {
                            LoadImage.displygif(mContext, content.getThumUri(), content.getRemoteUri(), (ImageView) helper.getView(R.id.iv_content));

                        }
                    }
                }

            }


        }
    }

    /**
     * Sent short video: a thumbnail with its duration, or the expired placeholder after 7 days.
     */
    private class RightVedioHolder extends RightHolder {
        public RightVedioHolder(View view) {
            super(view);
        }

        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            SightMessage content = (SightMessage) item.getContent();
            // Same age rule as LeftImageHolder: 7 or more whole days hides the video frame.
            if (setDateTime(item.getSentTime()) >= 7) {
                helper.setVisible(R.id.ll_error_img, true);
                helper.setVisible(R.id.fl_content, false);
            } else {
                helper.setVisible(R.id.ll_error_img, false);
                helper.setVisible(R.id.fl_content, true);
                // Duration is in seconds and is multiplied to milliseconds for the "mm:ss"
                // pattern; 95 s shows "01:35". Only minutes and seconds fields are shown.
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                helper.setText(R.id.tv_video_totat_time, formatter.format((content.getDuration() * 1000)));
                LoadImage.displyOriginalCircleCrop(mContext, content.getThumbUri(), (ImageView) helper.getView(R.id.iv_content));
            }


        }
    }

    /**
     * Received short video, bound exactly like RightVedioHolder.
     */
    private class LeftVieoHolder extends LeftHolder {
        public LeftVieoHolder(View view) {
            super(view);
        }

        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            SightMessage content = (SightMessage) item.getContent();
            if (setDateTime(item.getSentTime()) >= 7) {
                helper.setVisible(R.id.ll_error_img, true);
                helper.setVisible(R.id.fl_content, false);
            } else {
                helper.setVisible(R.id.ll_error_img, false);
                helper.setVisible(R.id.fl_content, true);
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                helper.setText(R.id.tv_video_totat_time, formatter.format((content.getDuration() * 1000)));
                LoadImage.displyOriginalCircleCrop(mContext, content.getThumbUri(), (ImageView) helper.getView(R.id.iv_content));
            }


        }
    }

    /**
     * 右边图片
     */
    private class RightImageHolder extends RightHolder {
        public RightImageHolder(View view) {
            super(view);
        }

        /**
         * Sent image, bound like LeftImageHolder, plus a call to GetImagePathUtil for the
         * thumbnail URI.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            ImageMessage content = (ImageMessage) item.getContent();
            // Strictly greater than 7: a sent image exactly 7 days old is still shown here, while
            // a received one of the same age shows the placeholder.
            if (setDateTime(item.getSentTime()) > 7) {
                helper.setVisible(R.id.ll_error_img, true);
                helper.setVisible(R.id.iv_content, false);
            } else {
                helper.setVisible(R.id.ll_error_img, false);
                helper.setVisible(R.id.iv_content, true);
                GetImagePathUtil.getPathFromUri(mContext, content.getThumUri());
                LoadImage.displyOriginalCircleCrop(mContext, content.getThumUri(), (ImageView) helper.getView(R.id.iv_content));
                if (!TextUtils.isEmpty(content.getExtra())) {
                    JSONObject jsonObject = JSONObject.parseObject(content.getExtra());
                    if (jsonObject != null) {
                        if (jsonObject.getBoolean("isGif") != null && jsonObject.getBoolean("isGif")) {
                            LoadImage.displygif(mContext, content.getThumUri(), content.getRemoteUri(), (ImageView) helper.getView(R.id.iv_content));
                        }
                    }
                }

            }
        }
    }

    /**
     * 左边红包
     */
    private class LeftRedPacketHolder extends LeftHolder {
        public LeftRedPacketHolder(View view) {
            super(view);
        }

        /**
         * Received red packet. The received status's listened flag marks it as opened and switches
         * the status text, arrow and background to their active forms.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            RedPacketMessage redPacketMessag = (RedPacketMessage) item.getContent();
            helper.setText(R.id.tv_describe, redPacketMessag.getMoney_greeting());
            helper.setText(R.id.tv_status, mContext.getString(item.getReceivedStatus().isListened() ? R.string.txt_redpaket_accept : R.string.txt_redpacket_content));
            helper.setImageResource(R.id.iv_arrow, item.getReceivedStatus().isListened() ? R.mipmap.icon_left_red_active : R.mipmap.icon_left_red_normal);
            helper.setBackgroundRes(R.id.fl_menu, item.getReceivedStatus().isListened() ? R.drawable.view_content_bg_red_active : R.drawable.view_content_bg_red_normal);
        }
    }

    /**
     * 右边红包
     */
    private class RightRedPacketHolder extends RightHolder {
        public RightRedPacketHolder(View view) {
            super(view);
        }

        /**
         * Sent red packet: the status text is fixed, while the arrow and background still follow
         * the listened flag.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            RedPacketMessage redPacketMessag = (RedPacketMessage) item.getContent();
            helper.setText(R.id.tv_describe, redPacketMessag.getMoney_greeting());
            helper.setText(R.id.tv_status, mContext.getString(R.string.txt_redpacket_content));
            helper.setImageResource(R.id.iv_arrow, item.getReceivedStatus().isListened() ? R.mipmap.icon_right_red_active : R.mipmap.icon_right_red_normal);
            helper.setBackgroundRes(R.id.fl_menu, item.getReceivedStatus().isListened() ? R.drawable.view_content_bg_red_active : R.drawable.view_content_bg_red_normal);
        }
    }

    /**
     * 右边位置
     */
    private class RightLocationHolder extends RightHolder {
        public RightLocationHolder(View view) {
            super(view);
        }

        /**
         * Sent location: place name, optional detail from the content extra, and map snapshot.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            LocationMessage locationMessage = (LocationMessage) item.getContent();
            helper.setText(R.id.tv_location, locationMessage.getPoi());
            // Parse failures are swallowed. The detail line keeps whatever visibility and text it
            // already had when the extra has no detail.
            try {
                if (!TextUtils.isEmpty(locationMessage.getExtra()) && JsonUtils.isJSONValid(locationMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(locationMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getDetial())) {
                        helper.setText(R.id.tv_detail, tmessage.getDetial());
                        helper.setVisible(R.id.tv_detail, true);
                    }

                }
            } catch (Exception e) {
            }
            ImageView location = helper.getView(R.id.iv_location);
            // The map picture comes from the location message's image URI.
            LoadImage.disply(mContext, locationMessage.getImgUri(), location);
        }
    }

    /**
     * 左边位置
     */
    private class LeftLocationHolder extends LeftHolder {
        public LeftLocationHolder(View view) {
            super(view);
        }

        /**
         * Received location, bound the same way as RightLocationHolder.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            LocationMessage locationMessage = (LocationMessage) item.getContent();
            helper.setText(R.id.tv_location, locationMessage.getPoi());
            try {
                if (!TextUtils.isEmpty(locationMessage.getExtra()) && JsonUtils.isJSONValid(locationMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(locationMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getDetial())) {
                        helper.setText(R.id.tv_detail, tmessage.getDetial());
                        helper.setVisible(R.id.tv_detail, true);
                    }
                }
            } catch (Exception e) {

            }
            ImageView location = helper.getView(R.id.iv_location);
            LoadImage.disply(mContext, locationMessage.getImgUri(), location);
        }
    }

    /**
     * 右边语音
     */
    private class RightVoiceHolder extends RightHolder {
        public RightVoiceHolder(View view) {
            super(view);
        }

        /**
         * Sent voice clip: a duration label and a seek bar whose width grows with the clip's
         * seconds.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            VoiceMessage content = (VoiceMessage) item.getContent();
            // "m:ss" on milliseconds: a 75 s clip shows "1:15".
            SimpleDateFormat formatter = new SimpleDateFormat("m:ss");
            helper.setText(R.id.tv_time, formatter.format(content.getDuration() * 1000));
            SeekBar sbVoice = helper.getView(R.id.sb_voice);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sbVoice.getLayoutParams();
            // "ss" keeps only the seconds field, 0 to 59, so a 75 s clip gives "15".
            String fm = new SimpleDateFormat("ss").format(content.getDuration() * 1000);
            // Width = seconds × 2 + 135, capped at 180. For example, 15 s gives 165; 23 s gives
            // 181, which is capped to 180.
            layoutParams.width = Integer.parseInt(fm) * 2 + 135 > 180 ? 180 : Integer.parseInt(fm) * 2 + 135;

            sbVoice.setLayoutParams(layoutParams);
            // Returning true consumes every touch, so the user cannot drag the seek bar.
            sbVoice.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        }
    }

    /**
     * 左边语音
     */
    private class LeftVoiceHolder extends LeftHolder {
        public LeftVoiceHolder(View view) {
            super(view);
        }

        /**
         * Received voice clip, as RightVoiceHolder, plus an unread badge.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            VoiceMessage content = (VoiceMessage) item.getContent();
            SimpleDateFormat formatter = new SimpleDateFormat("m:ss");
            helper.setText(R.id.tv_time, formatter.format(content.getDuration() * 1000));
            // The badge shows until the received status is marked listened.
            helper.setVisible(R.id.iv_badge, !item.getReceivedStatus().isListened());
            SeekBar sbVoice = helper.getView(R.id.sb_voice);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sbVoice.getLayoutParams();
            String fm = new SimpleDateFormat("ss").format(content.getDuration() * 1000);
            layoutParams.width = Integer.parseInt(fm) * 2 + 135 > 180 ? 180 : Integer.parseInt(fm) * 2 + 135;
            sbVoice.setLayoutParams(layoutParams);
            sbVoice.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        }
    }

    /**
     * 右边文件
     */
    private class RightFileHolder extends RightHolder {
        public RightFileHolder(View view) {
            super(view);
        }

        /**
         * Sent file: name, size, upload progress, status text and an icon picked by the file name.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            FileMessage fileMessage = (FileMessage) item.getContent();
            helper.setText(R.id.tv_file_name, fileMessage.getName());
            // The progress bar and the cancel button are visible only while the message is
            // SENDING.
            helper.setVisible(R.id.pb_file, item.getSentStatus() == Message.SentStatus.SENDING);
            helper.setVisible(R.id.iv_message_cancel, item.getSentStatus() == Message.SentStatus.SENDING);
            (((ProgressBar) helper.getView(R.id.pb_file))).setProgress(fileMessage.progress);
            helper.setText(R.id.tv_file_size, FileSizeUtils.FormetFileSize(fileMessage.getSize()));
            // FAILED → send failed, SENDING → sending, CANCELED → cancelled; any other status
            // reads as sent.
            helper.setText(R.id.tv_file_status, item.getSentStatus() == Message.SentStatus.FAILED ? R.string.send_fail : (item.getSentStatus() == Message.SentStatus.SENDING ? R.string.txt_sending : (item.getSentStatus() == Message.SentStatus.CANCELED ? R.string.txt_cancel_send : R.string.txt_sent)));
            // The cancel click goes to the adapter's child-click listener.
            helper.addOnClickListener(R.id.iv_message_cancel);
            // The same ImageView is passed for both icon arguments.
            FileToImage.setIcon(mContext, (ImageView) helper.getView(R.id.iv_content), (ImageView) helper.getView(R.id.iv_content), fileMessage.getName());


        }
    }

    /**
     * 左边文件
     */
    private class LeftFileHolder extends LeftHolder {
        public LeftFileHolder(View view) {
            super(view);
        }

        /**
         * Received file: name, size, and whether a local copy exists.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            FileMessage fileMessage = (FileMessage) item.getContent();
            helper.setText(R.id.tv_file_name, fileMessage.getName());
            helper.setText(R.id.tv_file_size, FileSizeUtils.FormetFileSize(fileMessage.getSize()));
            // No local path means the file has never been downloaded.
            if (fileMessage.getLocalPath() == null || TextUtils.isEmpty(fileMessage.getLocalPath().toString())) {
                helper.setText(R.id.tv_file_status, mContext.getString(R.string.txt_file_not_downloaded));
            } else {
                String mFileSavePath = fileMessage.getLocalPath().toString();
                if (mFileSavePath.toLowerCase().startsWith("file://")) {
                    mFileSavePath = mFileSavePath.substring(7);
                }
                // A recorded path whose file no longer exists also reads as not downloaded.
                helper.setText(R.id.tv_file_status, mContext.getString(FileUtils.isFileExist(mFileSavePath) ? R.string.txt_file_is_downloaded : R.string.txt_file_not_downloaded));

            }
            FileToImage.setIcon(mContext, (ImageView) helper.getView(R.id.iv_content), (ImageView) helper.getView(R.id.iv_content), fileMessage.getName());
        }
    }

    /**
     * 右边图文
     */
    private class RightRichContentHolder extends RightHolder {
        public RightRichContentHolder(View view) {
            super(view);
        }

        /**
         * Sent rich card. The content extra's api_type chooses the link, group card, calendar,
         * public account or group notice layout, and the plain link layout is used when the extra
         * is missing or invalid.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            RichContentMessage richContentMessage = (RichContentMessage) item.getContent();
            helper.setText(R.id.tv_rich_name, richContentMessage.getTitle());
            ImageView imageView = helper.getView(R.id.iv_content);
            // The group_file_link mipmap is the placeholder while the image loads or when it
            // fails.
            LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, imageView);
            // The background is reset on every bind because the group_notice branch swaps it, and
            // a recycled holder would keep the swapped one.
            helper.setBackgroundRes(R.id.fl_menu, R.drawable.bg_item_chat_right_text);

            if (!TextUtils.isEmpty(richContentMessage.getExtra()) && JsonUtils.isJSONValid(richContentMessage.getExtra())) {
                SendInfoBean sendInfoBean = JsonUtils.getBaseBean(richContentMessage.getExtra(), SendInfoBean.class);
                if (!TextUtils.isEmpty(sendInfoBean.getApi_type())) {
                    // The link layout: title, image and, when present, the URL text.
                    if ("url".equals(sendInfoBean.getApi_type())) {
                        helper.setVisible(R.id.ll_group_notice_content, false);
                        helper.setVisible(R.id.ll_url_rich_content, true);
                        helper.setVisible(R.id.ll_defeult_rich_content, false);
                        helper.setVisible(R.id.ll_pn_service_content, false);
                        ImageView url_content = helper.getView(R.id.iv_url_content);
                        helper.setText(R.id.tv_url_rich_name, richContentMessage.getTitle());
                        LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, url_content);
                        if (!TextUtils.isEmpty(richContentMessage.getUrl())) {
                            helper.setText(R.id.tv_url_rich_content, richContentMessage.getUrl());
                        }
                    } else if ("gpCard".equals(sendInfoBean.getApi_type())) {
                        // Group cards only reload the main image; the sub-layouts keep the
                        // visibility they had from earlier binds.
                        LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, imageView);

                    } else if ("calendar".equals(sendInfoBean.getApi_type())) {
                        // Calendar cards read "start" and "end" longs from the content JSON and
                        // show them as a schedule range.
                        helper.setVisible(R.id.ll_group_notice_content, false);
                        helper.setVisible(R.id.ll_url_rich_content, false);
                        helper.setVisible(R.id.ll_defeult_rich_content, true);
                        helper.setVisible(R.id.ll_pn_service_content, false);
                        LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_calendar, imageView);
                        if (!TextUtils.isEmpty(richContentMessage.getContent())) {
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(richContentMessage.getContent());
                                long start = jsonObject.getLong("start");
                                long end = jsonObject.getLong("end");
                                helper.setText(R.id.tv_rich_content, TimeUtils.getScheduleTime(mContext, start, end));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("pnCard".equals(sendInfoBean.getApi_type())) {
                        // Public account cards show their own image and title block.
                        helper.setVisible(R.id.ll_group_notice_content, false);
                        helper.setVisible(R.id.ll_url_rich_content, false);
                        helper.setVisible(R.id.ll_defeult_rich_content, false);
                        helper.setVisible(R.id.ll_pn_service_content, true);
                        ImageView pnserverImag = helper.getView(R.id.iv_pn_content);
                        LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, pnserverImag);
                        helper.setText(R.id.tv_pn_name, richContentMessage.getTitle());
                    } else if ("group_notice".equals(sendInfoBean.getApi_type())) {
                        // Group notices use the left text background and render the content with
                        // emoji and clickable links.
                        helper.setVisible(R.id.ll_pn_service_content, false);
                        helper.setVisible(R.id.ll_defeult_rich_content, false);
                        helper.setVisible(R.id.ll_url_rich_content, false);
                        helper.setVisible(R.id.ll_group_notice_content, true);
                        helper.setBackgroundRes(R.id.fl_menu, R.drawable.bg_item_chat_left_txt);
                        HttpTextView tv_group_notice = (HttpTextView) helper.getView(R.id.tv_group_notice);
                        if (!TextUtils.isEmpty(richContentMessage.getContent())) {
                            tv_group_notice.setText(EmojiUtils.getInstance()
                                    .convertNormalStringToSpannableString(mContext, richContentMessage.getContent()));
                            setJumpWeb(tv_group_notice);
                            tv_group_notice.setMovementMethod(LinkMovementClickMethod.getInstance());
                        }
                        // The notice image view is hidden when there is no image URL.
                        helper.setVisible(R.id.iv_group_notice, TextUtils.isEmpty(richContentMessage.getImgUrl()) ? false : true);

                        ImageView group_notice_imag = helper.getView(R.id.iv_group_notice);
                        if (!TextUtils.isEmpty(richContentMessage.getImgUrl())) {

                            // The image value is a path that gets appended to a fixed base address
                            // before loading.
                            LoadImage.display(mContext, "https://files.example/" + richContentMessage.getImgUrl(),R.mipmap.icon_default_two, group_notice_imag);
                        }
                    }
                }
            } else {
                // A missing or invalid extra falls back to the plain link layout.
                helper.setVisible(R.id.ll_pn_service_content, false);
                helper.setVisible(R.id.ll_defeult_rich_content, false);
                helper.setVisible(R.id.ll_url_rich_content, true);
                ImageView url_content = helper.getView(R.id.iv_url_content);
                helper.setText(R.id.tv_url_rich_name, richContentMessage.getTitle());
                LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, url_content);
                if (!TextUtils.isEmpty(richContentMessage.getUrl())) {
                    helper.setText(R.id.tv_url_rich_content, richContentMessage.getUrl());
                }

            }

        }
    }

    /**
     * 左边图文
     */
    private class LeftRichContentHolder extends LeftHolder {
        public LeftRichContentHolder(View view) {
            super(view);
        }

        /**
         * Received rich card with the same api_type layouts as the sent side. A group notice also
         * replaces the sender name with the one carried in the extra.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            RichContentMessage richContentMessage = (RichContentMessage) item.getContent();
            helper.setText(R.id.tv_rich_name, richContentMessage.getTitle());
            ImageView imageView = helper.getView(R.id.iv_content);
            // The extra is parsed without an isJSONValid check; a null bean or empty api_type
            // takes the link fallback below.
            SendInfoBean sendInfoBean = JsonUtils.getBaseBean(richContentMessage.getExtra(), SendInfoBean.class);
            if (sendInfoBean != null && !TextUtils.isEmpty(sendInfoBean.getApi_type())) {
                if ("url".equals(sendInfoBean.getApi_type())) {
                    helper.setVisible(R.id.ll_group_notice_content, false);
                    helper.setVisible(R.id.ll_url_rich_content, true);
                    helper.setVisible(R.id.ll_pn_service_content, false);
                    helper.setVisible(R.id.ll_defeult_rich_content, false);

                    ImageView url_content = helper.getView(R.id.iv_url_content);
                    helper.setText(R.id.tv_url_rich_name, richContentMessage.getTitle());
                    LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, url_content);
                    if (!TextUtils.isEmpty(richContentMessage.getUrl())) {
                        helper.setText(R.id.tv_url_rich_content, richContentMessage.getUrl());
                    }
                } else if ("gpCard".equals(sendInfoBean.getApi_type())) {
                    LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, imageView);

                } else if ("calendar".equals(sendInfoBean.getApi_type())) {
                    helper.setVisible(R.id.ll_group_notice_content, false);
                    helper.setVisible(R.id.ll_url_rich_content, false);
                    helper.setVisible(R.id.ll_defeult_rich_content, true);
                    helper.setVisible(R.id.ll_pn_service_content, false);
                    LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_calendar, imageView);
                    if (!TextUtils.isEmpty(richContentMessage.getContent())) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(richContentMessage.getContent());
                            long start = jsonObject.getLong("start");
                            long end = jsonObject.getLong("end");
                            helper.setText(R.id.tv_rich_content, TimeUtils.getScheduleTime(mContext, start, end));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if ("pnCard".equals(sendInfoBean.getApi_type())) {
                    helper.setVisible(R.id.ll_group_notice_content, false);
                    helper.setVisible(R.id.ll_url_rich_content, false);
                    helper.setVisible(R.id.ll_defeult_rich_content, false);
                    helper.setVisible(R.id.ll_pn_service_content, true);
                    ImageView pnserverImag = helper.getView(R.id.iv_pn_content);
                    LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, pnserverImag);
                    helper.setText(R.id.tv_pn_name, richContentMessage.getTitle());
                } else if ("group_notice".equals(sendInfoBean.getApi_type())) {
                    // Group notices here keep the layout's own background rather than swapping it
                    // as the right side does.
                    helper.setVisible(R.id.ll_group_notice_content, true);
                    helper.setVisible(R.id.ll_url_rich_content, false);
                    helper.setVisible(R.id.ll_defeult_rich_content, false);
                    helper.setVisible(R.id.ll_pn_service_content, false);
                    HttpTextView tv_group_notice = (HttpTextView) helper.getView(R.id.tv_group_notice);
                    if (!TextUtils.isEmpty(richContentMessage.getContent())) {
                        tv_group_notice.setText(EmojiUtils.getInstance()
                                .convertNormalStringToSpannableString(mContext, richContentMessage.getContent()));
                        setJumpWeb(tv_group_notice);
                        tv_group_notice.setMovementMethod(LinkMovementClickMethod.getInstance());
                    }
                    helper.setVisible(R.id.iv_group_notice, TextUtils.isEmpty(richContentMessage.getImgUrl()) ? false : true);
                    ImageView group_notice_imag = helper.getView(R.id.iv_group_notice);
                    if (!TextUtils.isEmpty(richContentMessage.getImgUrl())) {
                        LoadImage.display(mContext, "https://files.example/" + richContentMessage.getImgUrl(),R.mipmap.icon_default_two, group_notice_imag);
                    }
                    // Overrides the name set by LeftHolder with the sender name stored in the
                    // card's extra.
                    if (!TextUtils.isEmpty(sendInfoBean.getSenderName())) {
                        helper.setText(R.id.tv_name, sendInfoBean.getSenderName());
                    }
                }
            } else {
                helper.setVisible(R.id.ll_group_notice_content, false);
                helper.setVisible(R.id.ll_url_rich_content, true);
                helper.setVisible(R.id.ll_pn_service_content, false);
                helper.setVisible(R.id.ll_defeult_rich_content, false);

                ImageView url_content = helper.getView(R.id.iv_url_content);
                helper.setText(R.id.tv_url_rich_name, richContentMessage.getTitle());
                LoadImage.display(mContext, richContentMessage.getImgUrl(), R.mipmap.group_file_link, url_content);
                if (!TextUtils.isEmpty(richContentMessage.getUrl())) {
                    helper.setText(R.id.tv_url_rich_content, richContentMessage.getUrl());
                }
            }
        }
    }

    /**
     * 左边组合
     */
    private class LeftCombHolder extends LeftHolder {
        public LeftCombHolder(View view) {
            super(view);
        }

        /**
         * Received merged-forward card: title plus content summary. An exception while setting the
         * summary is logged and the summary keeps its old text.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            CombMessage combMessage = (CombMessage) item.getContent();
            helper.setText(R.id.tv_content_title, combMessage.getTitle());
            try {
                helper.setText(R.id.tv_content, combMessage.getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 右边组合
     */
    private class RightCombHolder extends RightHolder {
        public RightCombHolder(View view) {
            super(view);
        }

        /**
         * Sent merged-forward card, bound without the try block the left side uses.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            CombMessage combMessage = (CombMessage) item.getContent();
            helper.setText(R.id.tv_content_title, combMessage.getTitle());
            helper.setText(R.id.tv_content, combMessage.getContent());
        }
    }


    /**
     * 左边表情
     */
    private class LeftEmojiHolder extends LeftHolder {
        public LeftEmojiHolder(View view) {
            super(view);
        }

        /**
         * Received sticker-style emoji: its code is converted to an image source and displayed,
         * with the lync marker and hidden translation views.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof EmojiMessage) {
                EmojiMessage textMessage = (EmojiMessage) item.getContent();
                String newStr = "";
                try {
                    newStr = PrepostUtil.afterPost((textMessage.getContent()));

                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = textMessage.getContent();

                }
                // afterPost output, or the raw content on failure, goes through convertEmojiText
                // to produce what LoadImage displays.
                LoadImage.display(mContext, EmojiUtils.getInstance().convertEmojiText(mContext, newStr), (ImageView) helper.getView(R.id.iv_content));
                helper.setVisible(R.id.iv_lync, false);
                try {
                    if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                        SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                        if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                            helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));

                        }
                    }
                } catch (Exception e) {

                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
            }


        }
    }

    /**
     * 右边表情
     */
    private class RightEmojiHolder extends RightHolder {
        public RightEmojiHolder(View view) {
            super(view);
        }

        /**
         * Sent emoji, bound like the left one; it uses the circle-crop loader and hides read
         * status for lync.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof EmojiMessage) {
                EmojiMessage textMessage = (EmojiMessage) item.getContent();
                String newStr = "";
                try {
                    newStr = PrepostUtil.afterPost((textMessage.getContent()));

                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = textMessage.getContent();

                }
                LoadImage.displyOriginalCircleCrop(mContext, EmojiUtils.getInstance().convertEmojiText(mContext, newStr), (ImageView) helper.getView(R.id.iv_content));
                helper.setVisible(R.id.iv_lync, false);
                if (!TextUtils.isEmpty(textMessage.getExtra()) && JsonUtils.isJSONValid(textMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(textMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        helper.setVisible(R.id.tv_read_status, !tmessage.getApi_type().equals("lync"));

                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
            }
        }

    }

    /**
     * Loads a user's head. IconHelper returns a URI immediately; when its lookup succeeds later,
     * the callback rebinds the whole list so rows pick up the new icon.
     */
    private void setLeftHead(String userId, ImageView imageView) {
        String uri = IconHelper.getInstance(mContext).getIconByUserId(userId, false, new OnResponseListener() {
            @Override
            public void onSuccess(Object uid) {
                try {
                    // Exceptions from the full refresh are swallowed, for example if it arrives
                    // while the RecyclerView is computing a layout.
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailed(String uid, String code) {
            }
        });
        // The returned string is parsed as a URI, with the default head as placeholder.
        LoadImage.displyCircle(mContext, Uri.parse(uri), Constants.USER_HEAD_DEFAULT, imageView);
    }

    /**
     * 左边回复
     */
    private class MyLeftReplyHolder extends LeftHolder {
        public MyLeftReplyHolder(View view) {
            super(view);
        }

        /**
         * Received reply: a quoted block (image or text) above the new text, plus lync and
         * translation handling.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof ReplyMessage) {
                // The quoted block reports clicks and long clicks through the adapter, in place of
                // the fl_menu click that LeftHolder skipped.
                helper.addOnClickListener(R.id.ll_reply);
                helper.addOnLongClickListener(R.id.ll_reply);
                ReplyMessage replyMessage = (ReplyMessage) item.getContent();
                LogUtils.e("message" + replyMessage.getReplyMessage());
                // The quoted message is stored as JSON and parsed into a ReplyContentBean with
                // objectName, content, image URL and extra.
                final ReplyContentBean replyContentBean = JsonUtils.getBaseBean(replyMessage.getReplyMessage(), ReplyContentBean.class);
                // Header text is the quoted sender's name, two spaces, then the quoted message's
                // formatted send time.
                String name = replyMessage.getReplyMessageSendName() + "  " + TimeUtils.getNewChatTime(mContext, replyMessage.getReplyMessageSendTime());
                String newStr = replyMessage.getReplyMessage();
                String newName = name;
                try {
                    // A quoted image shows its picture, or the expired placeholder once it is 7 or
                    // more days old.
                    if ("RC:ImgMsg".equals(replyContentBean.getObjectName())) {


                        if (setDateTime(replyMessage.getReplyMessageSendTime()) >= 7) {
                            helper.setVisible(R.id.ll_error_img, true);
                            helper.setVisible(R.id.iv_reply_content, false);
                            helper.setVisible(R.id.tv_reply_content, false);

                        } else {
                            // The click is set directly on the view, not through the adapter, and
                            // opens the picture viewer with this one URL at index 0.
                            helper.getView(R.id.iv_reply_content).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(replyContentBean.getImageUrl());
                                    JumpActivityUtils.getInstance(mContext).jumpPictureStringShowActivity(list, 0);
                                }
                            });
                            helper.setVisible(R.id.iv_reply_content, true);
                            helper.setVisible(R.id.tv_reply_content, false);
                            helper.setVisible(R.id.ll_error_img, false);
                            LoadImage.displyOriginalCircleCrop(mContext, replyContentBean.getImageUrl(), (ImageView) helper.getView(R.id.iv_reply_content));
                            if (!TextUtils.isEmpty(replyContentBean.getExtra())) {
                                JSONObject jsonObject = JSONObject.parseObject(replyContentBean.getExtra());
                                if (jsonObject != null) {
                                    // For a GIF the same circle-crop load is repeated.
                                    if (jsonObject.getBoolean("isGif") != null && jsonObject.getBoolean("isGif")) {
                                        LoadImage.displyOriginalCircleCrop(mContext, replyContentBean.getImageUrl(), (ImageView) helper.getView(R.id.iv_reply_content));

                                    }
                                }
                            }
                        }
                    } else {
                        helper.setVisible(R.id.iv_reply_content, false);
                        helper.setVisible(R.id.tv_reply_content, true);
                        helper.setVisible(R.id.ll_error_img, false);
                        String newReplyStr = "";
                        // Quoted text kinds go through afterPost, falling back to raw content.
                        // Quoted voice shows a bracketed label; any other kind shows empty text.
                        if ("LC:TxtMsg".equals(replyContentBean.getObjectName()) || "LC:ReplyMsg".equals(replyContentBean.getObjectName()) || "RC:TxtMsg".equals(replyContentBean.getObjectName())) {
                            try {
                                newReplyStr = PrepostUtil.afterPost((replyContentBean.getContent()));

                            } catch (Exception e) {
                                newReplyStr = replyContentBean.getContent();

                            }
                        }else if ("RC:VcMsg".equals(replyContentBean.getObjectName())){
                            newReplyStr="["+mContext.getString(R.string.txt_voices)+"]";
                        }
                        ((TextView) helper.getView(R.id.tv_reply_content)).setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newReplyStr));
                    }
                    // Any exception inside this try, including a null bean from an unparseable
                    // quote, jumps to the catch and shows the raw reply content.
                    newStr = PrepostUtil.afterPost((replyMessage.getContent()));
                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = replyMessage.getContent();

                }

                HttpTextView tvContent = (HttpTextView) helper.getView(R.id.tv_content);
                TextView tvReplyedName = (TextView) helper.getView(R.id.tv_replyed_name);
                // Both the body and the header pass through the emoji conversion.
                tvContent.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newStr));
                tvReplyedName.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newName));
                setJumpWeb(tvContent);
                helper.setVisible(R.id.iv_lync, false);
                helper.addOnLongClickListener(R.id.tv_content);
                tvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                // Lync extras show the lync icon and hide the read-status view.
                if (!TextUtils.isEmpty(replyMessage.getExtra()) && JsonUtils.isJSONValid(replyMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(replyMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        helper.setVisible(R.id.tv_read_status, !tmessage.getApi_type().equals("lync"));
                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
                // Same message-level "translate" handling as the text holders; a malformed extra
                // throws out of the bind.
                if (!TextUtils.isEmpty(item.getExtra())) {
                    JSONObject userObject = JSONObject.parseObject(item.getExtra());
                    if (userObject.containsKey("translate") && !TextUtils.isEmpty(userObject.getString("translate"))) {
                        helper.setVisible(R.id.tv_transfer_line, true);
                        helper.setVisible(R.id.tv_transfer_detail, true);
                        helper.setVisible(R.id.tv_transfer, true);
                        helper.setText(R.id.tv_transfer_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, userObject.getString("translate")));
                    }
                }
            }
        }
    }
    /**
     * 右边回复
     */
    private class MyRightReplyHolder extends RightHolder {
        public MyRightReplyHolder(View view) {
            super(view);
        }

        /**
         * Sent reply, bound step for step like MyLeftReplyHolder on top of the RightHolder frame.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            if (item.getContent() instanceof ReplyMessage) {
                helper.addOnClickListener(R.id.ll_reply);
                helper.addOnLongClickListener(R.id.ll_reply);
                ReplyMessage replyMessage = (ReplyMessage) item.getContent();
                LogUtils.e("message" + replyMessage.getReplyMessage());
                final ReplyContentBean replyContentBean = JsonUtils.getBaseBean(replyMessage.getReplyMessage(), ReplyContentBean.class);
                String name = replyMessage.getReplyMessageSendName() + "  " + TimeUtils.getNewChatTime(mContext, replyMessage.getReplyMessageSendTime());
                String newStr = replyMessage.getReplyMessage();
                String newName = name;
                try {
                    if ("RC:ImgMsg".equals(replyContentBean.getObjectName())) {


                        if (setDateTime(replyMessage.getReplyMessageSendTime()) >= 7) {
                            helper.setVisible(R.id.ll_error_img, true);
                            helper.setVisible(R.id.iv_reply_content, false);
                            helper.setVisible(R.id.tv_reply_content, false);

                        } else {
                            helper.getView(R.id.iv_reply_content).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> list = new ArrayList<>();
                                    list.add(replyContentBean.getImageUrl());
                                    JumpActivityUtils.getInstance(mContext).jumpPictureStringShowActivity(list, 0);
                                }
                            });
                            helper.setVisible(R.id.iv_reply_content, true);
                            helper.setVisible(R.id.tv_reply_content, false);
                            helper.setVisible(R.id.ll_error_img, false);
                            LoadImage.displyOriginalCircleCrop(mContext, replyContentBean.getImageUrl(), (ImageView) helper.getView(R.id.iv_reply_content));
                            if (!TextUtils.isEmpty(replyContentBean.getExtra())) {
                                JSONObject jsonObject = JSONObject.parseObject(replyContentBean.getExtra());
                                if (jsonObject != null) {
                                    if (jsonObject.getBoolean("isGif") != null && jsonObject.getBoolean("isGif")) {
                                        LoadImage.displyOriginalCircleCrop(mContext, replyContentBean.getImageUrl(), (ImageView) helper.getView(R.id.iv_reply_content));

                                    }
                                }
                            }
                        }
                    } else {
                        helper.setVisible(R.id.iv_reply_content, false);
                        helper.setVisible(R.id.tv_reply_content, true);
                        helper.setVisible(R.id.ll_error_img, false);
                        String newReplyStr = "";
                        if ("LC:TxtMsg".equals(replyContentBean.getObjectName()) || "LC:ReplyMsg".equals(replyContentBean.getObjectName()) || "RC:TxtMsg".equals(replyContentBean.getObjectName())) {
                            try {
                                newReplyStr = PrepostUtil.afterPost((replyContentBean.getContent()));

                            } catch (Exception e) {
                                newReplyStr = replyContentBean.getContent();

                            }
                        }else if ("RC:VcMsg".equals(replyContentBean.getObjectName())){
                            newReplyStr="["+mContext.getString(R.string.txt_voices)+"]";
                        }
                        ((TextView) helper.getView(R.id.tv_reply_content)).setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newReplyStr));
                    }
                    newStr = PrepostUtil.afterPost((replyMessage.getContent()));
                } catch (Exception e) {
                    e.printStackTrace();
                    newStr = replyMessage.getContent();

                }

                HttpTextView tvContent = (HttpTextView) helper.getView(R.id.tv_content);
                TextView tvReplyedName = (TextView) helper.getView(R.id.tv_replyed_name);
                tvContent.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newStr));
                tvReplyedName.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, newName));

                setJumpWeb(tvContent);
                helper.setVisible(R.id.iv_lync, false);
                helper.addOnLongClickListener(R.id.tv_content);

                tvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                if (!TextUtils.isEmpty(replyMessage.getExtra()) && JsonUtils.isJSONValid(replyMessage.getExtra())) {
                    SendInfoBean tmessage = JsonUtils.getBaseBean(replyMessage.getExtra(), SendInfoBean.class);
                    if (tmessage != null && !TextUtils.isEmpty(tmessage.getApi_type())) {
                        helper.setVisible(R.id.iv_lync, tmessage.getApi_type().equals("lync"));
                        helper.setVisible(R.id.tv_read_status, !tmessage.getApi_type().equals("lync"));
                    }
                }
                helper.setVisible(R.id.tv_transfer_line, false);
                helper.setVisible(R.id.tv_transfer_detail, false);
                helper.setVisible(R.id.tv_transfer, false);
                if (!TextUtils.isEmpty(item.getExtra())) {
                    JSONObject userObject = JSONObject.parseObject(item.getExtra());
                    if (userObject.containsKey("translate") && !TextUtils.isEmpty(userObject.getString("translate"))) {
                        helper.setVisible(R.id.tv_transfer_line, true);
                        helper.setVisible(R.id.tv_transfer_detail, true);
                        helper.setVisible(R.id.tv_transfer, true);
                        helper.setText(R.id.tv_transfer_detail, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, userObject.getString("translate")));
                    }
                }
            }
        }
    }

    /**
     * 左边开始定位
     */
    private class LeftStartLocationHolder extends LeftHolder {

        public LeftStartLocationHolder(View view) {
            super(view);
        }

        /**
         * Real-time location start: fixed text with a 50 × 50 pixel map pin placed to its left.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            TextView textView = helper.getView(R.id.tv_content);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.location_on_map);
            // setCompoundDrawables draws nothing unless the bounds are set first.
            drawable.setBounds(0, 0, 50, 50);
            textView.setCompoundDrawables(drawable, null, null, null);
            helper.setText(R.id.tv_content, mContext.getString(R.string.txt_start_location));
        }
    }

    /**
     * 右边开始定位
     */
    private class RightStartLocationHolder extends RightHolder {

        public RightStartLocationHolder(View view) {
            super(view);
        }

        /**
         * Sent version of the location start bubble, identical to the left one.
         */
        public void setData(BaseViewHolder helper, Message item) {
            super.setData(helper, item);
            TextView textView = helper.getView(R.id.tv_content);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.location_on_map);
            drawable.setBounds(0, 0, 50, 50);
            textView.setCompoundDrawables(drawable, null, null, null);
            helper.setText(R.id.tv_content, mContext.getString(R.string.txt_start_location));
        }
    }

    /**
     * 左边视频邀请
     */
    private class LeftViedoInviteHolder extends LeftHolder {
        /**
         * No setData override, so video invite and multi-call rows bind only the shared LeftHolder
         * frame.
         */
        public LeftViedoInviteHolder(View view) {
            super(view);
        }

    }

    /**
     * 右边视频邀请
     */
    private class RightViedoInviteHolder extends RightHolder {
        /**
         * Like the left invite holder, only the RightHolder frame is bound.
         */
        public RightViedoInviteHolder(View view) {
            super(view);
        }

    }

    /**
     * URL span drawn in the paint's link colour without an underline.
     */
    public class NoUnderlineSpan extends URLSpan {
        public NoUnderlineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The null check skips styling when no paint is passed.
            if (ds != null) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }

    }

    /**
     * Clickable span that stores a URL and draws it like NoUnderlineSpan; its click handler is
     * empty.
     */
    class NoticeClickableSpan extends ClickableSpan {
        private String mUrl;

        NoticeClickableSpan(String url) {
            this.mUrl = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The super call sets up the default link styling, and the next lines then drop the
            // underline.
            super.updateDrawState(ds);
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Returns how many whole days have passed since sentTime. Both stamps are formatted to text
     * and parsed back with the shared format, and the difference is divided by 86,400,000 ms.
     */
    public long setDateTime(long sentTime) {
        String time = CalendarUtil.stampToDate(sentTime);
        String nowTime = CalendarUtil.stampToDate(System.currentTimeMillis());
        int day = 0;
        try {
            Date s = format.parse(time);
            Date d = format.parse(nowTime);
            // Integer division truncates: 7 days and 23 hours gives 7, and 6 days 23 hours gives
            // 6.
            day = (int) ((d.getTime() - s.getTime()) / (24 * 60 * 60 * 1000L));
            LogUtils.e("相片天数 " + day);
        } catch (ParseException e) {
            // If either string fails to parse, the day count stays 0, so the media reads as fresh.
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Returns the live selection list itself, not a copy.
     */
    public List<Message> getMultiple() {
        return multipleItems;
    }

    /**
     * 半角转全角
     */
    public static String ToSBC(String input) {
        // Converts half-width characters to full-width. The input must not be null.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // A space (32) becomes the ideographic space, 12288.
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            // Every other character below 127 is shifted by 65248: 'A' (65) becomes 65313, the
            // full-width A. Characters 0 to 31 are shifted too, and 127 and above are left
            // unchanged.
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

}

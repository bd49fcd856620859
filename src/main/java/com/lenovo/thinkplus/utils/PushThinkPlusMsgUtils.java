/*
 * The two send methods fill a new bean with the type and status enum names, the reason and the
 * sender name from Constants. They then hand it to send, which serializes it with JsonUtils and
 * sends it over RongIMClient as a private message. The detail methods read a received bean back,
 * mapping its status text to the enum and picking a localized string resource. They substitute the
 * sender and company names, with empty text where a field is missing.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.ThinkPlusLittleAssistantBean;
import com.lenovo.thinkplus.widget.message.ThinkPlusLittleAssistantMessage;

import java.util.List;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Assistant notices about friend and enterprise applications: sent as a private
 * ThinkPlusLittleAssistantMessage whose content is the JSON of a ThinkPlusLittleAssistantBean, and
 * turned back into a line of text for the chat and the conversation list.
 */
public class PushThinkPlusMsgUtils {

    public static void senAddFriendNotice(Context context, String reason, ThinkPlusLittleAssistantBean.AppLystatusEnum status,
                                          String senderId, String targetId) {
        ThinkPlusLittleAssistantBean bean = new ThinkPlusLittleAssistantBean();
        bean.setType(ThinkPlusLittleAssistantBean.TypeEnum.ADDFRIEND.name());
        bean.setApplyStatus(status.name());
        bean.setApplyReason(reason);
        // The applicant's own id goes in detailId, and exactly one message goes to targetId.
        bean.setDetailId(senderId);
        bean.setSenderName(Constants.getUserNameEn(context));
        send(targetId, bean);
    }

    public static void sendEnterpriseAddPeopleNotice(Context context, String reason, String enterpriseName, String applyContent,
                                                     ThinkPlusLittleAssistantBean.AppLystatusEnum status, String enterpriseNumber,
                                                     List<String> userIds) {
        ThinkPlusLittleAssistantBean bean = new ThinkPlusLittleAssistantBean();
        bean.setType(ThinkPlusLittleAssistantBean.TypeEnum.ADDENTERPRISE.name());
        bean.setApplyStatus(status.name());
        bean.setApplyReason(reason);
        bean.setApplyContent(applyContent);
        bean.setCompanyName(enterpriseName);
        // For enterprise notices, detailId holds the enterprise number instead.
        bean.setDetailId(enterpriseNumber);
        bean.setSenderName(Constants.getUserNameEn(context));
        // The same bean is sent to each id in turn; a null list sends nothing, and empty ids are
        // dropped inside send.
        if (userIds != null) {
            for (String userId : userIds) {
                send(userId, bean);
            }
        }
    }

    private static void send(String targetId, ThinkPlusLittleAssistantBean bean) {
        // Null or empty target ids are dropped without notice.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        // The bean's JSON, as a String, becomes the message body.
        ThinkPlusLittleAssistantMessage content = ThinkPlusLittleAssistantMessage.obtain(JsonUtils.toJson(bean).toString());
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        // Sending is asynchronous and returns nothing to the caller. Of the three callbacks, only
        // onError acts, by logging the error code.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("PushThinkPlusMsgUtils", "send failed " + errorCode);
            }
        });
    }

    private static String name(ThinkPlusLittleAssistantBean bean) {
        // A missing sender name becomes "" so the formatted text never shows "null".
        return TextUtils.isEmpty(bean.getSenderName()) ? "" : bean.getSenderName();
    }

    public static String addFriendDetail(Context context, ThinkPlusLittleAssistantBean bean) {
        // Statuses other than APPLYJOIN, ACCEPT and REFUSE give an empty line.
        switch (ThinkPlusLittleAssistantBean.AppLystatusEnum.getAppLystatusEnum(bean.getApplyStatus())) {
            case APPLYJOIN:
                return context.getString(R.string.tp_assistant_friend_apply, name(bean));
            case ACCEPT:
                return context.getString(R.string.tp_assistant_friend_accept, name(bean));
            case REFUSE:
                return context.getString(R.string.tp_assistant_friend_refuse, name(bean));
            default:
                return "";
        }
    }

    public static String addEnterpriseDetail(Context context, ThinkPlusLittleAssistantBean bean) {
        String company = TextUtils.isEmpty(bean.getCompanyName()) ? "" : bean.getCompanyName();
        // Enterprise notices handle two more statuses than friend notices, INVITEJOIN and JOIN;
        // any other status gives "".
        switch (ThinkPlusLittleAssistantBean.AppLystatusEnum.getAppLystatusEnum(bean.getApplyStatus())) {
            case APPLYJOIN:
                return context.getString(R.string.tp_assistant_enterprise_apply, name(bean), company);
            case INVITEJOIN:
                return context.getString(R.string.tp_assistant_enterprise_invite, name(bean), company);
            case JOIN:
                // JOIN fills in only the company name, with no sender.
                return context.getString(R.string.tp_assistant_enterprise_join, company);
            case ACCEPT:
                return context.getString(R.string.tp_assistant_enterprise_accept, name(bean), company);
            case REFUSE:
                return context.getString(R.string.tp_assistant_enterprise_refuse, name(bean), company);
            default:
                return "";
        }
    }

    public static String calendarInviteDetail(Context context, ThinkPlusLittleAssistantBean bean) {
        // Fills four placeholders in order: sender, calendar name, start time and end time, each
        // "" when missing. The times are used as stored.
        return context.getString(R.string.tp_assistant_calendar_invite, name(bean),
                TextUtils.isEmpty(bean.getCalendarName()) ? "" : bean.getCalendarName(),
                TextUtils.isEmpty(bean.getStartTime()) ? "" : bean.getStartTime(),
                TextUtils.isEmpty(bean.getEndTime()) ? "" : bean.getEndTime());
    }
}

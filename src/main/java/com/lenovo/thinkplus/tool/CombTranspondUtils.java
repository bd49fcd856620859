/*
 * Prepares messages for forwarding in one of two modes, chosen by comparing mode with string
 * resources. Item-by-item mode hands every message content to the transpond screen unchanged.
 * Merge mode keeps only text, custom text, image, file, voice, rich-content and combined messages.
 * For each kept message it serializes a CombBean to JSON, appends a sender-prefixed summary line
 * and adds the id to a comma list, and all of these become one CombMessage opened in the transpond
 * screen. Any other mode value does nothing after the loop.
 */
package com.lenovo.thinkplus.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.CombBean;
import com.lenovo.thinkplus.bean.CombFileBean;
import com.lenovo.thinkplus.bean.CombImgeBean;
import com.lenovo.thinkplus.bean.CombMsgBean;
import com.lenovo.thinkplus.bean.CombRichContentBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;

import io.rong.imlib.MessageTag;
import io.rong.imlib.filetransfer.FtUtilities;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CombTranspondUtils {
    /**
     * Mutates each passed message by blanking its extra. In merge mode it reads
     * getContent().getUserInfo() on every supported message, so those contents must carry user
     * info or a NullPointerException follows.
     */
    public static void collectData(Context context, String mode, Conversation.ConversationType conversationType, String title, final List<Message>
            messages) {
        // Filled for every message, supported or not, and used only by item-by-item mode.
        List<MessageContent> messagesTranspond = new ArrayList<>();
        //用于分装的MessageId
        StringBuilder messageIds = new StringBuilder();

        // Holds one JSON string per supported message, in the order of messages, and is passed to
        // CombMessage.obtain as the combined payload.
        List<String> combineMessagesJson = new ArrayList<>();
        // Each supported message adds a line of the form "sender:text" or "sender:[label]" ending
        // in a newline, for example "sender:hello\n" for a text message.
        StringBuilder summary = new StringBuilder();

        for (Message message : messages) {
            // Blanks the extra on the caller's Message objects before their contents are
            // collected.
            message.setExtra("");
            messagesTranspond.add(message.getContent());
            if (mode.equals(context.getString(R.string.txt_merge_transpond))) {
                // Unsupported types are skipped only from the merge data; their contents were
                // already added above for item-by-item mode.
                if (!(message.getContent() instanceof TextMessage || message.getContent() instanceof
                        MyTextMessage || message.getContent() instanceof ImageMessage || message.getContent() instanceof FileMessage || message
                        .getContent() instanceof VoiceMessage || message.getContent() instanceof RichContentMessage || message.getContent() instanceof CombMessage)) {//不是合并转发支持的信息类型
                    continue;
                }
                // Each id is followed by a comma, and the trailing comma is cut before obtain, so
                // ids 5 and 9 build "5,9," and end as "5,9".
                messageIds.append(message.getMessageId() + "");
                messageIds.append(",");

                //用于构造CombineMessages
                String objectName = "";

                //用于总结摘要
                String senderName = message.getContent().getUserInfo().getName();
                summary.append(senderName);
                summary.append(":");

                // These common fields are set for every supported type; the branches below add
                // objectName, content and extra.
                CombBean combMsgItemBean = new CombBean();
                combMsgItemBean.setMessageId(message.getMessageId());
                combMsgItemBean.setSenderId(message.getSenderUserId());
                combMsgItemBean.setSentTime(message.getSentTime());
                combMsgItemBean.setSenderName(message.getContent().getUserInfo().getName());

                if (message.getContent() instanceof TextMessage) {
                    summary.append(((TextMessage) message.getContent()).getContent());
                    summary.append("\n");
                    // objectName is the MessageTag value of the content class, recorded so each
                    // item names its own message type.
                    objectName = TextMessage.class.getAnnotation(MessageTag.class).value();
                    String content = ((TextMessage) message.getContent()).getContent();
                    combMsgItemBean.setObjectName(objectName);
                    combMsgItemBean.setContent(content);
                    combMsgItemBean.setExtra(((TextMessage) message.getContent()).getExtra());
                } else if (message.getContent() instanceof ImageMessage) {
                    summary.append("[" + context.getString(R.string.txt_photo) + "]");
                    summary.append("\n");
                    objectName = ImageMessage.class.getAnnotation(MessageTag.class).value();
                    String content = "";
                    int imgWidth = 0;
                    int imgHeight = 0;
                    // Width and height come from decoding the local thumbnail file and stay 0 when
                    // that file does not exist. The bean stores the remote image URI, not the
                    // local one.
                    File myCaptureFiles = new File(((ImageMessage) message.getContent()).getThumUri().toString());
                    if (myCaptureFiles.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(((ImageMessage) message.getContent()).getThumUri().toString());
                        imgWidth = bitmap.getWidth();
                        imgHeight = bitmap.getHeight();
                    }
                    CombImgeBean combRemoteBean = new CombImgeBean(((ImageMessage) message.getContent()).getRemoteUri().toString(), imgWidth,
                            imgHeight);
                    content = JsonUtils.toJson(combRemoteBean).toString();
                    combMsgItemBean.setObjectName(objectName);
                    combMsgItemBean.setContent(content);
                    combMsgItemBean.setExtra(((ImageMessage) message.getContent()).getExtra());
                } else if (message.getContent() instanceof FileMessage) {
                    summary.append("[" + context.getString(R.string.txt_file) + "]");
                    summary.append("\n");
                    objectName = FileMessage.class.getAnnotation(MessageTag.class).value();
                    String content = "";
                    FileMessage fileMessage = (FileMessage) message.getContent();
                    String fileName = fileMessage.getName();
                    long size = fileMessage.getSize();
                    String fileUrl = fileMessage.getFileUrl().toString();
                    // type is the numeric conversation type value; together with targetId it
                    // records the conversation the file came from.
                    int type = message.getConversationType().getValue();
                    String targetId = message.getTargetId();
                    // Takes the URL tail from the last "/" inclusive, so ".../files/report.pdf"
                    // gives "/report.pdf". It then passes that tail to FtUtilities.getMimeType,
                    // whose value is stored in the bean.
                    String subString = fileUrl.substring(fileUrl.lastIndexOf("/"), fileUrl.length());
                    CombFileBean combRemoteBean = new CombFileBean(fileName, size, fileUrl, type, targetId,
                            FtUtilities.getMimeType(subString).getValue());
                    content = JsonUtils.toJson(combRemoteBean).toString();
                    combMsgItemBean.setObjectName(objectName);
                    combMsgItemBean.setContent(content);
                    combMsgItemBean.setExtra(((FileMessage) message.getContent()).getExtra());
                } else if (message.getContent() instanceof VoiceMessage) {
                    summary.append("[" + context.getString(R.string.txt_voices) + "]");
                    summary.append("\n");
                    objectName = VoiceMessage.class.getAnnotation(MessageTag.class).value();
                    // Voice items store only the bracketed label as content; no audio reference
                    // goes into the bean.
                    String content = "[" + context.getString(R.string.txt_voices) + "]";
                    combMsgItemBean.setObjectName(objectName);
                    combMsgItemBean.setContent(content);
                    combMsgItemBean.setExtra(((VoiceMessage) message.getContent()).getExtra());
                } else if (message.getContent() instanceof CombMessage) {
                    CombMessage combMessage = (CombMessage) message.getContent();

                    summary.append("[" + context.getString(R.string.txt_comb_chat_history) + "]");
                    summary.append("\n");
                    objectName = CombMessage.class.getAnnotation(MessageTag.class).value();
                    // A forwarded combined message keeps its title, content, inner combineMessages
                    // and sent time, so the inner history is carried one level deeper inside this
                    // item.
                    CombMsgBean combRichMsgBean = new CombMsgBean();
                    combRichMsgBean.setTitle(combMessage.getTitle());
                    combRichMsgBean.setContent(combMessage.getContent());
                    combRichMsgBean.setCombineMessages(combMessage.getCombineMessages());
                    combRichMsgBean.setSentTime(message.getSentTime());
                    String content = JsonUtils.toJson(combRichMsgBean).toString();
                    combMsgItemBean.setObjectName(objectName);
                    combMsgItemBean.setContent(content);
                    combMsgItemBean.setExtra(((CombMessage) message.getContent()).getExtra());
                } else if (message.getContent() instanceof RichContentMessage) {
                    RichContentMessage richContentMessage = (RichContentMessage) message.getContent();
                    String extraStr = richContentMessage.getExtra();
                    // Rich content is filled in only when extra is non-empty and its api_type is
                    // pnCard, url or email. Otherwise the summary gets just "sender:" with no
                    // newline, and the bean keeps only its common fields, yet its id and JSON are
                    // still added.
                    if (!TextUtils.isEmpty(extraStr)) {
                        SendInfoBean baseBean = JsonUtils.getBaseBean(extraStr, SendInfoBean.class);
                        if (!TextUtils.isEmpty(baseBean.getApi_type()) && ("pnCard".equals(baseBean.getApi_type())
                                || "url".equals(baseBean.getApi_type()) || "email".equals(baseBean.getApi_type()))) {//图文类型
                            summary.append("[" + context.getString(R.string.txt_graphic) + "]");
                            summary.append("\n");
                            objectName = RichContentMessage.class.getAnnotation(MessageTag.class).value();
                            CombRichContentBean combRichContentBean = new CombRichContentBean(richContentMessage.getTitle(), richContentMessage
                                    .getContent(), richContentMessage.getUrl(), richContentMessage.getImgUrl());
                            String content = JsonUtils.toJson(combRichContentBean).toString();
                            combMsgItemBean.setObjectName(objectName);
                            combMsgItemBean.setContent(content);
                            combMsgItemBean.setExtra(((RichContentMessage) message.getContent()).getExtra());
                        }
                    }
                } else if (message.getContent()instanceof MyTextMessage) {
                    // If PrepostUtil.afterPost throws, the text and newline are left out of the
                    // summary, but the item is still built and added.
                    try {
                        summary.append(PrepostUtil.afterPost(((MyTextMessage) message.getContent()).getContent()));
                        summary.append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    objectName = MyTextMessage.class.getAnnotation(MessageTag.class).value();
                    String content = ((MyTextMessage) message.getContent()).getContent();
                    combMsgItemBean.setObjectName(objectName);
                    combMsgItemBean.setContent(content);
                    combMsgItemBean.setExtra(((MyTextMessage) message.getContent()).getExtra());

                }

                // Items are added in loop order, so combineMessagesJson lines up with the ids in
                // messageIds.
                combineMessagesJson.add(JsonUtils.toJson(combMsgItemBean).toString());

            }
        }

        if (mode.equals(context.getString(R.string.txt_item_by_item_transpond))) {
            // Forwards every collected content, including the types merge mode skips, and opens
            // the screen for a result.
            JumpActivityUtils.getInstance(context).jumpTranspondActivityForResult(messagesTranspond, false);
        } else if (mode.equals(context.getString(R.string.txt_merge_transpond))) {
            String combineTitle = "";
            // Group chats get a fixed title. Other conversations format the concatenated resource
            // pattern, whose format specifiers are filled by title first and then
            // Constants.getUserNameEn(context).
            if (conversationType == Conversation.ConversationType.GROUP) {
                combineTitle = context.getString(R.string.txt_group_chat_history);
            } else {
                combineTitle = String.format(context.getString(R.string.txt_comb_chat_history) + "\"" + context.getString(R.string.txt_chathistory) +
                        "\"", title, Constants.getUserNameEn(context));
            }

            // This needs at least one supported message. With none, messageIds is empty and
            // nothing is forwarded.
            if (messageIds.length() == 0) {
                return;
            }
            // Bundles the title, the full summary, the trimmed id list and the per-message JSON
            // into one message, then opens the transpond screen without waiting for a result.
            CombMessage combMessage = CombMessage.obtain(combineTitle, summary.toString(), messageIds.substring(0, messageIds.length() - 1),
                    combineMessagesJson);
            JumpActivityUtils.getInstance(context).jumpTranspondActivity(combMessage);
        }
    }
}

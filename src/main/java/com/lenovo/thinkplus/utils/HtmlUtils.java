/*
 * Renders a list of chat messages as an HTML fragment of div elements: a greeting, the bold title,
 * then a dashed date line. The date line appears before the first message and before each message
 * whose day differs from the previous list entry. TextMessage content is used as is, while
 * MyTextMessage and ReplyMessage content first passes through PrepostUtil.afterPost. Any other
 * content type produces no output. Sender names, send times and message text are escaped with
 * Html.escapeHtml.
 */
package com.lenovo.thinkplus.utils;

import android.content.Context;
import android.text.Html;

import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class HtmlUtils {
    /**
     * Returns "" for a null or empty list. Otherwise the first message's sent time always produces
     * the opening date line, even when that message is of a type that is skipped below.
     */
    public static String getDivHtml(Context context, String title, List<Message> list) {
        if (list != null && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("<div>Dear，</div>");
            sb.append("<div><br/></div>");
            sb.append("<div style=\"font-weight:600;\"" + ">" + title + "</div>");
            sb.append("<div><br/></div>");
            sb.append("<div>--------" + TimeUtils.getDayTime1(list.get(0).getSentTime()) + "--------</div>");
            for (int i = 0; i < list.size(); i++) {
                Message msg = list.get(i);
                if (msg.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) list.get(i).getContent();
                    if (i > 0) {
                        // Compares against the preceding list entry whatever its type, so a
                        // skipped message still sets the day that the next message is compared
                        // with.
                        if (!TimeUtils.isSamDay(list.get(i - 1).getSentTime(), msg.getSentTime())) {
                            sb.append("<div>--------" + TimeUtils.getDayTime1(msg.getSentTime()) + "-----</div>");
                        }
                    }
                    // Header row: the sender name (empty when there is no user info), two spaces,
                    // then the formatted send time.
                    sb.append("<div><span style=\\\"color:#25B6ED;\\\"" + ">" + (textMessage.getUserInfo() == null ? "" : Html.escapeHtml(textMessage.getUserInfo().getName())) + "  </span>" + Html.escapeHtml(TimeUtils.getDayTimeString(msg.getSentTime())) + "</div>");
                    sb.append("<div>" + Html.escapeHtml(textMessage.getContent()) + "</div>");
                    sb.append("<div><br/></div>");
                } else if (msg.getContent() instanceof MyTextMessage) {
                    MyTextMessage textMessage = (MyTextMessage) list.get(i).getContent();
                    String str = "";
                    try {
                        // If afterPost throws, the raw content is shown instead, so one message
                        // that cannot be processed does not abort the whole fragment.
                        str = PrepostUtil.afterPost(textMessage.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        str = textMessage.getContent();
                    }
                    if (i > 0) {
                        if (!TimeUtils.isSamDay(list.get(i - 1).getSentTime(), msg.getSentTime())) {
                            sb.append("<div>--------" + TimeUtils.getDayTime1(msg.getSentTime()) + "-----</div>");
                        }
                    }
                    sb.append("<div><span style=\\\"color:#25B6ED;\\\"" + ">" + (textMessage.getUserInfo() == null ? "" : Html.escapeHtml(textMessage.getUserInfo().getName())) + "  </span>" + Html.escapeHtml(TimeUtils.getDayTimeString(msg.getSentTime())) + "</div>");
                    // Every rendered message ends with a blank div as spacing before the next one.
                    sb.append("<div>" + Html.escapeHtml(str) + "</div>");
                    sb.append("<div><br/></div>");
                } else if (msg.getContent() instanceof ReplyMessage) {
                    // Same layout as the two branches above; only the content class differs.
                    ReplyMessage textMessage = (ReplyMessage) list.get(i).getContent();
                    String str = "";
                    try {
                        str = PrepostUtil.afterPost(textMessage.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        str = textMessage.getContent();
                    }
                    if (i > 0) {
                        if (!TimeUtils.isSamDay(list.get(i - 1).getSentTime(), msg.getSentTime())) {
                            sb.append("<div>--------" + TimeUtils.getDayTime1(msg.getSentTime()) + "-----</div>");
                        }
                    }
                    sb.append("<div><span style=\\\"color:#25B6ED;\\\"" + ">" + (textMessage.getUserInfo() == null ? "" : Html.escapeHtml(textMessage.getUserInfo().getName())) + "  </span>" + Html.escapeHtml(TimeUtils.getDayTimeString(msg.getSentTime())) + "</div>");
                    sb.append("<div>" + Html.escapeHtml(str) + "</div>");
                    sb.append("<div><br/></div>");
                }
            }


            return sb.toString();
        } else {
            return "";
        }
    }
}

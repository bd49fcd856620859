/*
 * Keeps a local copy of recalled chat messages so their text and send time stay available after
 * the recall. saveRecallMessage pulls the text out of a message and upserts it keyed by message
 * id. The getters look entries up by that id, and deteleRecallMessage purges entries by send time.
 * Every operation here runs synchronously.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.RecallMessageBean;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.widget.MyTextMessage;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.litepal.crud.DataSupport;

public class RecallMessageHelper extends DBHelper {

    private static RecallMessageHelper instance;
    /**
     * This class keeps its own copy of the context, because the base class field is private and
     * not visible here.
     */
    private Context mContext;

    protected RecallMessageHelper(Context context) {
        super(context);
        mContext = context;
    }

    public static RecallMessageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RecallMessageHelper(context);
        }
        return instance;
    }

    /**
     * A null message is ignored. Content of any other message type is stored as an empty string.
     */
    public void saveRecallMessage(Message message) {
        if (message != null) {

            RecallMessageBean bean = new RecallMessageBean();
            bean.setSendTime(message.getSentTime());
            String msgContent = "";
            if (message.getContent() instanceof TextMessage){
                msgContent = ((TextMessage) message.getContent()).getContent();
            }
            // MyTextMessage content is passed through PrepostUtil.afterPost. If that throws, the
            // text is kept as it was before conversion.
            if( message.getContent() instanceof MyTextMessage){
                msgContent = ((MyTextMessage) message.getContent()).getContent();
                try {
                    msgContent = PrepostUtil.afterPost(msgContent);
                } catch (Exception e) {
                }
            }
            bean.setMessageContent(msgContent);
            bean.setMessageId(message.getMessageId());
            // The upsert keeps one row per message id, so recalling the same message again
            // overwrites the earlier row.
            bean.saveOrUpdate("messageId=?", String.valueOf(message.getMessageId()));
        }

    }

    /**
     * Returns the text of the first matching row, or "" when no row exists.
     */
    public String getRecallMessage(int messageId) {
        List<RecallMessageBean> list = DataSupport.where("messageId=?", String.valueOf(messageId))
                .find(RecallMessageBean.class);
        if (list != null && list.size() > 0) {
            return list.get(0).getMessageContent();
        }
        return "";
    }

    /**
     * Returns 0 when no row exists for the id.
     */
    public long getRecallMessageTime(int messageId) {
        List<RecallMessageBean> list = DataSupport.where("messageId=?", String.valueOf(messageId))
                .find(RecallMessageBean.class);
        if (list != null && list.size() > 0) {
            return list.get(0).getSendTime();
        }
        return 0;
    }

    // removes recalled messages sent more than five minutes ago
    public void deteleRecallMessage() {
        // The cutoff is now minus 300,000 ms. For example, at now = 1,000,000 the cutoff is
        // 700,000, and every row with a sendTime below that is deleted.
        long time = System.currentTimeMillis() - (5 * 60 * 1000);
        DataSupport.deleteAll(RecallMessageBean.class, "sendTime<?", String.valueOf(time));
    }
}

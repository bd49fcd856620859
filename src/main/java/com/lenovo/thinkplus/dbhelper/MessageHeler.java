/*
 * Stores chat messages in LitePal keyed by msgId and serves them per room in pages ordered newest
 * first by sendTime. Saves are async upserts whose outcome is only logged. Deleting a room
 * synchronously removes every message with that roomId.
 */
package com.lenovo.thinkplus.dbhelper;

import android.content.Context;

import com.lenovo.thinkplus.bean.MessageBean;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class MessageHeler extends DBHelper {

    private static MessageHeler instance;

    private MessageHeler(Context context) {
        super(context);
    }

    public static MessageHeler getInstance(Context context) {
        if (instance == null) {
            instance = new MessageHeler(context);
        }
        return instance;
    }

    public void save(final MessageBean item) {
        item.saveOrUpdateAsync("msgId = ?", item.getMsgId())
                .listen(new SaveCallback() {
                    @Override
                    public void onFinish(boolean success) {

                        LogUtils.e("------" + success + "------" + JsonUtils
                                .toJson(item).toString());

                    }
                });
    }

    public void delete(String roomId) {
        DataSupport.deleteAll(MessageBean.class, "roomId = ?", roomId);
    }

    /**
     * Pages start at 0. For example, page 2 with pageSize 20 skips 40 rows and returns rows 41 to
     * 60 of the newest-first order. A page past the end yields an empty list.
     */
    public List<MessageBean> find(String roomId, int page, int pageSize) {
        return DataSupport.where("roomId = ?", roomId).order("sendTime desc")
                .offset(page * pageSize).limit(pageSize).find(MessageBean.class);
    }
}

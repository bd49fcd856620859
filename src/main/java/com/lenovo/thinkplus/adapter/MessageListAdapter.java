package com.lenovo.thinkplus.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;

import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * The conversation list: each row as in the forwarding list, plus the unread badge (99+ above 99,
 * none for a muted chat) and a grey background for pinned chats.
 */
public class MessageListAdapter extends TranspondAdapter {

    public MessageListAdapter(int layoutResId, List<Conversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        super.convert(helper, item);
        int unread = item.getUnreadMessageCount();
        helper.setVisible(R.id.tp_tv_unread, unread > 0
                && item.getNotificationStatus() != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        helper.setText(R.id.tp_tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
        View row = helper.getView(R.id.tp_rl_conversation);
        if (row != null) {
            row.setBackgroundColor(item.isTop() ? 0xFFF5F6F8 : 0xFFFFFFFF);
        }
    }
}

/*
 * Binds chat search results for three text message types: TextMessage, MyTextMessage and
 * ReplyMessage. Each row decodes the content with PrepostUtil.afterPost, highlights the keyword
 * edit, and shows sent time, avatar and sender name. Rows of any other content type get only the
 * click registrations. setEdit changes the keyword and rebinds every row; notifyData swaps in a
 * new list.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

public class SearchChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Only written by setData and notifyData; convert reads the base adapter's mData, not this
     * field.
     */
    private List<Message> data;
    private String edit;

    public SearchChatAdapter(int layoutResId, List<Message> data) {
        super(layoutResId, data);
    }

    public void setEdit(String edit) {
        this.edit = edit;
        // Rebinds all visible rows so the new keyword is highlighted at once.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        if (item.getContent() instanceof TextMessage) {
            TextMessage textMessage = ((TextMessage) item.getContent());
            String temp = textMessage.getContent();
            String constentTemp = "";
            try {
                // Any exception from decoding falls back to the raw content, so a row always shows
                // some text.
                constentTemp = PrepostUtil.afterPost(temp);
            } catch (Exception e) {
                e.printStackTrace();
                constentTemp = textMessage.getContent();
            }
            helper.setText(R.id.tv_data, TimeUtils.getChatTime(item.getSentTime()));
            String iconByUserId = IconHelper.getInstance(mContext).getIconByUserId(item.getSenderUserId(), false);
            // This branch loads the avatar without the default icon that the other two branches
            // pass.
            LoadImage.displyCircle(mContext, iconByUserId, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_content, StringUtils.highlight(constentTemp, edit, "#4D7CFE", 0, 0));
            // When the sender's name is the literal six-asterisk string, a built-in icon load is
            // issued for the avatar view after the user's icon. It is round here and circular in
            // the other branches.
            if (textMessage.getUserInfo() != null && "******".equals(textMessage.getUserInfo().getName())) {
                LoadImage.displyRound(mContext, R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            }
            // The name comes from the message's own user info when present, otherwise from
            // RoomHelper by sender id.
            if (textMessage.getUserInfo() != null) {
                helper.setText(R.id.tv_username, textMessage.getUserInfo().getName());
            } else {
                helper.setText(R.id.tv_username, RoomHelper.getInstance(mContext).getDisplayName(item.getSenderUserId(), null));
            }
        } else if (item.getContent() instanceof MyTextMessage) {
            MyTextMessage textMessage = ((MyTextMessage) item.getContent());
            String temp = textMessage.getContent();
            String constentTemp = "";
            try {
                // Same decode-with-fallback as the TextMessage branch.
                constentTemp = PrepostUtil.afterPost(temp);
            } catch (Exception e) {
                e.printStackTrace();
                constentTemp = textMessage.getContent();
            }
            helper.setText(R.id.tv_data, TimeUtils.getChatTime(item.getSentTime()));
            String iconByUserId = IconHelper.getInstance(mContext).getIconByUserId(item.getSenderUserId(), false);

            LoadImage.displyCircle(mContext, iconByUserId, R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_content, StringUtils.highlight(constentTemp, edit, "#4D7CFE", 0, 0));
            if (textMessage.getUserInfo() != null && "******".equals(textMessage.getUserInfo().getName())) {
                LoadImage.displyCircle(mContext, R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            }
            if (textMessage.getUserInfo() != null) {
                helper.setText(R.id.tv_username, textMessage.getUserInfo().getName());
            } else {
                helper.setText(R.id.tv_username, RoomHelper.getInstance(mContext).getDisplayName(item.getSenderUserId(), null));
            }
        } else if (item.getContent() instanceof ReplyMessage) {
            ReplyMessage textMessage = ((ReplyMessage) item.getContent());
            String temp = textMessage.getContent();
            String constentTemp = "";
            try {
                // Same decode-with-fallback as the TextMessage branch.
                constentTemp = PrepostUtil.afterPost(temp);
            } catch (Exception e) {
                e.printStackTrace();
                constentTemp = textMessage.getContent();
            }
            helper.setText(R.id.tv_data, TimeUtils.getChatTime(item.getSentTime()));
            String iconByUserId = IconHelper.getInstance(mContext).getIconByUserId(item.getSenderUserId(), false);

            LoadImage.displyCircle(mContext, iconByUserId, R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_content, StringUtils.highlight(constentTemp, edit, "#4D7CFE", 0, 0));
            if (textMessage.getUserInfo() != null && "******".equals(textMessage.getUserInfo().getName())) {
                LoadImage.displyCircle(mContext, R.mipmap.icon_user_detail, (ImageView) helper.getView(R.id.iv_head));
            }
            if (textMessage.getUserInfo() != null) {
                helper.setText(R.id.tv_username, textMessage.getUserInfo().getName());
            } else {
                helper.setText(R.id.tv_username, RoomHelper.getInstance(mContext).getDisplayName(item.getSenderUserId(), null));
            }

        }

        // The avatar and the row container report taps through the adapter's child-click listener,
        // for every row type.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ll_parent);
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    public void notifyData(List<Message> datas) {
        // A null or empty list is ignored and the current rows stay.
        if (datas != null && !datas.isEmpty()) {
            setData(datas);
            // Replaces the base adapter's list with the given one, then signals a single insert at
            // its last index; a list of 5 gives notifyItemInserted(4).
            mData = datas;
            notifyItemInserted(datas.size() - 1);
        }
    }
}

/*
 * Shows a rounded thumbnail for each message content in the list, drawn from the image message's
 * thumbnail URI.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.tool.LoadImage;

import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

public class TranspondImageAdapter extends BaseQuickAdapter<MessageContent,BaseViewHolder> {
    public TranspondImageAdapter(int layoutResId, List<MessageContent> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageContent content) {
        // Only ImageMessage contents have a thumbnail URI. Other content types get no load call,
        // so their image view is left untouched.
        if (content instanceof ImageMessage) {
            LoadImage.displyRound(mContext,((ImageMessage) content).getThumUri(), (ImageView) helper.getView(R.id.iv_image));
        }
    }
}

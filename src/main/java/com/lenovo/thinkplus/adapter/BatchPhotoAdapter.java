/*
 * Binds each BatchPhoto in a list to a cell showing either a picture or a video thumbnail taken
 * from the message content. convert branches on the content type. Image messages hide the video
 * overlay. Video messages show it with a formatted duration. Both load the thumbnail with Glide
 * and pick a selection icon from isStatus. The isFirst flag, set at construction or through
 * setIsFirst, decides whether that icon is visible; cells already bound pick up a change only when
 * they are bound again.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.BatchPhoto;
import com.lenovo.thinkplus.utils.TimeUtils;

import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.List;

public class BatchPhotoAdapter extends BaseQuickAdapter<BatchPhoto, BaseViewHolder> {

    private boolean isFirst = false;//是否是编辑状态

    private int num = 0;

    public interface OnItemClickLitener {
        void onItemClick(int view);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public BatchPhotoAdapter(int layoutResId, List<BatchPhoto> data,boolean isFirst) {
        super(layoutResId, data);
        this.isFirst = isFirst;
    }

    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setIsNum(int num) {
        this.num = num;
    }

    public void setOnItemClickListener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BatchPhoto batchPhoto) {

        // Content types other than ImageMessage and SightMessage match neither branch, so nothing
        // is bound for them.
        if (batchPhoto.getMessage().getContent() instanceof ImageMessage) {
            holder.setVisible(R.id.ll_vedio,false);
            ImageMessage imageMessage = (ImageMessage) batchPhoto.getMessage().getContent();
            // RESOURCE keeps only the decoded, resized thumbnail in the disk cache; the default
            // icon shows until it arrives.
            Glide.with(mContext).load(imageMessage.getThumUri()).apply(new RequestOptions().dontAnimate()
                    .placeholder(R.mipmap.icon_default_two).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into((ImageView)holder.getView(R.id.iv));

            if (batchPhoto.isStatus()) {
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_image_active);
            } else {
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_image_normal);
            }

            // Registered as child clicks, so taps on the icon or the picture reach
            // BaseQuickAdapter's child-click listener rather than its item click.
            holder.addOnClickListener(R.id.iv_status).addOnClickListener(R.id.iv);

            holder.setVisible(R.id.iv_status,isFirst);
        } else if (batchPhoto.getMessage().getContent() instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage)batchPhoto.getMessage().getContent();
            holder.setVisible(R.id.ll_vedio,true);
            // getDuration is multiplied by 1000 before formatting, so a 15 second clip is passed
            // as 15000.
            holder.setText(R.id.tv_duration,TimeUtils.millisToStringShort(sightMessage.getDuration() * 1000));
            Glide.with(mContext).load(sightMessage.getThumbUri()).apply(new RequestOptions().dontAnimate()
                    .placeholder(R.mipmap.icon_default_two).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into((ImageView)holder.getView(R.id.iv));

            if (batchPhoto.isStatus()) {
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_image_active);
            } else {
                holder.setImageResource(R.id.iv_status, R.mipmap.icon_image_normal);
            }

            holder.addOnClickListener(R.id.iv_status).addOnClickListener(R.id.iv);

            holder.setVisible(R.id.iv_status,isFirst);
        }

    }


}

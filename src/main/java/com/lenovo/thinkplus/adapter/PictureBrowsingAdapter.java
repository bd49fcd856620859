/*
 * Binds media items to cells that hold a square thumbnail, a selection marker and, for video
 * items, a duration overlay. The marker and the image are each registered for child clicks, so the
 * screen can tell a selection toggle apart from opening the item.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

public class PictureBrowsingAdapter extends BaseQuickAdapter<PictureBrowsingBean,BaseViewHolder> {

    /**
     * When false, convert leaves the video overlay untouched; when true, the overlay shows only
     * for items of type "3".
     */
    boolean isVedio = true;

    public PictureBrowsingAdapter(int layoutResId, @Nullable List<PictureBrowsingBean> data) {
        super(layoutResId, data);
    }

    public void setVedioVisible(boolean isVedio){
        this.isVedio = isVedio;
    }


    @Override
    protected void convert(BaseViewHolder helper, PictureBrowsingBean item) {
        LogUtils.e("-----大小--" + item.getSize());
        //视频类型
        if(isVedio){
            // Visibility is set for every item, not only for videos, so a recycled cell that last
            // showed a video does not keep its overlay.
            helper.setVisible(R.id.ll_vedio,"3".equals(item.getType()));
            if("3".equals(item.getType())){
                helper.setText(R.id.tv_duration,item.getDuration());
            }
        }

        LoadImage.displaySquare(mContext,item.getOriginal(),R.mipmap.icon_default_two,(ImageView)helper.getView(R.id.iv));
        if(item.isSelect()){
            helper.setImageResource(R.id.iv_status,R.mipmap.icon_image_active);
        }else{
            helper.setImageResource(R.id.iv_status,R.mipmap.icon_image_normal);
        }
        helper.addOnClickListener(R.id.iv_status).addOnClickListener(R.id.iv);
    }
}

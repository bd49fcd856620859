/*
 * Shows a square thumbnail of each picture's original image, with icon_default_two passed in as
 * the default image.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class GalleryAdapter extends BaseQuickAdapter<PictureBrowsingBean, BaseViewHolder> {

    public GalleryAdapter(int layoutResId, @Nullable List<PictureBrowsingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBrowsingBean item) {
        LoadImage.displaySquare(mContext,item.getOriginal(), R.mipmap.icon_default_two, ((ImageView) helper.getView(R.id.iv)));
    }
}

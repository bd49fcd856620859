/*
 * Binds album entries to thumbnails, loading each image from the bean's path and showing a
 * selected or an empty tick from the bean's select flag. A change to that flag shows only after
 * the row is bound again.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.AlbumDetailsBean;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<AlbumDetailsBean, BaseViewHolder> {
    public PhotoAdapter(int layoutResId, @Nullable List<AlbumDetailsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AlbumDetailsBean item) {
        LoadImage.display(mContext, item.getPath(), (ImageView) helper.getView(R.id.iv));
        helper.setImageResource(R.id.iv_select,item.isSelect()?R.mipmap.ic_pic_selected:R.mipmap.tick_empty);
    }
}

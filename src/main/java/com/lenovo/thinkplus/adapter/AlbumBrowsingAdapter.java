/*
 * Binds each AlbumBean to a cell: its name, its stored count, and its first photo loaded by path
 * through Glide, or a placeholder.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.AlbumBean;

import java.util.List;

/**
 * One cell per photo album: its first photo, its name and how many photos it holds.
 */
public class AlbumBrowsingAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumBrowsingAdapter(int layoutResId, List<AlbumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // This shows the stored count, not items.size(), so the two can disagree if the bean was
        // filled unevenly.
        helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
        ImageView iv = helper.getView(R.id.iv);
        // An album with no items gets the placeholder. Setting it also keeps a recycled cell from
        // showing an earlier album's photo.
        if (item.getItems() != null && item.getItems().size() > 0) {
            Glide.with(mContext).load(item.getItems().get(0).getPath()).into(iv);
        } else {
            iv.setImageResource(R.mipmap.icon_default_two);
        }
    }
}

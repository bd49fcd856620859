/*
 * The adapter starts with no data. For each FileInfoBean, FileManager resolves a File, and Glide
 * loads it into the cell; when no file comes back, the cell shows a placeholder.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.FileInfoBean;
import com.lenovo.thinkplus.manager.FileManager;

import java.io.File;

/**
 * The photos tab of the file picker: the pictures found by FileManager.
 */
public class AllPhotosAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {

    public AllPhotosAdapter() {
        // BaseQuickAdapter replaces a null list with an empty one, so data is supplied later.
        super(R.layout.tp_item_batch_photo, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoBean item) {
        // The shared cell layout has a tick box, and this grid never shows it.
        helper.setVisible(R.id.iv_status, false);
        File file = FileManager.getInstance(mContext).getFile(item);
        ImageView iv = helper.getView(R.id.iv);
        if (file != null) {
            Glide.with(mContext).load(file).into(iv);
        } else {
            iv.setImageResource(R.mipmap.icon_default_two);
        }
    }
}

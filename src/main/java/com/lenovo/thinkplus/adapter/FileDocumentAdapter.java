/*
 * Lists files for picking: each row shows a tick or empty box from the bean's select flag, the
 * file name, a readable size from FileUtils, and a type icon and background chosen by FileToImage
 * from the file name.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.FileUtils;

import java.util.List;

public class FileDocumentAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    public FileDocumentAdapter(int layoutResId, @Nullable List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.tick_blue : R.mipmap.tick_empty);
        helper.setText(R.id.tv_file_name, item.getFile().getName());
        helper.setText(R.id.tv_file_size, FileUtils.getAutoFileOrFilesSize(item.getFile().getPath()));
        // The name decides the icon, so a file's extension drives both iv_file_icon and the ll_bg
        // background.
        FileToImage.setIcon(mContext, (ImageView) helper.getView(R.id.iv_file_icon), helper.getView(R.id.ll_bg), item.getFile().getName());
    }
}

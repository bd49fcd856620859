/*
 * Lists the entries of a folder, with one row layout for directories and another for files.
 * getDefItemViewType picks the type from whether the bean's file is a directory, and
 * onCreateDefViewHolder inflates the matching layout into a FileHolder or a DirectoryHolder.
 * convert then hands each row to its holder's setData by checking the holder's class. Any other
 * view type falls back to the base holder, and convert only logs it.
 */
package com.lenovo.thinkplus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.LogUtils;

import java.util.List;

public class OtherAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    /**
     * View type codes returned by getDefItemViewType and matched in onCreateDefViewHolder.
     */
    private final int DIRECTORY_TYPE = 1;
    private final int FILE_TYPE = 2;

    public OtherAdapter(List<FileBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FILE_TYPE)
            return new FileHolder(getItemView(R.layout.item_other_file, parent));

        if (viewType == DIRECTORY_TYPE)
            return new DirectoryHolder(getItemView(R.layout.item_other_directory, parent));

        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Checks the file on disk at each call, so a path that changes from a file to a folder
        // between binds is given the other layout.
        if (mData.get(position).getFile().isDirectory())
            return DIRECTORY_TYPE;
        else
            return FILE_TYPE;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        if (helper instanceof FileHolder)
            ((FileHolder) helper).setData(helper, item);
        else if (helper instanceof DirectoryHolder)
            ((DirectoryHolder) helper).setData(helper, item);
        else
            LogUtils.e("------还有另外？");
    }

    class FileHolder extends BaseViewHolder {

        public FileHolder(View view) {
            super(view);
        }

        /**
         * Sets the name, and a size text computed from the file path. FileToImage chooses the icon
         * and background from the file name, and the tick is filled or empty according to the
         * bean's select flag.
         */
        public void setData(BaseViewHolder helper, FileBean item) {
            helper.setText(R.id.tv_file_name, item.getFile().getName());
            helper.setText(R.id.tv_file_size, FileUtils.getAutoFileOrFilesSize(item.getFile().getPath()));
            FileToImage.setIcon(mContext, (ImageView) helper.getView(R.id.iv_file_icon), helper.getView(R.id.ll_bg), item.getFile().getName());
            helper.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.tick_blue : R.mipmap.tick_empty);
        }
    }

    class DirectoryHolder extends BaseViewHolder {

        public DirectoryHolder(View view) {
            super(view);
        }

        /**
         * Directory rows show no size and no tick, only the name, a folder icon and a fixed
         * background color.
         */
        public void setData(BaseViewHolder helper, FileBean item) {
            helper.setText(R.id.tv_file_name, item.getFile().getName());
            helper.setImageResource(R.id.iv_file_icon, R.mipmap.site_type_folder);
            helper.setBackgroundColor(R.id.ll_bg, mContext.getResources().getColor(R.color.c_25b6ed));
        }
    }
}

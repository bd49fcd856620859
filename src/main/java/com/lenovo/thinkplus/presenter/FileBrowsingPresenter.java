/*
 * Tracks which local files the user has selected and reports the count and total size to the view
 * after each change.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.FileSizeUtils;
import com.lenovo.thinkplus.view.IFileBrowsingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地文件浏览
 */

public class FileBrowsingPresenter extends BasePresenterImpl<IFileBrowsingView> {
    private List<String> mSelectItems;

    public FileBrowsingPresenter(Context context) {
        super(context);
    }

    /**
     * Must be called before any other method, since the rest use mSelectItems.
     */
    public void init() {
        mSelectItems = new ArrayList<>();

    }

    public int getSelectResCount() {
        return mSelectItems.size();
    }

    /**
     * Toggles the path: a second call with the same path deselects it, so the list never holds
     * duplicates.
     */
    public void addItem(String path) {
        if (mSelectItems.contains(path)) {
            mSelectItems.remove(path);
        } else {
            mSelectItems.add(path);
        }
        setFileSize();
    }

    /**
     * Sizes are summed in bytes, then formatted once for the label along with the selection count.
     */
    public void setFileSize() {
        long filesSize = 0;
        for (String path : mSelectItems) {
            filesSize += (long) FileSizeUtils.getFileOrFilesSize(path, FileSizeUtils.SIZETYPE_B);
        }
        getView().setTvFileSize(String.format(
                getString(R.string.txt_yet_select_num_file), mSelectItems.size(),
                FileSizeUtils.FormetFileSize(filesSize)));
    }

    /**
     * Returns the live list, so changes by the caller alter the selection directly.
     */
    public List<String> getSelectItems() {
        return mSelectItems;
    }

}

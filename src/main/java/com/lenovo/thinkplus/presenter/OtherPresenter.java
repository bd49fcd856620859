/*
 * Lets the user browse the device's file tree and pick up to nine readable files. pathItems works
 * as a breadcrumb: entry 0 is a label for the root, and each later entry is one folder name below
 * it, so getPath rebuilds the current directory from it. Clicking a crumb, opening a folder or
 * going back first edits pathItems, then refreshes the crumb adapter and reloads the listing with
 * getPathFile. File picks are toggled on FileBean and reported to the view's callback.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.OtherAdapter;
import com.lenovo.thinkplus.adapter.OtherPathAdapter;
import com.lenovo.thinkplus.bean.FileBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IOtherModel;
import com.lenovo.thinkplus.model.impl.OtherModelImpl;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IOtherView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtherPresenter extends BasePresenterImpl<IOtherView> {

    private List<String> pathItems = new ArrayList<>();
    private IOtherModel otherModel;
    private OtherPathAdapter mPathAdapter;
    private OtherAdapter mAdapter;

    public OtherPresenter(Context context) {
        super(context);
        otherModel = new OtherModelImpl();
    }

    public void init() {
        pathItems.add(getString(R.string.txt_phone));
        mPathAdapter = new OtherPathAdapter(R.layout.item_other_path, pathItems);
        mAdapter = new OtherAdapter(null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));

        getView().setPathAdapter(mPathAdapter, LayoutManagerUtils.getLayoutHorizontal(getContext()));
        mPathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 resets to the root; any other crumb drops every entry after it, so
                // crumbs [root, A, B, C] clicked at 1 leave [root, A].
                if (position == 0) {
                    addRootPath();
                } else {
                    for (int i = pathItems.size() - 1; i > position; i--) {
                        pathItems.remove(i);
                    }
                }
                mPathAdapter.setNewData(pathItems);
                getPathFile(getPath());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileBean item = mAdapter.getItem(position);
                // Clicks on unreadable entries are ignored; a readable folder is opened by adding
                // its name as a crumb, and a readable file has its selection toggled.
                if (item.getFile().canRead()) {
                    if (item.getFile().isDirectory()) {
                        pathItems.add(item.getFile().getName());
                        mPathAdapter.setNewData(pathItems);
                        getPathFile(item.getFile());
                    } else {
                        addItems(position);
                    }
                }
            }
        });
        mPathAdapter.setNewData(pathItems);
        getPathFile(FileUtils.getRootPath());
    }

    public void getPathFile(File file) {
        otherModel.getPathFile(file, new OnResponseListener<List<FileBean>>() {
            @Override
            public void onSuccess(List<FileBean> data) {
                for (FileBean item : data) {
                    // Select flags are recomputed from the view's selected paths on every load, so
                    // picks survive leaving a folder and coming back to it.
                    if (getView().getSelectedPaths().contains(item.getFile().getPath())) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                mAdapter.setNewData(data);
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    private File getPath() {
        // Entry 0 is only a label and is skipped, so crumbs [root, DCIM, Camera] give
        // rootPath/DCIM/Camera/ with a trailing separator.
        String path = FileUtils.getRootPath().getAbsolutePath();
        StringBuilder builder = new StringBuilder();

        builder.append(path).append(File.separatorChar);
        for (int i = 1; i < pathItems.size(); i++) {
            builder.append(pathItems.get(i)).append(File.separatorChar);
        }
        return new File(builder.toString());
    }

    private void addRootPath() {
        pathItems.clear();
        pathItems.add(getString(R.string.txt_phone));
    }

    public boolean subPath() {
        // Returns true when already at the root so the caller can handle back itself; otherwise it
        // removes one crumb, reloads the listing and returns false.
        if (pathItems.size() == 1)
            return true;
        pathItems.remove(pathItems.size() - 1);
        mPathAdapter.setNewData(pathItems);
        getPathFile(getPath());
        return false;
    }

    public void addItems(int position) {
        FileBean item = mAdapter.getItem(position);
        if (item.isSelect()) {
            item.setSelect(false);
        } else {
            // The limit of nine is checked only when selecting; deselecting is always allowed.
            if (getView().getSelectResCount() >= 9) {
                getView().showFailing(getString(R.string.txt_at_most_nine));
                return;
            }
            item.setSelect(true);
        }
        mAdapter.setData(position, item);
        // The callback receives the path on both select and deselect, so the receiver has to
        // toggle the path rather than just add it.
        getView().getCallBack().onCallBack(item.getFile().getPath());
    }
}

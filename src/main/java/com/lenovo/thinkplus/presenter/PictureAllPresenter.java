/*
 * Loads device pictures into a four-column grid and tracks which ones are selected. getPictureList
 * asks the view for read-storage permission and, once it is granted, starts a MediaLoader whose
 * results come back through onData, which replaces the item list. Selection is toggled through the
 * status icon and capped by the view's select count.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PictureBrowsingAdapter;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.DataCallback;
import com.lenovo.thinkplus.interfaces.IPermissionListener;
import com.lenovo.thinkplus.model.IPictureListModel;
import com.lenovo.thinkplus.model.impl.MediaLoader;
import com.lenovo.thinkplus.model.impl.PictureListModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IpictureallView;

import java.util.ArrayList;
import java.util.List;

public class PictureAllPresenter extends BasePresenterImpl<IpictureallView> implements DataCallback {
    private List<PictureBrowsingBean> mItems = new ArrayList<>();
    private PictureBrowsingAdapter mAdapter;

    private IPictureListModel pictureBrowsingModel;

    public PictureAllPresenter(Context context) {
        super(context);
        pictureBrowsingModel = new PictureListModelImpl();
    }

    public void init() {
        mAdapter = new PictureBrowsingAdapter(R.layout.item_picture_browsing, null);
        mAdapter.setVedioVisible(false);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 4));
        // Only taps on the status icon change the selection; taps on the image itself do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv:
                        break;
                    case R.id.iv_status:
                        addItems(position);
                        break;
                }
            }
        });
        getPictureList();
    }

    public void getPictureList() {
        getView().requestRunPermisssion(new IPermissionListener() {
            @Override
            public void onGranted() {
                MediaLoader mediaLoader = new MediaLoader(getContext(), PictureAllPresenter.this);
                ((Activity) getContext()).getLoaderManager().initLoader(101, null, mediaLoader);
            }

            // If permission is denied, no pictures are loaded.
            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        }, Constants.READ_EXTERNAL_STORAGE);
    }

    public void addItems(int position) {
        PictureBrowsingBean item = mAdapter.getItem(position);
        if (item.isSelect()) {
            item.setSelect(false);
        } else {
            // The cap comes from the view: with a select count of 9 and 9 already chosen, a tenth
            // tap shows the error and leaves the item unselected.
            if (getView().getSelectResCount() >= getView().getSelectCount()) {
                getView().showFailing(getString(R.string.txt_at_most_nine));
                return;
            }
            item.setSelect(true);
        }
        LogUtils.e("----addItems---是走的这里吗？" + JsonUtils.toJson(item));
        mAdapter.setData(position, item);
    }

    public void addYetItems(int position) {
        // Unlike addItems, this only selects and never deselects; an item that is already selected
        // still goes through the cap check.
        PictureBrowsingBean item = mAdapter.getItem(position);
        if (getView().getSelectResCount() >= getView().getSelectCount()) {
            getView().showFailing(getString(R.string.txt_at_most_nine));
            return;
        }
        item.setSelect(true);
        mAdapter.setData(position, item);
    }

    //改变数据
    public void changeData() {
        // Redraws every cell, for use after item flags are changed outside the adapter's setData.
        mAdapter.notifyDataSetChanged();
    }

    public boolean isSelect() {
        // Reads the flag from mItems at the view's current position; mItems is the list passed to
        // the adapter in onData.
        return mItems.get(getView().getCurrentPosition()).isSelect();
    }

    @Override
    public void onData(List<PictureBrowsingBean> pictureBrowsingBeans) {
        mItems = pictureBrowsingBeans;
        mAdapter.setNewData(mItems);
    }
}

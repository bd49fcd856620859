/*
 * Shows a picture list from the model in a four-column grid and, on a tap, passes the tapped
 * picture's original to the view's finshThis. init creates and attaches the adapter before asking
 * for the pictures, so the success callback has an adapter to fill.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GalleryAdapter;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IPictureListModel;
import com.lenovo.thinkplus.model.impl.PictureListModelImpl;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.GalleryView;

import java.util.List;

public class GalleryPresenter extends BasePresenterImpl<GalleryView> {
    private final IPictureListModel iPictureListModel;
    private GalleryAdapter mAdapter;

    public GalleryPresenter(Context context) {
        super(context);
        iPictureListModel = new PictureListModelImpl();
    }

    public void init() {
        mAdapter = new GalleryAdapter(R.layout.gallery_item, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 4));
        // The model call receives the context; on failure nothing is shown and the grid stays
        // empty.
        iPictureListModel.getPictureList(getContext(), new OnResponseListener<List<PictureBrowsingBean>>() {
            @Override
            public void onSuccess(List<PictureBrowsingBean> pictureBrowsingBeans) {
                mAdapter.setNewData(pictureBrowsingBeans);
            }

            @Override
            public void onFailed(String errorMsg, String code) {
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list last given to setNewData, so the tapped row and
                // the returned original always match.
                getView().finshThis(mAdapter.getItem(position).getOriginal());
            }
        });
    }

}

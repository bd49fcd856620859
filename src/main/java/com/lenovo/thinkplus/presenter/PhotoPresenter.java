/*
 * Shows album images in a three-column grid and mirrors each selection in a horizontal preview
 * strip. Tapping an image flips its select flag, then adds its path to the preview or removes it,
 * and updates the count on the complete button. complete hands the preview's paths to the view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PhotoAdapter;
import com.lenovo.thinkplus.adapter.PhotoPreAdapter;
import com.lenovo.thinkplus.bean.AlbumDetailsBean;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IPhotoView;

import java.util.List;

public class PhotoPresenter extends BasePresenterImpl<IPhotoView> {

    private PhotoAdapter mAdapter;
    private PhotoPreAdapter mAdapterPre;

    public PhotoPresenter(Context context) {
        super(context);
    }

    public void init() {

        mAdapter = new PhotoAdapter(R.layout.item_photo, getView().getAlbumList());
        getView().setAdapter(mAdapter, LayoutManagerUtils.getGridLayoutManager(getContext(), 3));

        mAdapterPre = new PhotoPreAdapter(R.layout.item_photo_pre, null);
        getView().setPreAdapter(mAdapterPre, LayoutManagerUtils.getLayoutHorizontal(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AlbumDetailsBean item = mAdapter.getItem(position);
                item.setSelect(!item.isSelect());
                mAdapter.setData(position, item);
                // Removal stops at the first matching path; breaking right after the remove also
                // stops the for-each from continuing over a list that was just changed.
                if (!item.isSelect()) {
                    List<String> data = mAdapterPre.getData();
                    for (String sub : data) {
                        if (sub.equals(item.getPath())) {
                            data.remove(sub);
                            break;
                        }
                    }
                    mAdapterPre.setNewData(data);
                } else {
                    mAdapterPre.addData(item.getPath());
                }
                // The label is the complete text followed by (selected/total), so two picks with a
                // count of 9 give "…(2/9)".
                getView().setBtnComplete(String.format("%s(%d/%d)", getString(R.string.txt_complete), mAdapterPre.getData().size(), getView().getCount()));
            }
        });

    }

    public void complete() {
        getView().finishResultActivity(mAdapterPre.getData());
    }

}

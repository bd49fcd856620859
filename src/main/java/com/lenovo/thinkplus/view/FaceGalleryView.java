/*
 * Contract for a face gallery screen that takes a list adapter, shows an image by path and
 * finishes with a chosen path.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface FaceGalleryView extends IBaseView {
    void setAdapter(BaseQuickAdapter myGalleryImageAdapter, RecyclerView.LayoutManager linearLayoutManager);
    void finshThis(String path);
    void setImage(String path);
}

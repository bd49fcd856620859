/*
 * Contract for an album browsing screen that receives a list adapter and reports an int count.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IAlbumBrowsingView extends IBaseView {

    void setAdapter(BaseQuickAdapter albumGalleryListAdapter, RecyclerView.LayoutManager linearLayoutManager);
    int getCount();
}

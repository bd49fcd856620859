/*
 * Contract for a gallery screen: it receives an adapter with a layout manager and finishes by
 * handing back a file path.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface GalleryView extends IBaseView {

    /**
     * @param photographImageAdapter adapter
     * @param linearLayoutManager    布局
     */
    void setAdapter(BaseQuickAdapter photographImageAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void finshThis(String path);
}

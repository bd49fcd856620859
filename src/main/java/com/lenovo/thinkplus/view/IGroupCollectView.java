/*
 * View contract that takes a list adapter with its layout manager and supplies the room id it
 * works on.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IGroupCollectView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
}

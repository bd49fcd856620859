/*
 * View contract through which a caller hands the screen a BaseQuickAdapter together with a
 * RecyclerView layout manager.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ICreateGroupTypeView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
}

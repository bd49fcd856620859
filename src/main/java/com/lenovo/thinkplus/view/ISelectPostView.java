/*
 * Declares a post picker that lists options through an adapter and closes by passing a department
 * string to finshThis.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ISelectPostView extends IBaseView {
    void finshThis(String department);

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);
}

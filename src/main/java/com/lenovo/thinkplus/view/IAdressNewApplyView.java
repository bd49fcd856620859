/*
 * Contract for the new-application list: it receives an adapter with a layout manager and a call
 * to hide the red marker.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IAdressNewApplyView extends IBaseView {
    void setAdapter(BaseQuickAdapter addressListAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void setRedHide();
}

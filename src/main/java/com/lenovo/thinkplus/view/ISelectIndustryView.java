/*
 * Declares an industry picker that shows options through an adapter and closes by passing the
 * chosen industry string to finshThis.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ISelectIndustryView extends IBaseView {

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);
    void finshThis(String industry);
}

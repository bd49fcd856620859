/*
 * Declares a team-group search view that supplies the typed query and shows results through a
 * BaseQuickAdapter and layout manager.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ISearchTeamGroupView extends IBaseView {
    String getEtContent();

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);
}

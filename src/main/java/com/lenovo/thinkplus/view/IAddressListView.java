/*
 * Contract for the address list screen. It receives an adapter, a side letter index,
 * new-application counts and a header view to bind, plus company and search visibility toggles.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public interface IAddressListView extends IBaseView {
    void setAdapter(BaseQuickAdapter addressListAdapter, RecyclerView.LayoutManager linearLayoutManager);

    /**
     * The three booleans are positional, named visible, i and b, so the order of arguments
     * matters.
     */
    void setCompanyVisible(boolean visible, boolean i, boolean b);

    void setLetterList(List<String> mLetterList);

    void setSideSeachShow(boolean b);

    void setNewApplyCount(int size);

    void setNewApplyEntiCount(int size);

    void findHeadView(View headView);
}

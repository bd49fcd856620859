/*
 * View contract that takes separate path and content adapters, reports the selected paths and
 * their count, hands out an IResPathCallBack and answers back presses with a boolean.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;

import java.util.List;

public interface IOtherView extends IBaseView {
    void setPathAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layout);

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layout);

    List<String> getSelectedPaths();

    int getSelectResCount();

    IResPathCallBack getCallBack();

   boolean  onFragmentBackPressed();
}

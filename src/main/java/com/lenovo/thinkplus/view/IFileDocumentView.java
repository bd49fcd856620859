/*
 * View contract that takes a list adapter and layout manager, reports how many resources are
 * selected and hands out an IResPathCallBack.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;

public interface IFileDocumentView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);

    int getSelectResCount();

    IResPathCallBack getCallBack();
}

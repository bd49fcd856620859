/*
 * Contract for one approval-flow fragment. It supplies its lenovoid and ApproveLineBigBean data
 * and receives an adapter with a layout manager. It also takes a refresh request keyed by an id.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.ApproveLineBigBean;

/**
 * 功能:审批流程fragment
 */

public interface IApproveLineFragmentView extends IBaseView {
    void setAdapter(BaseQuickAdapter approveLineFragmentAdapte, RecyclerView.LayoutManager linearLayoutManager);

    void refreshOri(String mId);

    String getLenovoid();
    ApproveLineBigBean getData();
}

/*
 * Contract for the approval member screen. It hands out the chosen users, receives an adapter and
 * shows a count through setTv_num.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IApprovalMemberView extends IBaseView {
    List<LoginUserInfoBean> getUser();

    void setAdapter(BaseQuickAdapter chooseMemberAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void setTv_num(int size);
}

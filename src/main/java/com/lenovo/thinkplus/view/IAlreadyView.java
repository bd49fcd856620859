/*
 * Contract for a screen listing LoginUserInfoBean users. It exposes a getter and a setter for that
 * list and receives an adapter with a layout manager.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IAlreadyView extends IBaseView {
    List<LoginUserInfoBean> getDataList();

    void setDataList(List<LoginUserInfoBean> list);

    void setAdapter(BaseQuickAdapter AlreadyAdapter, RecyclerView.LayoutManager linearLayoutManager);

}

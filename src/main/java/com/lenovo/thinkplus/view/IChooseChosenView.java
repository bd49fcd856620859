/*
 * Contract for the chosen-members list. It hands out the selected users and their count and
 * receives an adapter and toolbar text. It finishes by returning a LoginUserInfoBean list as its
 * result.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

/**
 * 功能:已选择列表view
 */

public interface IChooseChosenView extends IBaseView {
    void setAdapter(BaseQuickAdapter ChooseChosenAdapter, RecyclerView.LayoutManager linearLayoutManager);

    List<LoginUserInfoBean> getUser();

    void setTooberTv(String s);

    int getUserNum();

    void finishResultActivity(List<LoginUserInfoBean> userInfoBeanList);
}

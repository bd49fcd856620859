/*
 * Declares a colleague search view. It supplies the typed query and two mode flags, shows results
 * through a BaseQuickAdapter, and finishes by returning one LoginUserInfoBean.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

public interface ISearchColleagueView extends IBaseView {
    String getEtContent();

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    boolean isAddConstact();

    boolean isTranspond();

    void finishResultActivity(LoginUserInfoBean loginUserInfoBean);
}

/*
 * Contract for the search step of choosing people. It supplies type, search text, users, group
 * entries and a number, and receives an adapter and label texts. It can clear its text.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IChooseSearchView extends IBaseView {
    void setAdapter(BaseQuickAdapter addressListAdapter, RecyclerView.LayoutManager linearLayoutManager);

    void setImageUpvisib(boolean b);

    String getType();

    String getEtContent();

    List<LoginUserInfoBean> getUser();

    List<LoginUserInfoBean> getgroupbean();

    void finishActivity();

    void setSelectTv(String s);

    int getNUmber();

    void setDetermineTv(String s);

    /**
     * Like the people picker's result, but it also returns a position beside the user and group
     * lists.
     */
    void finishResultActivity(List<LoginUserInfoBean> userInfoBeanList, List<LoginUserInfoBean> groupBeanList, int position);

    void clearEtContent();
}

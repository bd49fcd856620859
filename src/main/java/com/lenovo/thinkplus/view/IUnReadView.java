/*
 * Declares an unread view that shows LoginUserInfoBean items through an adapter. Its list can be
 * read and replaced as a whole.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IUnReadView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);
    List<LoginUserInfoBean> getDataList();
    void setDataList(List<LoginUserInfoBean> dataList);


}

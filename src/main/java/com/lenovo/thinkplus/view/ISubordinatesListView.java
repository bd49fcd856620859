/*
 * Declares a subordinates list view. It shows the boss icon and an AddressListBean for the boss, a
 * list fed by a BaseQuickAdapter, and a toggle for the subordinate section.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.AddressListBean;

public interface ISubordinatesListView extends IBaseView {
    void setBossIcon(String boosIcon);

    void setSubShow(boolean b);


    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    void setBossData(AddressListBean addBoosInfo);
}

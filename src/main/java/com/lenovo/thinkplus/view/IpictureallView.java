/*
 * Declares a picture grid whose selection members all repeat ones in IPictureListView: selection
 * counts, the current position and the top-right selected or unselected icon.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IpictureallView extends IBaseView 
{

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    int getSelectResCount();

    void setTopBariRightStatusVisible();

    int getCurrentPosition();

    int getSelectCount();

    void setSelectedStatus();

    void setSelectStatus();
}

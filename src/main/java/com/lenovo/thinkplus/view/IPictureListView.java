/*
 * Declares a picture list view with a second, detail mode. It takes adapters for both, reports
 * selection counts and the current position, and switches the top-right select icon and the detail
 * visibility.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.adapter.PictureDetailAdapter;
import com.lenovo.thinkplus.interfaces.IResCallBack;

public interface IPictureListView extends IBaseView {

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager);

    void setChangeNofity();

    int getSelectResCount();

    void setTopBarRightVisible(boolean show);

    void setViewpagerVisible(boolean b);

    int getSelectCount();

    void setCurrentPosition(int posion);

    int getCurrentPosition();

    /**
     * This setAdapter overload takes a PictureDetailAdapter alone, without a layout manager. The
     * other overload takes a BaseQuickAdapter together with a LayoutManager.
     */
    void setAdapter(PictureDetailAdapter adapter);

    void setOriginalButtonVisible(boolean b);

    boolean isDetailVisible();

    void setSelectedStatus(); //设置右上角按钮图标为选中

    void setSelectStatus(); //设置右上角按钮图标为未选中

    /**
     * Hands out an IResCallBack held by the view rather than taking one.
     */
    IResCallBack getCallBack();

    void setTopBariRightStatusVisible(); //根据当前的选中状态设置右上角按钮图标


}

/*
 * Contract for a chat picture screen that reports its callback, current position and two selection
 * counts. It receives an adapter and calls that toggle selection state, the original-image button,
 * the top-bar right control and a success flag.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.interfaces.IResCallBack;

public interface ChatPictureView extends IBaseView {
    IResCallBack getCallBack();

    int getCurrentPosition();

    /**
     * The two counts come from separate calls; nothing here derives one from the other.
     */
    int getSelectResCount();
    int getSelectCount();


    void setSelectStatus();
    void setSelectedStatus();

    void setOriginalButtonVisible(boolean visible);

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager linearLayoutManager);

    void setSuccess(boolean success);
    //修改viewpager_item的状态
    void setChangeNofity();

    void setTopBarRightVisible(boolean visible);
    void setTopBariRightStatusVisible();
}

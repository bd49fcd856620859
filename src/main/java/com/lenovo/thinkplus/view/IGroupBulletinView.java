/*
 * View contract for a group notice screen that reads room identity, the notice id, the current
 * item and an admin flag, and accepts texts, layout switches and edit state.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.GroupNoticeBean;

public interface IGroupBulletinView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    String getNoticeId();
    /**
     * Returns the nested GroupNoticesBean type of GroupNoticeBean, the same item type that
     * IGroupCreateNoticeView.getItem returns.
     */
    GroupNoticeBean.GroupNoticesBean getItem();
    boolean isAdmin();
    void setSuccess(boolean boo);
    String getRoomName();
    void finshThis();
    String getEtContent();
    void setBulletinTime(String time);
    void setUserName(String name);
    void setNoticeText(String text);
    void setBullntinLayout();
    void setEmptyBulletin();
    void setTitleRightText(String rightSure);
    void setEtEdit(boolean bo);
    void scrollToTop();
}

/*
 * View contract that supplies a LoginUserInfoBean list, the room id and name, entered text and an
 * admin flag, and toggles whether the confirm action is enabled.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IGroupDeleteMemberView extends IBaseView {

    void finishResultActivity();
    List<LoginUserInfoBean>  getGroupUserList();
    void setAdatper(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    String getRoomName();
    String getEtContent();
    boolean getIsAdmin();
    void setSureEnabled(boolean boo);
}

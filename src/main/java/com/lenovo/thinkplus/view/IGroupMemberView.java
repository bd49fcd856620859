/*
 * View contract for a member list that supplies the LoginUserInfoBean list, room data, search text
 * and several String and boolean values, and takes an adapter, a header View and an int member
 * count.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IGroupMemberView extends IBaseView {
    void setPeople(int i);
    void finishResultActivity();
    List<LoginUserInfoBean>  getGroupUserList();
    void setAdatper(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    String getRoomId();
    String getRoomName();
    boolean getIsCreateState();
    String getProperty();
    void findHeadView(View view);
    void hideKeyboard();
    String getSearchContent();
    String getGroupDetail();
}

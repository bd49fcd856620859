/*
 * Contract for creating a group chat. It supplies type, schedule id and name, group name, content
 * and two user lists from getUser_2 and groupList. It receives a member adapter, a group-type
 * adapter, a header view with a count and the create button's enabled state.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface ICreateGroupChatView extends IBaseView {

    String getType();

    String getSheduleid();

    String getScheduleName();

    String getGroupName();

    String getContent();

    void finishActivity();



    List<LoginUserInfoBean> getUser_2();


    /**
     * @param groupMemberSelectAdapter adapter
     */
    void setRvGroupMeberAdapter(BaseQuickAdapter groupMemberSelectAdapter);


    void setCreateButtonEnabled(boolean b);

    /**
     * @param groupIMTypeAdapter adapter
     */
    void setRvGroupType(BaseQuickAdapter groupIMTypeAdapter);

    List<LoginUserInfoBean> groupList();

    void setViewAll(View headView);

    void setViewAllText(int count);
}

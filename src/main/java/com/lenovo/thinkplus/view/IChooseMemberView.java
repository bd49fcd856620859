/*
 * Contract for member selection. The screen exposes its search EditText, the selected-members
 * RecyclerView and user list, room data, action and create-group value. It receives two adapters,
 * one for the main list and one for the selected list, a count for the right text, and sure-button
 * and group toggles. It finishes with or without a string result.
 */
package com.lenovo.thinkplus.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IChooseMemberView extends IBaseView {
    void setAdapter(BaseQuickAdapter selectMemberAdapter, RecyclerView.LayoutManager linearLayoutManager);

    String getAction();

    String getRoomName();

    String getRoomId();

    String getCreateGroup();

    void finishActivity();

    EditText getEtView();

    void setRightTxt(int num);

    void finishResultActivity(String tar);

    /**
     * The selected strip is exposed as a widget as well as fed by setSelectAdapter, so callers can
     * act on it directly.
     */
    RecyclerView getSelectView();

    void setSelectAdapter(BaseQuickAdapter selectedMemberAdapter, RecyclerView.LayoutManager linearLayoutManager);

    String getEtContent();

    void clearEtContent();

    void setSureEnabled(boolean b);

    boolean getIsSelect();

    void isShowSelectGroup(boolean b);

    List<LoginUserInfoBean> getUser();
}

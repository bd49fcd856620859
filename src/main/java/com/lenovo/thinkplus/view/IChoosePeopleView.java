/*
 * Contract for choosing people for a schedule. It supplies type, schedule id, name, content, the
 * user list and a number, and receives an adapter, a header view, a letter index and label texts.
 * It finishes with two lists, users and groups.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

public interface IChoosePeopleView extends IBaseView {
    void setAdapter(BaseQuickAdapter addressListAdapter);
    void setImageUpvisib(boolean b);
    String getType();
    String getSchelduleId();
    String getScheduleName();
    String getContent();
    List<LoginUserInfoBean> getUser();
    void finishActivity();
    void setSelectTv(String s);
    int getNUmber();
    void setDetermineTv(String s);
    void finishResultActivity(List<LoginUserInfoBean> userInfoBeanList, List<LoginUserInfoBean> groupBeanList);
    void addHeaderView(View correspondentHeadView);
    void setLetterList(List<String> mLetterList);
    void setSearchVisib(boolean b);
}

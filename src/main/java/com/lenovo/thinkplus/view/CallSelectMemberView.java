/*
 * Contract for choosing members of a call. The screen supplies room id and name, conversation
 * type, search text, a call limit, an incoming type, all observers and already-invited members as
 * strings. It receives an adapter, clear-button and bottom-bar visibility, a text clear and a
 * finish request.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public interface CallSelectMemberView extends IBaseView {
    void getMediaType();

    int getConversationType();

    int selectCallMax();

    String getRoomId();

    String getRoomName();

    String getSearchContent();

    /**
     * 获取数据源
     */
    ArrayList<String> getAllObserver();

    ArrayList<String> getInvitedMembers();

    /**
     * 获取传入的类型
     */
    int intCallType();

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager linearLayoutManager);

    void setIvCleanVisib(boolean b);

    void setVisibButtom(boolean b);

    void clearEtContent();

    void finishActivity();
}

/*
 * Contract for the chat menu screen. It supplies the room id and reports whether the chat is
 * single, public or group. It gets and sets the anonymous and group-sport flags and receives an
 * adapter.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.presenter.ChatMenuPresenter;

public interface IChatMenuView extends IBaseView {
    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager linearLayoutManager);
    String getRoomId();
    boolean isSingChat();
    boolean isAnonymous();
    void setAnonymous(boolean b);
    boolean ispublicChat();
    boolean getGroupSportType();
    void setGroupSportType(boolean b);
    boolean isGroupChat();

    /**
     * The callback type is nested in ChatMenuPresenter, so this view depends on that presenter
     * class.
     */
    ChatMenuPresenter.ICallBackValue getCallBack();
}

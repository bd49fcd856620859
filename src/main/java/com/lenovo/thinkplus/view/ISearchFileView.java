/*
 * Declares a file search view with the same members as ISearchChatView except the selection-panel
 * toggle. The room id, name, conversation type and Message go in; a result adapter, visibility
 * toggles and the no-result text come out.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface ISearchFileView extends IBaseView{

    String getRoomId();

    Message getMessage();


    Conversation.ConversationType getConversationType();

    void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    String getRoomName();

    void setNoAboutPShow(boolean show);//无相关人员提示显示隐藏

    void setLvVisible(boolean show);

    void setNOAboutText(String msg);

    /**
     * This overload adds a second hint string to the no-result text.
     */
    void setNOAboutText(String msg,String hint);

    String getEtContent();


    View getEtContentView();

}

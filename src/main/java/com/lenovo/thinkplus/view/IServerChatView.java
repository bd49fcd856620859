/*
 * Declares a chat view with a service account. It supplies the conversation type, an account id
 * and server info, and takes two adapters: one for a menu, one for messages. It also toggles the
 * menu panel, the attach and send buttons, and a bottom hint.
 */
package com.lenovo.thinkplus.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imlib.model.Conversation;

public interface IServerChatView extends IBaseView {
    Conversation.ConversationType getConversationType();

    String getPnId();


    void setMenuAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    void setHintMenu(boolean b);

    boolean isMenuContentVisible();

    void setFlMenuContentVisible(boolean b);

    void setFragment(int index);

    void setIvAddFileVisible(boolean b);

    void setBtnSendVisible(boolean b);

    void setMsgAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    void setHintvsButtom(boolean b);

    String getServerInfo();

    /**
     * Exposes the EditText itself, so callers can read or change the input directly.
     */
    EditText getEtContentView();
}

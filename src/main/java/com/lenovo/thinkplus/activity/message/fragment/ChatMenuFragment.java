/*
 * Shows the chat menu list built by ChatMenuPresenter and answers the presenter's questions about
 * the conversation. The answers cover the conversation type, taken from the "type" argument; the
 * "roomId" argument; the anonymous and sport flags; and the hosting activity, which serves as the
 * callback.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.presenter.ChatMenuPresenter;
import com.lenovo.thinkplus.view.IChatMenuView;

import io.rong.imlib.model.Conversation;

public class ChatMenuFragment extends BaseFragment<IChatMenuView, ChatMenuPresenter> implements IChatMenuView {

    private RecyclerView lv;
    /**
     * Changing this through setAdapterless calls is impossible; setAnonymous stores it and also
     * asks the presenter to rebuild, while isSport is only stored.
     */
    private boolean isAnonymous = false;
    private boolean isSport=false;
    public static ChatMenuFragment instantiation(int position, String type, String roomId) {
        ChatMenuFragment fragment = new ChatMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("type", type);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ChatMenuPresenter initPresenter() {
        return new ChatMenuPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_menu;
    }

    @Override
    public void initSubViews() {
        lv = mView.findViewById(R.id.lv);
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public boolean isGroupChat() {
        // equals is called on the argument value, so a fragment created without "type" throws
        // here; the type name of each conversation kind is compared as a plain string.
        return getArguments().getString("type").equals(Conversation.ConversationType.GROUP.getName());
    }
    @Override
    public boolean isSingChat() {
        return getArguments().getString("type").equals(Conversation.ConversationType.PRIVATE.getName());
    }
    @Override
    public boolean ispublicChat() {
        return getArguments().getString("type").equals(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName());
    }

    @Override
    public boolean isAnonymous() {
        return isAnonymous;
    }

    @Override
    public void setAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
        // The flag is set before updateData, so the presenter reads the new value when it
        // rebuilds.
        mPresenter.updateData();
    }

    @Override
    public String getRoomId() {
        return getArguments().getString("roomId");
    }

    @Override
    public ChatMenuPresenter.ICallBackValue getCallBack() {
        // The hosting activity has to implement ChatMenuPresenter.ICallBackValue, or this cast
        // throws ClassCastException.
        return (ChatMenuPresenter.ICallBackValue) getActivity();
    }
     @Override
    public boolean getGroupSportType() {
        return this.isSport;
    }

    @Override
    public void setGroupSportType(boolean sportType) {
        // This only stores the flag; unlike setAnonymous, it asks for no refresh.
        this. isSport=sportType;
    }
}

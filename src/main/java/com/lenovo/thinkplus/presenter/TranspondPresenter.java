/*
 * Builds the forward screen. init creates the conversation adapter with an inflated header, which
 * is first handed to the view through findHead. It then sets the click handler and loads
 * conversations through the message model into the adapter. A tap looks up the conversation's room
 * for a display name and opens a TranspondDialog carrying the view's message data and forward
 * options; the dialog's finish callback closes the activity.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.TranspondAdapter;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IMessageModel;
import com.lenovo.thinkplus.model.impl.IMessageModelImpl;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.ITranspondView;
import com.lenovo.thinkplus.widget.TranspondDialog;

import java.util.List;

import io.rong.imlib.model.Conversation;

/**
 * Forwarding: the recent conversations, with entries to pick a colleague or a group instead.
 * Picking a conversation opens the forward dialog for it; once sent, the screen closes.
 */
public class TranspondPresenter extends BasePresenterImpl<ITranspondView> {
    /**
     * Created in init() before the list request is made, so the reply always finds it.
     */
    private TranspondAdapter mAdapter;
    private final IMessageModel messageModel;

    public TranspondPresenter(Context context) {
        super(context);
        messageModel = new IMessageModelImpl(context);
    }

    public void init() {
        // Starts with no data; the list arrives asynchronously and replaces it through setNewData.
        mAdapter = new TranspondAdapter(R.layout.tp_item_conversation, null);
        // Inflated without a parent, then passed to the view to find its widgets before it becomes
        // the adapter's header.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.tp_layout_transpond_head, null);
        getView().findHead(head);
        mAdapter.addHeaderView(head);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Conversation conversation = mAdapter.getItem(position);
                RoomBean room = RoomHelper.getInstance(getContext()).find(conversation.getTargetId());
                // The display name prefers the stored room name and falls back to the target id
                // when the room is unknown or unnamed.
                String name = room != null && !TextUtils.isEmpty(room.getRoomName()) ? room.getRoomName() : conversation.getTargetId();
                // Every option the dialog needs comes from the view: the message data, single or
                // multiple, the API type and the system origin.
                new TranspondDialog(getContext(), getView().getMessageData(), conversation.getTargetId(), name,
                        conversation.getConversationType(), getView().isSingle(), getView().getApiType(),
                        getView().isSystemFrom()).setMenuListener(new TranspondDialog.IDialogListener() {
                    @Override
                    public void finishDialog() {
                        // Runs after the dialog has finished forwarding, so the whole screen
                        // closes.
                        getView().finishActivity();
                    }
                }).show();
            }
        });
        // Requested last, once the adapter and click handler exist.
        getConversationList();
    }

    public void jumpChooseColleague() {
        // The colleague and group pickers get the same three options, so forwarding continues
        // there with the same settings.
        JumpActivityUtils.getInstance(getContext()).jumpChooseColleagueActivity(getView().isSingle(), getView().getApiType(), getView().isSystemFrom());
    }

    public void jumpChooseTeamGroup() {
        JumpActivityUtils.getInstance(getContext()).jumpChooseTeamGroupActivity(getView().isSingle(), getView().getApiType(), getView().isSystemFrom());
    }

    private void getConversationList() {
        messageModel.getConversationList(new OnResponseListener<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                mAdapter.setNewData(conversations);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                // Only the error code is shown; the message text is dropped and the list stays
                // empty.
                getView().showFailing(errorCode);
            }
        });
    }
}

/*
 * Lists the file messages of one conversation. With an empty keyword (and at init) it loads up to
 * 1000 "RC:FileMsg" history messages from an anchor message the view supplies, and puts that
 * anchor first when it is itself a file. With a keyword it searches the conversation's messages
 * and keeps only FileMessage contents. A tap opens the file detail, and a long press offers delete
 * or forward; a delete also posts a CleanMessage event. init() must run first, because every path
 * uses mAdapter.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.SearchFileAdapter;
import com.lenovo.thinkplus.bean.CleanMessage;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.SearchChatModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.ISearchFileView;

import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchFilePresenter extends BasePresenterImpl<ISearchFileView> {
    private SearchChatModelImpl searchChatModel;
    private SearchFileAdapter mAdapter;
    private final ChatModelImpl chatModel;
    /**
     * 0 means a fresh history load that replaces the list and anchors on the view's message.
     */
    private int page=0;

    public SearchFilePresenter(Context context) {
        super(context);
        this.searchChatModel=new SearchChatModelImpl();
        this.chatModel=new ChatModelImpl(getContext());
    }

    /**
     * Clicks and long presses are bound only to the ll_search_file child. History loads only when
     * the view supplies an anchor message, because getUpSearchModel reads it.
     */
    public void init() {
        mAdapter = new SearchFileAdapter(R.layout.item_file_message, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Message opens in the file detail screen, tagged "searchFile".
                switch (view.getId())
                {
                    case R.id.ll_search_file:
                        JumpActivityUtils.getInstance(getContext()).jumpFileDetailActivity((Message) adapter.getItem(position),"","searchFile");
                        break;
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press; any other child id returns false.
                switch (view.getId())
                {
                    case R.id.ll_search_file:
                        showDialog(position);
                        return true;
                }
                return false;
            }
        });
        if (getView().getMessage()==null)
        {
            return;
        }
        getUpSearchModel();

    }

    /**
     * loadMoreEnd(false) comes first because keyword results arrive in a single batch with no
     * further pages.
     */
    public void searchMessage()
    {
        mAdapter.loadMoreEnd(false);
        // An empty keyword hides the no-result text, resets to page 0, reloads the file history
        // when an anchor message exists, and clears the adapter's highlight text.
        if ( TextUtils.isEmpty(getView().getEtContent()))
        {
            getView().setNoAboutPShow(false);
            page=0;
            if (getView().getMessage()!=null)
            {
                getUpSearchModel();
            }
            mAdapter.setedit("");
            return;
        }
        // The search can return any message type, so only messages whose content is a FileMessage
        // are kept.
        searchChatModel.searchMessages( getView().getConversationType(), getView().getRoomId(), getView().getEtContent(), 0,0,new OnResponseListener<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                List<Message> fileList=new ArrayList<>();
                for (Message message:list)
                {
                    if (message.getContent() instanceof FileMessage) {
                        fileList.add(message);
                    }
                }
                if (fileList.size()>0)
                {
                    getView().setLvVisible(true);
                    getView().setNoAboutPShow(false);
                }
                mAdapter.setNewData(fileList);
                mAdapter.setedit(getView().getEtContent());
                // With no file hit, the list hides and the no-content text shows in its place.
                if (mAdapter.getData()==null|| mAdapter.getData().size()==0)
                {
                    getView().setLvVisible(false);
                    getView().setNoAboutPShow(true);
                    if (Constants.isEnglish(getContext()))
                    {
                        getView().setNOAboutText(getString(R.string.text_no_content));
                    }
                    else
                    {
                        getView().setNOAboutText(getString(R.string.text_no_content));
                    }
                }
            }

            @Override
            public void onFailed(String erroArg, String arg) {
                getView().showFailing(erroArg);
            }
        });
    }
    /**
     * The anchor id is the view's message on page 0. On later pages it is the last listed
     * message's id, and it falls back to the view's message when the adapter data is null. The
     * request asks for up to 1000 "RC:FileMsg" messages from the anchor in the FRONT direction.
     */
    public void getUpSearchModel()
    {
        int messageId=0;
        if (page==0)
        {
            messageId=getView().getMessage().getMessageId();
        }
        else if (mAdapter.getData()!=null) {
            messageId = mAdapter.getData().get(mAdapter.getData().size()-1).getMessageId();
        }
        else
        {
            messageId  =getView().getMessage().getMessageId();
        }
        searchChatModel.getHistoryMessages(getView().getMessage().getConversationType(), getView().getRoomId(),"RC:FileMsg", messageId, 1000, RongCommonDefine.GetMessageDirection.FRONT, new OnResponseListener<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                // Page 0 replaces the list, and the no-history text appears only when the first
                // page is empty.
                setData(page == 0, list);
                if (mAdapter.getData()==null|| mAdapter.getData().size()==0)
                {
                    getView().setLvVisible(false);
                    getView().setNoAboutPShow(true);
                    if (page==0) {
                        getView().setNOAboutText(getString(R.string.txt_chat_no_history));
                    }
                }
            }

            @Override
            public void onFailed(String erroArg, String arg) {

            }
        });
    }

    /**
     * On refresh, the anchor message goes first when its content is a FileMessage, so the message
     * the search started from leads the list. Fewer than 10 items ends loading; for example, 3
     * items on a refresh end it with the footer hidden.
     */
    private void setData(boolean isRefresh, List<Message> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (getView().getMessage().getContent() instanceof FileMessage)
            {
                data.add(0, getView().getMessage());
            }
            mAdapter.setNewData(data);
            getView().setLvVisible(true);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < 10) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * The first listener deletes the item and the second forwards its content. Both use the
     * position captured when the dialog opened.
     */
    public void showDialog(final int position)
    {
        DialogUtils.showSearchFileDialog(getContext(), new OnBottomDialogListener() {
            @Override
            public void onClicked() {
                deleteMessage(position);
            }
        }, new OnBottomDialogListener() {
            @Override
            public void onClicked() {
                JumpActivityUtils.getInstance(getContext()).jumpTranspondActivity(mAdapter.getData().get(position).getContent());
            }
        }).show();
    }
    /**
     * The row is removed only when the model reports true. Then a CleanMessage holding just that
     * message is posted on the default EventBus for any subscriber, and a success toast shows.
     */
    public void deleteMessage(final int position) {
        final Message mMessage = mAdapter.getData().get(position);
        chatModel.deleteMessage(mMessage.getConversationType(), mMessage.getTargetId(), mMessage,  new OnResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                 if (aBoolean) {
                    mAdapter.remove(position);
                    List<Message> list = new ArrayList<>();
                    list.add(mMessage);
                    EventBus.getDefault().post(CleanMessage.getInstance(list));
                    ToastUtils.showText(getContext(), getString(R.string.delete_success));
                }
            }

            @Override
            public void onFailed(String erroArg, String arg) {

            }
        });

    }
}

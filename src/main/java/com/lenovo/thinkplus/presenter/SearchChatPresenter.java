/*
 * Searches the history of one conversation, driven by a one-second delayed Handler message. A
 * caller that calls removeTimer before each sendMessage gets a single search one second after its
 * last call. When the message fires, searchMessage reads the query from the view, asks the model,
 * keeps only plain text, custom text and reply messages, and switches between the result list, the
 * no-result notice and the selection panel. init must run before any search, since it creates the
 * adapter that searchMessage fills and that handles avatar and row clicks.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.SearchChatAdapter;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.ISearchChatModel;
import com.lenovo.thinkplus.model.impl.SearchChatModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.ISearchChatView;
import com.lenovo.thinkplus.widget.MyTextMessage;
import com.lenovo.thinkplus.widget.ReplyMessage;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class SearchChatPresenter extends BasePresenterImpl<ISearchChatView>{

    private ISearchChatModel searchChatModel;
    /**
     * Null until init runs; searchMessage and the click listener both depend on it.
     */
    private SearchChatAdapter mAdapter;

    public SearchChatPresenter(Context context) {
        super(context);
        searchChatModel = new SearchChatModelImpl();
    }

    /**
     * The search uses the view's current text rather than the posted string, so the latest field
     * content wins over the one passed to sendMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String searchkey = (String) msg.obj;
            searchMessage();
        }
    };
    /**
     * Drops only what == 0 messages, which are the ones sendMessage posts.
     */
    public void removeTimer(){
        if (this.handler!=null){
            this.handler.removeMessages(0);
        }
    }
    /**
     * Each call queues another search 1000 ms later; without removeTimer first, several calls run
     * several searches.
     */
    public void sendMessage(String str){
        Message message=new Message();
        message.what=0;
        message.obj = str;
        handler.sendMessageDelayed(message,1000);
    }

    public void init(){
        // Null data makes the adapter start with an empty list until the first search fills it.
        mAdapter = new SearchChatAdapter(R.layout.item_search_chat, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list most recently set by searchMessage.
                io.rong.imlib.model.Message bean = mAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_head:

                        // Across the three content types, an avatar click is ignored when the
                        // sender's name equals the literal "******"; messages without user info go
                        // on to the profile jump.
                        if (bean.getContent() instanceof TextMessage) {
                            TextMessage textMessage = (TextMessage) bean.getContent();
                            if (textMessage.getUserInfo() != null && "******".equals(textMessage.getUserInfo().getName())){
                                return;
                            }
                        }
                        if (bean.getContent() instanceof MyTextMessage) {
                            MyTextMessage textMessage = (MyTextMessage) bean.getContent();
                            if (textMessage.getUserInfo() != null && "******".equals(textMessage.getUserInfo().getName())){
                                return;
                            }
                        }
                        if (bean.getContent() instanceof ReplyMessage) {
                            ReplyMessage textMessage = (ReplyMessage) bean.getContent();
                            if (textMessage.getUserInfo() != null && "******".equals(textMessage.getUserInfo().getName())){
                                return;
                            }
                        }
                        //搜索聊天历史记录头像调转
                        JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(bean.getSenderUserId(), "");
                        break;
                    // Passing the message UId and sent time lets the chat screen open at that
                    // message; any conversation type other than PRIVATE is treated as a group.
                    case R.id.ll_parent:
                        //跳转聊天界面
                        if (Conversation.ConversationType.PRIVATE.equals(getView().getConversationType())) {
                            //单聊
                            JumpActivityUtils.getInstance(getContext()).jumpSingleChatActivity(getView().getRoomId(), getView().getRoomName(), bean.getUId(),bean.getSentTime());
                        } else {
                            //群聊
                            JumpActivityUtils.getInstance(getContext()).jumpGroupChatActivity(getView().getRoomId(), getView().getRoomName(),bean.getUId(),bean.getSentTime());
                        }
                        break;
                }
            }
        });

    }

    //搜索的接口
    public void searchMessage(){

        // An empty query resets the screen: notice hidden, selection panel shown, list hidden,
        // adapter emptied and its keyword cleared.
        if (TextUtils.isEmpty(getView().getEtContent())){//清空数据
            getView().setNoAboutPShow(false);
            getView().setSearchChatSelectVisble(true);
            getView().setLvVisible(false);
            mAdapter.setNewData(new ArrayList<io.rong.imlib.model.Message>());
            mAdapter.setEdit("");
            return;
        }
        searchChatModel.searchMessages( getView().getConversationType(), getView().getRoomId(), getView().getEtContent(), 0,0, new OnResponseListener<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> data) {
                List<io.rong.imlib.model.Message> data1 = new ArrayList<>();
                // Only the three text-bearing content types are kept; every other content type is
                // dropped before display.
                for (io.rong.imlib.model.Message d: data) {
                    if (d.getContent() instanceof TextMessage){
                        data1.add(d);
                    }else  if (d.getContent() instanceof MyTextMessage){
                        data1.add(d);
                    }else  if (d.getContent() instanceof ReplyMessage){
                        data1.add(d);
                    }
                }
                mAdapter.setNewData(data1);
                // The adapter receives the query text along with the filtered results.
                mAdapter.setEdit(getView().getEtContent());
                // Zero results can also come from filtering, when every match had another content
                // type.
                if (data1.size()==0){
                    getView().setNoAboutPShow(true);
                    getView().setLvVisible(false);
                    getView().setSearchChatSelectVisble(false);
                    if (Constants.isEnglish(getContext())){
                        getView().setNOAboutText(getString(R.string.txt_adress_seacher_empty_noticw));
                    }else{
                        getView().setNOAboutText(getString(R.string.txt_adress_seacher_empty_noticw));
                    }
                }else{
                    getView().setNoAboutPShow(false);
                    getView().setSearchChatSelectVisble(false);
                    getView().setLvVisible(true);
                }
            }

            @Override
            public void onFailed(String code, String errMsg) {
                // Shows the error code, not errMsg.
                getView().showFailing(code);
            }
        });
    }

    /**
     * Opens the picture screen with a one-item list made from the view's message, or shows a
     * no-history toast when that message is null.
     */
    public void JumpBatchPictureActivity(){
        io.rong.imlib.model.Message message = getView().getMessage();
        if (message==null){
            ToastUtils.showText(getContext(), R.string.txt_chat_no_history);
        }else{
            List<io.rong.imlib.model.Message> pictureLists = new ArrayList<>();
            pictureLists.add(message);
            // The conversation type is passed by its name string.
            JumpActivityUtils.getInstance(getContext()).jumpBatchPictureActivity(pictureLists ,message,getView().getRoomId(),getView().getRoomName(),getView().getConversationType().getName());
        }

    }

}

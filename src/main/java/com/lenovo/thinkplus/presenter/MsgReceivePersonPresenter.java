package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.view.IMsgReceivePersonView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Splits the members of a room into read and unread lists for one message, based on that message's
 * read receipts.
 */
public class MsgReceivePersonPresenter extends BasePresenterImpl<IMsgReceivePersonView> {

    private IGroupMemberModel groupMemberModel;
    private Message mMessage;

    public MsgReceivePersonPresenter(Context context) {
        super(context);
        groupMemberModel = new GroupMemberModelImpl(getContext());
    }

    /**
     * Both loads run at the same time. If the members arrive before the message, setData fetches
     * the message again and rebuilds the lists once it lands.
     */
    public void init() {
        getMessage();
        getAllGroupMember();
    }

    /**
     * Does nothing while the view's message id is 0, so in that case neither list is ever filled.
     */
    public void getMessage(final List<LoginUserInfoBean> items) {
        if (getView().getMsgId() != 0) {
            groupMemberModel.getMessage(getView().getMsgId(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    mMessage = message;
                    setData(items);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    public void getMessage() {
        if (getView().getMsgId() != 0) {
            groupMemberModel.getMessage(getView().getMsgId(), new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    mMessage = message;
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    private void getAllGroupMember() {
        groupMemberModel.getAllGroupMember(getView().getRoomId(), new OnResponseListener<List<LoginUserInfoBean>>() {
            @Override
            public void onSuccess(List<LoginUserInfoBean> loginUserInfoBeans) {
                setData(loginUserInfoBeans);
            }

            @Override
            public void onFailed(String code, String msg) {
                getView().showFailing(code);
            }
        });
    }

    private void setData(List<LoginUserInfoBean> loginUserInfoBeans) {
        List<LoginUserInfoBean> unread = new ArrayList<>();
        List<LoginUserInfoBean> already = new ArrayList<>();
        // With no message yet, building is deferred to getMessage(items).
        if (mMessage != null) {
            if (mMessage.getReadReceiptInfo().getRespondUserIdList() != null) {
                Set<String> respondUserList = mMessage.getReadReceiptInfo().getRespondUserIdList().keySet();
                List<String> alreadyRead = new ArrayList<>();
                alreadyRead.addAll(respondUserList);
                for (LoginUserInfoBean loginUserInfoBean : loginUserInfoBeans) {
                    // The current user is left out of both lists.
                    if (loginUserInfoBean.getLenovoId().equals(Constants.getLenovoId(getContext())))
                        continue;
                    if (alreadyRead.contains(loginUserInfoBean.getLenovoId())) {
                        // Removing each matched id leaves only readers who are not in the member
                        // list. The loop below adds them as id-only beans.
                        alreadyRead.remove(loginUserInfoBean.getLenovoId());
                        already.add(loginUserInfoBean);
                    } else {
                        unread.add(loginUserInfoBean);
                    }
                }
                // Readers no longer in the group are still listed by id
                if (alreadyRead.size() > 0) {
                    for (String lenovoId : alreadyRead) {
                        LoginUserInfoBean removeLoginUser = new LoginUserInfoBean();
                        removeLoginUser.setLenovoId(lenovoId);
                        already.add(removeLoginUser);
                    }
                }
                getView().setUnreadList(unread);
                getView().setAlreadyList(already);
            } else {
                for (LoginUserInfoBean loginUserInfoBean : loginUserInfoBeans) {
                    if (loginUserInfoBean.getLenovoId().equals(Constants.getLenovoId(getContext())))
                        continue;
                    unread.add(loginUserInfoBean);
                }
                getView().setUnreadList(unread);
            }
        } else
            getMessage(loginUserInfoBeans);
    }


}

/*
 * Backs a single-account login dialog that can sign the user out, send a logout sync message to
 * the user's own id, or sign back in with stored credentials. login reads the saved user info and
 * connects the IM client with its token. On success it clears the first-load flag and starts a
 * background thread that posts a sticky event, loads user settings and starts the emoji chain,
 * then closes the dialog. The emoji chain fetches category tabs, then custom emoji, continuing on
 * either outcome, and ends by initializing the local emoji set.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.TopBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.ILoginModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.HomeModelImpl;
import com.lenovo.thinkplus.model.impl.LoginModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.view.ILoginSingleDialogView;
import com.lenovo.thinkplus.widget.SyncMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class LoginSingleDialogPresenter extends BasePresenterImpl<ILoginSingleDialogView>{
    private final ILoginModel loginModel;
    private final IChatModel iChatModel;


    public LoginSingleDialogPresenter(Context context) {
        super(context);
        loginModel = new LoginModelImpl(context);
        iChatModel = new ChatModelImpl(context);
    }

    /**
     * Logs out of the IM service and the account SDK before disconnecting. It then marks the
     * shared connection status as disconnected and wipes stored preferences. The general store
     * keeps only what clearWithOutLyncStatus preserves, while the user_info file is cleared
     * completely. commit writes synchronously, so the data is gone when the method returns.
     */
    public void logOut(){
        RongIMClient.getInstance().logout();//退出融云登录
        LenovoIDApi.setLogout(getContext());//退出乐联网账号
        RongIMClient.getInstance().disconnect();//断开融云连接
        Constants.CURRENT_CONNECTION_STATUS = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        SharedPreferencesUtils.getInstance(getContext()).clearWithOutLyncStatus();//清空sp里面数据
        SharedPreferences userSP = getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userSP.edit();
        editor.clear();
        editor.commit();
    }

    public void syncPc(){
        // The LoginOut command goes as a private message addressed to the signed-in user's own id;
        // the send result is not checked.
        SyncMessage syncMessage = SyncMessage.obtain("", "LoginOut");
        iChatModel.send(Constants.getUserId(getContext()), Constants.getUserNameEn(getContext()), Conversation.ConversationType.PRIVATE, syncMessage, false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    public void getLoginInfo(){
    }

    public void login(){
        // Relies on user info saved at an earlier login; connectRongIM reads the token from it
        // directly.
        LoginInfoBean  bean = Constants.getUserInfo(getContext());
        connectRongIM(bean);
    }

    public void connectRongIM(LoginInfoBean loginInfoBean){
        RongIMClient.connect(loginInfoBean.getRyToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LogUtils.e("-----22222");
            }

            @Override
            public void onSuccess(final String s) {
                // Sets the load_frist flag to false before the dialog closes.
                SharedPreferencesUtils.getInstance(getContext()).put("load_frist",false);
                // The settings and emoji requests run on a new thread, and the dialog closes right
                // away without waiting for them.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        // A sticky post stays on the bus, so a subscriber that registers later
                        // still receives this TopBean.
                        EventBus.getDefault().postSticky(new TopBean());
                        //获取用户设置
                        HomeModelImpl homeModel =new HomeModelImpl(MyApplication.getContext());
                        // A null listener means the result of the settings request is not reported
                        // back here.
                        homeModel.getUerSeetings(null);
                        getEmojiTabs();
                    }
                }.start();
                LoginSingleDialogPresenter.this.getView().finishThis();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }
    /**
     * 获取表情分类列表
     */
    private void getEmojiTabs() {
        // Unlike the home screen chain, no local tabs are loaded here; both outcomes go straight
        // to the custom emoji request.
        iChatModel.getEmojiTabs(new OnResponseListener() {
            @Override
            public void onSuccess(Object s) {
                getCustomEmoji();
            }
            @Override
            public void onFailed(String code, String message) {
                getCustomEmoji();
            }
        });
    }

    /**
     * 获取自定义表情
     */
    private void getCustomEmoji() {
        iChatModel.getCustomEmoji(new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                EmojiUtils.getInstance().init(getContext());
            }

            @Override
            public void onFailed(String code, String message) {
                EmojiUtils.getInstance().init(getContext());
            }
        });
    }
}

/*
 * Runs the phone verification-code screen. init starts a CountDown; the presenter is its listener
 * and passes each tick's remaining seconds to the view. init also shows a prompt ending in the
 * view's phone number, then calls sendCode. checkCode shows the code-error state, clears the
 * entered code and opens the set-password screen for the same phone.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.model.ISendPhoneCodeModel;
import com.lenovo.thinkplus.model.impl.SendPhoneCodeModelImpl;
import com.lenovo.thinkplus.tool.CountDown;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.ISendPhoneCodeView;

public class SendPhoneCodePresenter extends BasePresenterImpl<ISendPhoneCodeView> implements CountDown.CountDownListener {

    private CountDown countDown ;
    private ISendPhoneCodeModel sendPhoneCodeModel;

    public SendPhoneCodePresenter(Context context) {
        super(context);
        countDown =new CountDown();
        countDown.setDownListener(this);
        sendPhoneCodeModel=new SendPhoneCodeModelImpl(getContext());
    }

    public void init()
    {
        countDown.start();
        getView().setPrompt(getString(R.string.txt_send_phone_code)+getView().getPhone());
        sendCode();
    }

    public void sendCode()
    {

    }

    public void checkCode()
    {
        getView().setCodeErrorVisibity(true);
        getView().calearCode();
        JumpActivityUtils.getInstance(getContext()).jumpSetPwdActivity(getView().getPhone());
    }



    @Override
    public void onTick(int second) {
        // Ticks can arrive after the view has detached, so each one is dropped unless
        // isViewAttached().
        if (isViewAttached())
            getView().setCodeTime(second);
    }

    @Override
    public void onFinish() {
        // The view is sent 0 to mark the end of the countdown.
        if (isViewAttached())
            getView().setCodeTime(0);
    }
}

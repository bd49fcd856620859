/*
 * Checks the set-password form. next() rejects an empty password, an empty repeat, or two entries
 * that differ, each with its own toast, and only then calls setPwd. setPwd stops at once when
 * NetUtils reports no network.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.model.IChangePwdModel;
import com.lenovo.thinkplus.model.ISetPwdModel;
import com.lenovo.thinkplus.model.impl.ChangePwdModelImpl;
import com.lenovo.thinkplus.model.impl.SetPwdModelImpl;
import com.lenovo.thinkplus.utils.NetUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.ISetPwdView;

public class SetPwdPresenter extends BasePresenterImpl<ISetPwdView> {

    private ISetPwdModel setPwdModel;
    private IChangePwdModel changePwdModel;

    public SetPwdPresenter(Context context) {
        super(context);
        this.setPwdModel=new SetPwdModelImpl(getContext());
        this.changePwdModel=new ChangePwdModelImpl(getContext());
    }

    public  void init()
    {

    }

    public void next()
    {

        // The checks run in order and stop at the first failure, so the user sees one message at a
        // time.
        if (TextUtils.isEmpty(getView().getPwd()))
        {
            ToastUtils.showText(getContext(),R.string.txt_input_pwd);
            return;
        }
        if (TextUtils.isEmpty(getView().getAgainPwd()))
        {
            ToastUtils.showText(getContext(),R.string.txt_please_input_again_pwd);
            return;
        }
        // equals is exact and case-sensitive, so for example "abc" and "abc " count as different.
        if (!getView().getPwd().equals(getView().getAgainPwd()))
        {
            ToastUtils.showText(getContext(),R.string.txt_pws_inconsistent);
            return;
        }
        setPwd();

    }

    private void setPwd(){
        if (!NetUtils.isNetworkAvailable(getContext())){return;}
    }
}

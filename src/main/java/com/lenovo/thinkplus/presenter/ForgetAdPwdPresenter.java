/*
 * Checks the phone number typed on the forgotten-password screen and, if it passes, shows a
 * register prompt and moves on to the phone code screen.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.model.IForgetAdPwdModel;
import com.lenovo.thinkplus.model.impl.ForgetAdPwdModelImpl;
import com.lenovo.thinkplus.utils.CommonUtils;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.IForgetAdPwdView;

public class ForgetAdPwdPresenter extends BasePresenterImpl<IForgetAdPwdView> {

    private IForgetAdPwdModel forgetAdPwdModel;

    public ForgetAdPwdPresenter(Context context) {
        super(context);
        forgetAdPwdModel = new ForgetAdPwdModelImpl(context);
    }

    /**
     * Validation order: empty input shows the enter-phone message, then a number that fails
     * CommonUtils.isMobile shows the format message; only input that passes both reaches
     * checkPhone.
     */
    public void next() {
        if (TextUtils.isEmpty(getView().getContent())) {
            getView().showFailing(getString(R.string.txt_please_input_phone));
            return;
        } else if (!CommonUtils.isMobile(getView().getContent())) {
            getView().showFailing(getString(R.string.txt_please_input_rule_phone));
            return;
        }
        checkPhone();
    }

    public void checkPhone() {
        DialogUtils.showDialog(getContext(), "该手机号尚未注册，请先注册", "暂不注册", "注册",
                R.color.c_FFA29FB3, R.color.c_ff3697fd,
                new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                },
                new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                    }
                });
        // This jump runs as soon as showDialog returns, not from either dialog button, and passes
        // the raw text from the view as the number.
        JumpActivityUtils.getInstance(getContext()).jumpSendPhoneCodeActivity(getView().getContent());
    }
}

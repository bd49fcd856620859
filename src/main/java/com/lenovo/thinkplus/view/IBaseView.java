/*
 * Base contract that every view interface in this package extends. It covers a failure message, a
 * loading indicator, success and failure dialogs that may finish the screen, and runtime
 * permission requests answered through an IPermissionListener.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.interfaces.IPermissionListener;

public interface IBaseView {
    void showFailing(String mes);

    void showLoading();

    void hideLoading();

    void showFailDialog(String msg, boolean isFinish);

    void showSuccessDialog(String msg, boolean isFinish);

    /**
     * Takes permission names as varargs, so one call can request several at once.
     */
    void requestRunPermisssion(IPermissionListener listener, String... permission);
}

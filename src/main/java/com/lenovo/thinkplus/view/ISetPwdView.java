/*
 * Declares a set-password view that supplies the password, its repeat and the phone, and can close
 * itself.
 */
package com.lenovo.thinkplus.view;

public interface ISetPwdView extends IBaseView {
    String getPwd();

    String getAgainPwd();

    String getPhone();

    void finishActivity();
}

/*
 * Declares a phone verification-code view. It supplies the phone and the typed code, shows a
 * countdown number, and can clear the code or flag it as wrong.
 */
package com.lenovo.thinkplus.view;

public interface ISendPhoneCodeView extends IBaseView {
    String getPhone();

    void setCodeTime(int count);

    String getContent();

    void setCodeErrorVisibity(boolean b);

    void calearCode();

    void setPrompt(String message);
}

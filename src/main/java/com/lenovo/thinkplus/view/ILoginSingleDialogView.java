/*
 * View contract that sets one content String and closes through finshThis.
 */
package com.lenovo.thinkplus.view;

public interface ILoginSingleDialogView extends IBaseView {

    void setTvContent(String content);
    void finishThis();
}

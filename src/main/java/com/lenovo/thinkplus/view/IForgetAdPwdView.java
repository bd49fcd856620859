/*
 * View contract that returns one String of entered content and closes itself via finshThis.
 */
package com.lenovo.thinkplus.view;

public interface IForgetAdPwdView extends IBaseView{

    String getContent();

    void finshThis();
}

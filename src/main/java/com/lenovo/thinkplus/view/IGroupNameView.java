/*
 * View contract that moves a room name into and out of an edit field and offers two ways to close.
 */
package com.lenovo.thinkplus.view;

public interface IGroupNameView extends IBaseView  {
    void finishResultActivity();
    void finishActivity();
    void setTopbarTitle(int type);
    void setEtContent(String roomName);
    String getRoomName();
    String getRoomId();
    String getEtContent();
}

/*
 * View contract that supplies the applicant's name, id, phone, message, status and type, and shows
 * the icon and agreed state.
 */
package com.lenovo.thinkplus.view;

public interface INewApplyDetailView extends IBaseView {
    void finishActivity();
    String getApplyUserName();
    String getApplyUserId();
    String getApplyPhone();
    void setFriendData() ;
    String getApplyMsg();
    String getApplyStatus();
    void setHasAgreed(int hasAgreed);
    void setIcon(String imaurl);
    boolean getApplyType();
    String getApplyid();
    String getInvitaName();
}

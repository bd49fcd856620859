/*
 * View contract for notification settings: each status setter takes the on state and has a
 * matching getter, setESVisible controls visibility, and separate clickable setters enable or
 * disable individual switches.
 */
package com.lenovo.thinkplus.view;

public interface INewMsgAlertView extends IBaseView {
    void setAllStatus(boolean isallon);
    void setEmailStatus(boolean isemailon);
    void setESVisible(boolean isallon);
    void setShockStatus(boolean isShockon);
    void setVoiceStatus(boolean isvoiceon);
    void setNoticeDetailStatus(boolean isNotDetailnoticeon);
    void setScheduleStatus(boolean isScheduleon);
    boolean isAllStatus();
    boolean isNoticeDetail();
    boolean isShock();
    boolean isVoice();
    /**
     * isEmail and isSchedule return a boxed Boolean, so callers that unbox them must handle a
     * possible null.
     */
    Boolean isEmail();
    Boolean isSchedule();

    void setScheduleClickable(boolean isNoticeDetailOn);
    void setNoticeDetailClickable(boolean isNoticeDetailOn);
    void setEmaillickable(boolean isEmailOn);
    void setShockClickable(boolean isVoiceNoticeOn);
    void setVoiceClickable(boolean isVoiceNoticeOn);
}

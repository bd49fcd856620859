/*
 * View contract that toggles the company display and join state, reports isSkip and closes itself.
 */
package com.lenovo.thinkplus.view;

public interface IJoinTeamView extends IBaseView {
    void setCompanyVisible(boolean type, boolean isFriend, String compayName);
    void finishActivity();
    void setLLJoinTeamState(boolean boo);
    boolean isSkip();
}

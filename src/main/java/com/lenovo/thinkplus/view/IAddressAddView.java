/*
 * Contract for the add-contact screen: two boolean toggles for its join-team and has-company
 * states.
 */
package com.lenovo.thinkplus.view;

public interface IAddressAddView extends IBaseView {

    void setLLJoinTeamState(boolean visible);
    void setIsHasCompany(boolean visible);

}

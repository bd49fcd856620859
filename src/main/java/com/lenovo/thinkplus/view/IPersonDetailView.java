/*
 * Declares what a person-detail screen lets the code driving it do. It can show or hide sections
 * such as add-friend, the two phone rows, sex and the manager controls, and fill them from a
 * UserInfoBean. It can also read back the friend id, group id and admin flag.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.bean.UserInfoBean;

public interface IPersonDetailView extends IBaseView {

    void setUserIcon(String icon);

    void setAddFriendVisible(boolean visible);

    void setPublicPhoneLayoutVisible(boolean visible);

    void setTvPublicPhone(String publicPhone);

    void setCommonPhoneLayoutVisible(boolean visible);

    void setTvCommonPhone(String commonPhone);

    /**
     * Takes the whole UserInfoBean at once, while the other setters each change one field or
     * section.
     */
    void setData(UserInfoBean data);
    
    void finishActivity();

    void setSexVisible(boolean b);

    String getFriendId();

    void finishResultActivity();

    void setAttentionStatus(boolean attentionSelf);

    String getIntentGroupId();

    boolean isIntentAdmin();

    void setManagerLayoutVisible(boolean isManager);

    void setAdminStatus(boolean isAdmin);
}

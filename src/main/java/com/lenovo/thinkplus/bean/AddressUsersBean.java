package com.lenovo.thinkplus.bean;

import java.util.List;

/**
 * An EnterpriseUserBean extended with a list of department id strings, which is null until set.
 */
public class AddressUsersBean extends EnterpriseUserBean {

    private List<String> departIdListAll;

    public List<String> getDepartIdListAll() {
        return departIdListAll;
    }

    public void setDepartIdListAll(List<String> departIdListAll) {
        this.departIdListAll = departIdListAll;
    }
}

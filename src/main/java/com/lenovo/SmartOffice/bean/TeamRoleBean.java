/*
 * Holds a response whose data is a list of roles, each with a role id, a role name and an
 * appActionList.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class TeamRoleBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String roleId;
        private String roleName;
        /**
         * appActionList is a single String rather than a list. If it holds several entries,
         * splitting them is left to the caller; compare UserInfoBean, whose appRoleList is a real
         * List<String>.
         */
        private String appActionList;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getAppActionList() {
            return appActionList;
        }

        public void setAppActionList(String appActionList) {
            this.appActionList = appActionList;
        }
    }
}

/*
 * Holds a string code and message with a DataBean that wraps a list of team members, each with an
 * integer user id, an image URL, a name, a position, a mobile phone and a registration marker.
 * Getters return the stored references unchanged, so an unset list comes back null.
 */
package com.lenovo.SmartOffice.bean;

import java.util.List;

public class MyTeamBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * adminUserId is a primitive int, so a member with no id reads as 0.
             */
            private int adminUserId;
            private String adminUserImg;
            private String userName;
            private String position;
            private String mobilePhone;
            /**
             * isReg is a String rather than a boolean, so callers test it by comparing text, and
             * this class defines no mapping to true or false.
             */
            private String isReg;

            public int getAdminUserId() {
                return adminUserId;
            }

            public void setAdminUserId(int adminUserId) {
                this.adminUserId = adminUserId;
            }

            public String getAdminUserImg() {
                return adminUserImg;
            }

            public void setAdminUserImg(String adminUserImg) {
                this.adminUserImg = adminUserImg;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getIsReg() {
                return isReg;
            }

            public void setIsReg(String isReg) {
                this.isReg = isReg;
            }
        }
    }
}

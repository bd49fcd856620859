// Stand-in for the lenovoid sign-in SDK: account details from the account server, or its error code.
package com.lenovo.lsf.lenovoid.net;

public class UserInfo {
    private String errorCode;
    private String userName;
    private boolean verified;
    private BindInfo bindInfo;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isVerified() {
        return verified;
    }

    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public static class BindInfo {
        private String account;

        public String getAccount() {
            return account;
        }
    }
}

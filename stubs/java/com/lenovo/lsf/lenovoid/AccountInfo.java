// Stand-in for the lenovoid sign-in SDK: the user id behind an ST token, or an error message.
package com.lenovo.lsf.lenovoid;

public class AccountInfo {
    private String userId;
    private String errorMessage;

    public AccountInfo(String userId, String errorMessage) {
        this.userId = userId;
        this.errorMessage = errorMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for the lenovoid sign-in SDK: extra account notices (status, title, message, link, country code).
package com.lenovo.lsf.lenovoid;

public class UserExtraInfo {
    private String errorCode;
    private String status;
    private String title;
    private String message;
    private String link;
    private String countryCode;

    public String getErrorCode() {
        return errorCode;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getLink() {
        return link;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString() {
        return "UserExtraInfo{errorCode=" + errorCode + ", status=" + status + ", title=" + title
                + ", message=" + message + ", link=" + link + ", countryCode=" + countryCode + "}";
    }
}

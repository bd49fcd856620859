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

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        return "UserExtraInfo{errorCode=" + errorCode + ", status=" + status + ", title=" + title
                + ", message=" + message + ", link=" + link + ", countryCode=" + countryCode + "}";
    }
}

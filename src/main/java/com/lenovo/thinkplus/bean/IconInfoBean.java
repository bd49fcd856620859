/*
 * Stores an accountId with image and smallImage strings. Extending LitePal's DataSupport lets
 * instances be saved to and queried from the local database through that library.
 */
package com.lenovo.thinkplus.bean;

import org.litepal.crud.DataSupport;

public class IconInfoBean extends DataSupport {

    private String accountId;
    private String image;
    private String smallImage;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }
}

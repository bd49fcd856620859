// Stand-in for the lenovoid sign-in SDK: profile of the signed-in account (first name, avatar).
package com.lenovo.lsf.lenovoid;

import android.graphics.Bitmap;

public class UkiInfo {
    private String firstName;
    private Bitmap avatar;

    public UkiInfo(String firstName, Bitmap avatar) {
        this.firstName = firstName;
        this.avatar = avatar;
    }

    public String getFirstName() {
        return firstName;
    }

    public Bitmap getAvatar() {
        return avatar;
    }
}

// Stand-in for the lenovoid sign-in SDK: told which third-party platform the user chose on a sign-in page.
package com.lenovo.lsf.lenovoid;

public interface OnThirdLoginListener {
    void chooseThridPlatform(String platform);
}

// Stand-in for the lenovoid sign-in SDK: receives the profile (UkiInfo) of the signed-in account.
package com.lenovo.lsf.lenovoid;

public interface OnUkiInfoListener {
    void onResult(UkiInfo ukiInfo);
}

/*
 * Passes one string along with a flag that says whether it reports an error.
 */
package com.lenovo.thinkplus.interfaces;

public interface IOnStringCallBack {
    void onString(String errorString, boolean isError);
}

/*
 * Single-method callback that hands one string value back to the caller.
 */
package com.lenovo.thinkplus.interfaces;

public interface IResPathCallBack {

    void onCallBack(String value);

}

/*
 * Two separate no-argument click callbacks, one for each of two choices.
 */
package com.lenovo.thinkplus.interfaces;

public interface OnItemClickCallBack {
    void onClickOne();

    void onClickTwo();
}

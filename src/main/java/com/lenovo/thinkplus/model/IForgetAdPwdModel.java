/*
 * Declares a single phone check whose result reaches an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IForgetAdPwdModel {
    void checkPhone(String phone, OnResponseListener callback);
}

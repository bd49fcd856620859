/*
 * A single callback method reports how a payment ended, as one of success, error or cancel.
 */
package com.lenovo.SmartOffice.utils.pay;

/**
 * 支付结果回调
 */
public interface PayCallBack {

    void payCallBack(CallBackType type);

    enum CallBackType {
        success, error, cancel
    }
}

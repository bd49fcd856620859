/*
 * Generic single-method callback that passes one value of type T to the implementer.
 */
package com.lenovo.thinkplus.interfaces;

public interface IChangePartCallBack<T> {

    void onCallBack(T t);
}

/*
 * Receives the call from FlexibleLayout when a release starts a refresh.
 */
package com.lenovo.thinkplus.widget.flexible.callback;

public interface OnRefreshListener {
    void onRefreshing();
}

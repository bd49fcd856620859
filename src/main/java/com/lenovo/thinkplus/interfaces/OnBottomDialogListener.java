/*
 * Single no-argument click callback that carries no data about the event.
 */
package com.lenovo.thinkplus.interfaces;

public interface OnBottomDialogListener {
    void onClicked();
}

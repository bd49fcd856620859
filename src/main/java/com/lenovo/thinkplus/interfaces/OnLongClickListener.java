/*
 * Reports a long click together with its view and an int operation, plus a visibility flag.
 */
package com.lenovo.thinkplus.interfaces;

import android.view.View;

public interface OnLongClickListener {
    void onErrorVisib(boolean isShow);
    void onLongClick(View v, int opration);
}

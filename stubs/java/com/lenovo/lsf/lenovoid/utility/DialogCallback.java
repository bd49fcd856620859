// Stand-in for the lenovoid sign-in SDK: the buttons of a DialogUtil dialog.
package com.lenovo.lsf.lenovoid.utility;

public interface DialogCallback {
    void onCancel();

    void onConfirm();

    void onClose();
}

/*
 * View contract that receives a single Bitmap to show as the QR code.
 */
package com.lenovo.thinkplus.view;

import android.graphics.Bitmap;

public interface IMyQrView extends IBaseView {
    void setQrCode(Bitmap bitmap);
}

/*
 * View contract that receives a QR Bitmap with a default flag and an int result type, exposes a
 * LinearLayout, and reads the room id, name, type and admin flag.
 */
package com.lenovo.thinkplus.view;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

public interface IGroupQrCodeView extends IBaseView {
    String getRoomId();
    void setQrCode(Bitmap bitmap,boolean isDefault,int resultType);
    void setGroupIcon();
    String getRoomName();
    LinearLayout getQrCodeView();
    String getRoomType();
    void setGroupName(String groupName);
    boolean getIsAdmin();
    void setPrivateGroupVisible(boolean isDefault);
}

/*
 * Declares a security-settings view with paired setters and getters for the gesture-password and
 * fingerprint switches, plus visibility toggles for those options.
 */
package com.lenovo.thinkplus.view;

public interface ISetGesturePwdView extends IBaseView {

    void setChangeGestureVisible(boolean b);

    boolean isGestureStatus();

    void setGestureStatus(boolean isGesturePwd);

    void setFingerVisible(boolean fingerPrint);

    void setFingerStatus(boolean isCheck);

    boolean isFingerStatus();

    boolean getIsFinger();

    /**
     * Takes no arguments and returns a boolean, unlike Activity.startActivity.
     */
    boolean startActivity();
}

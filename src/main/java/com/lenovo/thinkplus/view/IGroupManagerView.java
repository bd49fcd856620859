/*
 * View contract that reads the room id and type, sets an int group type and closes with a boolean
 * flag.
 */
package com.lenovo.thinkplus.view;

public interface IGroupManagerView extends IBaseView {
    String getRoomId();

    void finishResultActivity(boolean copy);

    void setGroupType(int type);

    String getType();
}

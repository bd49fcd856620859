/*
 * Reports whether a save succeeded; RoomHelper and SeacherCollegeHelper pass it LitePal's result
 * flag.
 */
package com.lenovo.thinkplus.interfaces;

public interface ISaveListener {

    void onSave(boolean success);
}

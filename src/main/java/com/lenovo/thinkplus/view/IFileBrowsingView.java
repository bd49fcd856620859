/*
 * View contract that sets a size label and the top-bar state, and reports the current selection
 * count and selected paths.
 */
package com.lenovo.thinkplus.view;

import java.util.List;

public interface IFileBrowsingView extends IBaseView {
    void setTvFileSize(String str);
    void setTopBarRightVisible(boolean isSelectMode);
    void setTopBarRightStatus(boolean isEnable);

    int getSelectResCount();


    List<String> getSelectPaths();

}

/*
 * View contract that shows a popup for a given View and triggers getHomeIcon.
 */
package com.lenovo.thinkplus.view;

import android.view.View;

public interface IHomeView extends IBaseView {
    void showPopWindow(View view);
    void getHomeIcon();
}

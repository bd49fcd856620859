/*
 * View contract that returns the entered text, the room id and a list of Long send times.
 */
package com.lenovo.thinkplus.view;

import java.util.ArrayList;

public interface IGroupCreateCollectView extends IBaseView {
    void finishActivity();
    String getEtContent();
    String getRoomId();
    ArrayList<Long> getSendTime();
}

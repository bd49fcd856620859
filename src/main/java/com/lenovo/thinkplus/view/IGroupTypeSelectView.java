/*
 * View contract that takes an adapter without a layout manager and supplies the room id and the
 * getOutOrInner String.
 */
package com.lenovo.thinkplus.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface IGroupTypeSelectView extends IBaseView {
    String getRoomId();
    void finishResultActivity();
    void setAdapter(BaseQuickAdapter adapter);
    String getOutOrInner();
}

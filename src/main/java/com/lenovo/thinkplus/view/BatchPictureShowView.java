/*
 * Contract for a screen that pages through batch photos. The screen hands out its BatchPhotoOne
 * list, room id and name, type, photo count, pager position and current io.rong.imlib Message. In
 * return it receives a BatchPictureShowAdapter, a current item, a position and visibility flags.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.adapter.BatchPictureShowAdapter;
import com.lenovo.thinkplus.bean.BatchPhotoOne;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public interface BatchPictureShowView extends IBaseView {
    ArrayList<BatchPhotoOne> getImgList();

    String getRoomId();

    String getRoomName();

    void setCurrentItem(int currentItem);

    void setBianVisib(boolean visib);

    void setPosition(int position);

    Message getCurrentImg();

    int getViewpagerPosition();

    String getType();

    int getPhotoNum();

    /**
     * setPreView and setAdapter take the same adapter type, so one adapter instance may be passed
     * to both.
     */
    void setPreView(BatchPictureShowAdapter preViewAdapter);

    void setAdapter(BatchPictureShowAdapter batchPictureShowAdapter);

    void imageStatus(boolean visib);

    void imageVisibi(boolean staus);

    boolean getStatus();

    void mResultActivity();

    boolean isChat();

    boolean isSight();
}

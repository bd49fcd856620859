/*
 * Contract for a batch-picture list screen that supplies room data, its type, the current Message
 * and two image lists. It receives an adapter with a LinearLayoutManager, a refreshing flag, a
 * layout visibility flag and a position to move to.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.BatchPhotoOne;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public interface BatchPictureView extends IBaseView {
    /**
     * Two lists come back in different types: Message objects here, and BatchPhotoOne items from
     * getBatchPhotoOneImgList.
     */
    ArrayList<Message> getImgList();

    ArrayList<BatchPhotoOne> getBatchPhotoOneImgList();

    void setAdapter(BaseQuickAdapter adapter, LinearLayoutManager managers);

    String getRoomId();

    String getRoomName();

    String getType();

    void setRefreshing(boolean b);

    void setmStatus();

    void setLlVisib(boolean b);

    Message getCurrentImg();

    boolean getLlVisib();

    void setPostionMoveT(int postion);
}

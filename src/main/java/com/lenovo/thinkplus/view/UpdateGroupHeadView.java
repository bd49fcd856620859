/*
 * Declares a group head-and-name editor. It sets the icon from an int, a File or a String, shows
 * the name and an adapter list, takes a picture to a Uri, clips a File and supplies the room id.
 */
package com.lenovo.thinkplus.view;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

public interface UpdateGroupHeadView extends IBaseView {
    /**
     * The three setgorupIcon overloads are chosen by argument type: an int, a File or a String.
     */
    void setgorupIcon(int ic_take_photo);

    void setgorupIcon(File file);

    void setgorupIcon(String roomHead);

    void setgorupName(String roomName);

    void setmAdapterr(BaseQuickAdapter adapterr, RecyclerView.LayoutManager layoutManager);

    void takePicture(Uri picUri);

    void photoClip(File file);

    String getRoomId();

    void finshThis();
}

/*
 * Declares a pager view for image Messages. It supplies the Message list, room id and name, type
 * and position strings, and takes a PictureShowAdapter. It also toggles the progress, error, save
 * and image elements.
 */
package com.lenovo.thinkplus.view;

import android.widget.LinearLayout;

import com.lenovo.thinkplus.adapter.PictureShowAdapter;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public interface IpictureShowView extends IBaseView {

    void setViewPager(PictureShowAdapter imageAdapter);

    String isResume();


    ArrayList<Message> getImgList();

    LinearLayout getLlProgress(); //获取LL控件

    int getCurrentItem();

    void setCurrentItem(int pose);


    void ImageErrorVisib(boolean b);

    String getRoomId();

    Message getCurrentImg();

    /**
     * Passes a Message back to the view when leaving the pager.
     */
    void onBack(Message model);

    String getType();

    void saveyuVisib(boolean b);

    String getRoomName();

    String getPossion();

    void imageVisibi(boolean b);
}

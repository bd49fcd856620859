/*
 * Declares a pager view for images given as strings. It supplies the image list and a starting
 * position, takes a PictureStringShowAdapter and moves or reads the current item.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.adapter.PictureStringShowAdapter;

import java.util.ArrayList;

public interface IPictureStringShowView  extends IBaseView {
    int getPosition();

    String isResume();

    ArrayList<String> getImgList();

    void setViewPager(PictureStringShowAdapter imageAdapter);

    void setCurrentItem(int pose);

    int getCurrentItem();
}

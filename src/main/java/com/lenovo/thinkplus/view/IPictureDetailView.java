/*
 * Declares a picture-detail view that is given a PictureDetailAdapter and a list of
 * PictureBrowsingBean items. It tracks a current position and can show or hide the original-image
 * option.
 */
package com.lenovo.thinkplus.view;

import com.lenovo.thinkplus.adapter.PictureDetailAdapter;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;

import java.util.List;

public interface IPictureDetailView extends IBaseView {
    
    void setSelect(int currentPosition);

    void setAdapter(PictureDetailAdapter adapter);

    void setData(List<PictureBrowsingBean> result);

    int getCurrentPosition();

    List<PictureBrowsingBean> getData();

    void setOriginalVisible(boolean sendOriginalImage);
}

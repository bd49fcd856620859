/*
 * Callback that receives a whole list of PictureBrowsingBean objects in one call.
 */
package com.lenovo.thinkplus.interfaces;

import com.lenovo.thinkplus.bean.PictureBrowsingBean;

import java.util.List;

public interface DataCallback {

    void onData(List<PictureBrowsingBean> pictureBrowsingBeans);

}

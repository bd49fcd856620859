/*
 * Declares two callbacks, onCallBack and onCallBacked, each handing a single PictureBrowsingBean
 * to the implementer.
 */
package com.lenovo.thinkplus.interfaces;

import com.lenovo.thinkplus.bean.PictureBrowsingBean;

public interface IResCallBack {

    void onCallBack(PictureBrowsingBean pictureBrowsingBean );

    void onCallBacked(PictureBrowsingBean pictureBrowsingBean);
}

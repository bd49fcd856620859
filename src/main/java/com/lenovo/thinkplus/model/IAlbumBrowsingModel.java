/*
 * Declares the album-list fetch, whose result arrives through an OnResponseListener.
 */
package com.lenovo.thinkplus.model;

import com.lenovo.thinkplus.interfaces.OnResponseListener;

public interface IAlbumBrowsingModel {

  /**
   * 获取相册列表
   *
   * @param onResponseListener
   */
  void getAlbumList(OnResponseListener onResponseListener);
}

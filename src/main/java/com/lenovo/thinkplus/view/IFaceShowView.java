/*
 * View contract that exposes only a single String, returned by getUrl.
 */
package com.lenovo.thinkplus.view;

public interface IFaceShowView extends IBaseView{
    String  getUrl();
}

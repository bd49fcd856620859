/*
 * Declares a map view for a Rong IM location Message. It places an AMap LatLng marker and shows a
 * title and an address detail.
 */
package com.lenovo.thinkplus.view;

import com.amap.api.maps.model.LatLng;

import io.rong.imlib.model.Message;

public interface IShowLocationView extends IBaseView {
    Message getMessage();

    void setTitle(String address);

    void addMaker(LatLng latLng);

    void setDetail(String address);
}

/*
 * View contract built on AMap service types: it takes a LatLonPoint and a PoiListAdapter, runs a
 * search query by page number, returns location info and sends a PoiItem.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.lenovo.thinkplus.adapter.PoiListAdapter;

public interface ILocationView extends IBaseView {
    void setCurrentLat(LatLonPoint point);
    void doSearchQuery(int currentPage);

    PoiItem getLocationInfo();

    void setAdapter(PoiListAdapter adapter, RecyclerView.LayoutManager layou);

    void sendMessage(PoiItem poiItem);
}

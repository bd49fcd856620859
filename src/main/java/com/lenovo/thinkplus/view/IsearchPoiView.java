/*
 * Declares an AMap point-of-interest search view. It supplies the query text and city, runs a
 * search for a given page, lists results through a PoiSearchAdapter and returns a chosen PoiItem.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.lenovo.thinkplus.adapter.PoiSearchAdapter;

public interface IsearchPoiView extends IBaseView {
  void  doSearchQuery(String s, int currentPage);

    void setAdapter(PoiSearchAdapter adapter, RecyclerView.LayoutManager layoutManager);

    String getEtcontent();

    void resultActivity(PoiItem item);

    String getCity();
}

/*
 * Drives a paged list of nearby map places for sharing a location. The view runs the actual search
 * for currentPage and passes the results back through setData. setData replaces the list on page 1
 * and appends on later pages. transformList wraps each place and, on page 1, puts the view's own
 * location at the top. Tapping a row makes it the only selected row, stores its place and moves
 * the map; sendMessage hands that stored place to the view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PoiListAdapter;
import com.lenovo.thinkplus.bean.PoiItemBean;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.ILocationView;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenter extends BasePresenterImpl<ILocationView>{
    private PoiListAdapter poiListAdapter;
    /**
     * 1-based page number. The load-more listener increments it and clearPage resets it before a
     * new search.
     */
    private int currentPage = 1;
    /**
     * The last tapped place; null until a row is tapped. sendMessage passes it on as it is.
     */
    private PoiItem poiItem;
    public LocationPresenter(Context context) {
        super(context);
    }

    public void init(){
        poiListAdapter = new PoiListAdapter(R.layout.item_poi_location, null);
        getView().setAdapter(poiListAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        poiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage ++;
                doPoiQuery();
            }
        });
        poiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelect(position);
                poiItem = poiListAdapter.getItem(position).getPoiItem();
                getView().setCurrentLat(poiItem.getLatLonPoint());
            }
        });
    }

    public void sendMessage(){
        getView().sendMessage(poiItem);
    }

    public void setSelect(int pos){
        // Exactly one row ends up selected. For example, pos 2 in a 5-row list sets row 2 true and
        // rows 0, 1, 3 and 4 false. A pos outside the list clears every row.
        for (int p = 0; p < poiListAdapter.getData().size(); p ++){
            if (p == pos)
            poiListAdapter.getData().get(p).setSelect(true);
            else poiListAdapter.getData().get(p).setSelect(false);
        }
        poiListAdapter.notifyDataSetChanged();
    }

    public void clearPage(){
        currentPage = 1;
    }

    public void setData(ArrayList<PoiItem> poiItemsList) {
        if (currentPage == 1) {
            // On page 1, a null or empty result makes transformList return null, and that null is
            // what the adapter receives.
            poiListAdapter.setNewData(transformList(poiItemsList));
        } else if (poiItemsList == null || poiItemsList.isEmpty()) {
            // a page past the last one comes back empty: there is nothing to append
            poiListAdapter.loadMoreEnd(false);
            return;
        } else {
            poiListAdapter.addData(transformList(poiItemsList));
        }
        poiListAdapter.loadMoreComplete();
    }

    /**
     * Returns null, not an empty list, when the input is null or empty. On page 1 the result has
     * one extra leading entry: 10 places become 11 beans, with the current location at index 0.
     */
    public List<PoiItemBean> transformList(ArrayList<PoiItem> poiItemsList) {
        if (poiItemsList != null && poiItemsList.size() > 0) {
            List<PoiItemBean> list = new ArrayList<>();
            for (int i = 0; i < poiItemsList.size(); i++) {
                PoiItemBean bean = new PoiItemBean(false, poiItemsList.get(i));
                list.add(bean);
            }
            if (currentPage == 1) {
                PoiItemBean bean = new PoiItemBean(true, getView().getLocationInfo());
                list.add(0, bean);
            }
            return list;
        }
        return null;
    }

    public void doPoiQuery(){
        getView().doSearchQuery(currentPage);
    }

}

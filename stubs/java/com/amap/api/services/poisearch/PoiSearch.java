// Stand-in for the AMap search SDK's POI search: no search service here; a search answers the page of the query from the POIs a caller stored through addPoi, on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private static final List<PoiItem> stored = Collections.synchronizedList(new ArrayList<PoiItem>());

    private final Query query;
    private OnPoiSearchListener listener;

    /**
     * Stores a POI for the following searches.
     */
    public static void addPoi(PoiItem poi) {
        stored.add(poi);
    }

    public static void clearPois() {
        stored.clear();
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
    }

    /**
     * The answer (code 1000) reaches the listener on the main thread after this returns.
     */
    public void searchPOIAsyn() {
        List<PoiItem> all = new ArrayList<>(stored);
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = (query.pageNum - 1) * query.pageSize; i < all.size() && i < query.pageNum * query.pageSize; i++) {
            pois.add(all.get(i));
        }
        final PoiResult result = new PoiResult(pois);
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public static class Query {
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Pages count from 1.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        public SearchBound(LatLonPoint center, int radiusInMeters) {
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
        }
    }
}

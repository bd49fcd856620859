// Stand-in for the AMap search SDK's POI search: no search service here; it searches the POIs a caller stored through addPoi (keyword, type, city, radius, pages) and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static final List<PoiItem> stored = Collections.synchronizedList(new ArrayList<PoiItem>());

    private Query query;
    private SearchBound bound;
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
        this.bound = bound;
    }

    /**
     * The answer (code 1000) reaches the listener on the main thread after this returns.
     */
    public void searchPOIAsyn() {
        final PoiResult result = search();
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private PoiResult search() {
        List<PoiItem> found = new ArrayList<>();
        synchronized (stored) {
            for (PoiItem poi : stored) {
                if (matches(poi)) {
                    found.add(poi);
                }
            }
        }
        if (bound != null && bound.distanceSort) {
            final LatLonPoint c = bound.getCenter();
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(c, a.getLatLonPoint()), distance(c, b.getLatLonPoint()));
                }
            });
        }
        int size = query.getPageSize();
        int page = Math.max(1, query.getPageNum());
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            pois.add(found.get(i));
        }
        return new PoiResult(query, pois, (found.size() + size - 1) / size);
    }

    private boolean matches(PoiItem poi) {
        String keyword = query.getQueryString();
        if (!isEmpty(keyword) && !contains(poi.getTitle(), keyword) && !contains(poi.getSnippet(), keyword)) {
            return false;
        }
        String category = query.getCategory();
        if (!isEmpty(category)) {
            boolean typed = false;
            for (String type : category.split("\\|")) {
                if (!type.isEmpty() && contains(poi.getTypeDes(), type)) {
                    typed = true;
                    break;
                }
            }
            if (!typed) {
                return false;
            }
        }
        String city = query.getCity();
        if (!isEmpty(city) && !(contains(poi.getCityName(), city) || (poi.getCityName() != null && city.contains(poi.getCityName())))) {
            return false;
        }
        if (bound != null) {
            return poi.getLatLonPoint() != null && bound.getCenter() != null
                    && distance(bound.getCenter(), poi.getLatLonPoint()) <= bound.getRange();
        }
        return true;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Pages count from 1.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }
}

// Stand-in for the AMap search SDK's geocoding: no search service here; it answers with the addresses a caller stored through addAddress, on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final List<GeocodeAddress> stored = Collections.synchronizedList(new ArrayList<GeocodeAddress>());

    private OnGeocodeSearchListener listener;

    /**
     * Stores an address at a point for the following searches.
     */
    public static void addAddress(String formatAddress, String city, LatLonPoint point) {
        stored.add(new GeocodeAddress(formatAddress, city, point));
    }

    public static void clearAddresses() {
        stored.clear();
    }

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The first stored address, if any; the answer (code 1000) reaches the listener on the main
     * thread after this returns.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<GeocodeAddress> all = new ArrayList<>(stored);
        RegeocodeAddress found = all.isEmpty() ? null : new RegeocodeAddress(all.get(0).getFormatAddress(), all.get(0).getCity());
        final RegeocodeResult result = new RegeocodeResult(query, found);
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    /**
     * The stored addresses; the answer (code 1000) reaches the listener on the main thread after
     * this returns.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(new ArrayList<>(stored));
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}

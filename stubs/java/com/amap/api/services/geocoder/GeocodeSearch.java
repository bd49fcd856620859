// Stand-in for the AMap search SDK's geocoding: no search service here; it answers from the addresses a caller stored through addAddress, on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private static final List<GeocodeAddress> stored = Collections.synchronizedList(new ArrayList<GeocodeAddress>());

    private OnGeocodeSearchListener listener;

    /**
     * Stores an address at a point for the following searches.
     */
    public static void addAddress(String formatAddress, String province, String city, String district, LatLonPoint point) {
        stored.add(new GeocodeAddress(formatAddress, province, city, district, point));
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
     * The nearest stored address within the query's radius; the answer (code 1000) reaches the
     * listener on the main thread after this returns.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        GeocodeAddress nearest = null;
        double best = Double.MAX_VALUE;
        synchronized (stored) {
            for (GeocodeAddress address : stored) {
                double d = distance(query.getPoint(), address.getLatLonPoint());
                if (d <= query.getRadius() && d < best) {
                    best = d;
                    nearest = address;
                }
            }
        }
        RegeocodeAddress found = nearest == null ? null : new RegeocodeAddress(nearest.getFormatAddress(),
                nearest.getProvince(), nearest.getCity(), nearest.getDistrict());
        final RegeocodeResult result = new RegeocodeResult(query, found);
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }

    /**
     * Stored addresses whose text holds the name (and, when given, in that city); the answer
     * (code 1000) reaches the listener on the main thread after this returns.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        String name = query.getLocationName();
        String city = query.getCity();
        synchronized (stored) {
            for (GeocodeAddress address : stored) {
                boolean named = name != null && address.getFormatAddress() != null && address.getFormatAddress().contains(name);
                boolean inCity = city == null || city.isEmpty()
                        || (address.getCity() != null && (address.getCity().contains(city) || city.contains(address.getCity())));
                if (named && inCity) {
                    found.add(address);
                }
            }
        }
        final GeocodeResult result = new GeocodeResult(query, found);
        final OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGeocodeSearched(result, 1000);
                }
            }
        });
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
}

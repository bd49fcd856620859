/*
 * Helper for map code that needs an AMap LatLngBounds spanning two latitude/longitude pairs, such
 * as fitting a camera around two places.
 */
package com.lenovo.thinkplus.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class GPSUtil {

    /**
     * The smallest box holding both points.
     */
    public static LatLngBounds createBounds(double lat1, double lng1, double lat2, double lng2) {
        return new LatLngBounds.Builder().include(new LatLng(lat1, lng1)).include(new LatLng(lat2, lng2)).build();
    }
}

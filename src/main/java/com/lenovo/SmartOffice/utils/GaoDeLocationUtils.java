/*
 * Wraps the AMap SDK for continuous location updates and for looking up coordinates from a city
 * name. location() keeps one client in mLocationClient until onStop() destroys it, and every
 * result goes straight to the caller's listener. getLatlon() runs an asynchronous forward-geocode
 * query and reports only the first match.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 高德定位，城市名转经纬度
 */
public class GaoDeLocationUtils {
    /**
     * Set by location() and cleared by onStop(); a second location() call replaces the reference
     * without stopping the earlier client.
     */
    private AMapLocationClient mLocationClient;

    /**
     * 连续定位，每次定位结果回调给listener，调用onStop结束
     */
    public void location(Context context, AMapLocationListener listener) {
        // The application context keeps the client from holding the calling activity.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 2000 ms. The option does not set once-only mode, so updates
        // continue until onStop().
        option.setInterval(2000);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(listener);
        mLocationClient.startLocation();
    }

    /**
     * Safe to call repeatedly or before location(), because the null check skips an absent client;
     * it stops updates, then releases the client.
     */
    public void onStop() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 城市名查经纬度，查不到时不回调
     */
    public void getLatlon(Context context, String city, OnLatLonListener listener) {
        // A new search object is made for each lookup, so concurrent calls do not share listeners.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // The listener is called only on AMap success with at least one address. Errors
                // and empty results produce no callback, so callers cannot tell failure from
                // pending.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
                    listener.onLatLon(point.getLatitude(), point.getLongitude());
                }
            }
        });
        // The city string is both the place name and the city restriction, so the query looks for
        // the city within itself.
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(city, city));
    }

    public interface OnLatLonListener {
        void onLatLon(double lat, double lng);
    }
}

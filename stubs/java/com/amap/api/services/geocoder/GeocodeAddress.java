// Stand-in for the AMap search SDK: an address found for a name, with its point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, String city, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.latLonPoint = latLonPoint;
    }

    String getFormatAddress() {
        return formatAddress;
    }

    String getCity() {
        return city;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}

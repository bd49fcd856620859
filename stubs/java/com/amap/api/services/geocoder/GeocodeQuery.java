// Stand-in for the AMap search SDK: asks for the points of an address or place name, optionally within a city.
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    public GeocodeQuery(String locationName, String city) {
    }
}

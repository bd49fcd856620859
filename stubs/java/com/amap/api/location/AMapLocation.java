// Stand-in for the AMap location SDK: a platform location (WGS84) with its address, or an error code when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String city;
    private String address;
    /**
     * Always WGS84 here, with no setter; the real AMap location SDK reports GCJ02 coordinates for
     * fixes inside mainland China.
     */
    private String coordType = "WGS84";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCoordType() {
        return coordType;
    }
}

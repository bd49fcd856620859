// Stand-in for the AMap map SDK: a marker image; the stand-in draws no markers.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}

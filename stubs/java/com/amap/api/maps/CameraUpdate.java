// Stand-in for the AMap map SDK: a change of the map camera, applied to the camera and view size it meets.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {

    abstract CameraPosition apply(CameraPosition current, int width, int height);
}

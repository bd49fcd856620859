// Stand-in for the AMap map SDK: moves a marker towards a target position; the stand-in draws no markers.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    public TranslateAnimation(LatLng target) {
    }
}

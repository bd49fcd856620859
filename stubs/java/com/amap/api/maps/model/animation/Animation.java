// Stand-in for the AMap map SDK: a marker animation (duration and rate curve); the stand-in draws no markers.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}

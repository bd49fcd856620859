// Stand-in for the AMap map SDK: a marker on the map; it keeps a position, or a screen pixel whose position follows the camera.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final AMap map;
    private LatLng position;
    private Point pixel;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
    }

    public LatLng getPosition() {
        if (pixel != null) {
            return map.getProjection().fromScreenLocation(pixel);
        }
        return position;
    }

    public void setPosition(LatLng position) {
        pixel = null;
        this.position = position;
    }

    /**
     * Pins the marker to a screen pixel of the map view; its position then follows the camera.
     */
    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    /**
     * Takes the marker off its map; the stand-in draws no markers.
     */
    public void remove() {
    }

    public void setAnimation(Animation animation) {
    }

    /**
     * The stand-in draws no markers, so there is nothing to animate.
     */
    public boolean startAnimation() {
        return false;
    }
}

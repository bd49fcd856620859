// Stand-in for the AMap map SDK: a marker on the map; it keeps a position, or a screen pixel whose position follows the camera.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {
    private final AMap map;
    private LatLng position;
    private Point pixel;
    private BitmapDescriptor icon;
    private boolean visible;
    private Animation animation;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        visible = options.visible;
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
     * Takes the marker off its map.
     */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) {
            return false;
        }
        final LatLng start = getPosition();
        final LatLng target = ((TranslateAnimation) animation).getTarget();
        final Interpolator curve = animation.getInterpolator();
        final Point pinned = pixel;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.getDuration());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = (Float) a.getAnimatedValue();
                float t = curve == null ? f : curve.getInterpolation(f);
                setPosition(new LatLng(start.latitude + (target.latitude - start.latitude) * t,
                        start.longitude + (target.longitude - start.longitude) * t));
                if (pinned != null && f >= 1f) {
                    pixel = pinned;
                }
            }
        });
        animator.start();
        return true;
    }
}

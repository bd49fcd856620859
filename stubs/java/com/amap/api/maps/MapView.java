// Stand-in for the AMap map SDK: a plain view holding its AMap (the served map needs native libraries); drags pan the camera.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private AMap map;
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("map_camera")) {
            double[] c = savedInstanceState.getDoubleArray("map_camera");
            getMap().restoreCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]));
        }
    }

    public void onResume() {
        getMap().onResume();
    }

    public void onPause() {
        getMap().onPause();
    }

    public void onDestroy() {
        getMap().onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = getMap().getCameraPosition();
        outState.putDoubleArray("map_camera", new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
    }

    /**
     * Only a drag pans the camera in this stub; there is no pinch zoom, unlike AMap's map view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = 0;
        float dy = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            dx = event.getX() - lastX;
            dy = event.getY() - lastY;
            lastX = event.getX();
            lastY = event.getY();
        }
        getMap().onTouch(event, dx, dy);
        return true;
    }
}

// Stand-in for the AMap map SDK: the map of a MapView; it keeps the camera and starts the location source, and draws no tiles.
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final MapView mapView;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private boolean paused;

    /**
     * Takes the fixes of the location source; the stand-in draws no location layer.
     */
    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, mapView.getWidth(), mapView.getHeight());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * Moves at once; the stand-in draws no transition.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Moves at once and then reports the move finished.
     */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The language is ignored in this stub; in AMap it sets the language of the map's labels.
     */
    public void setMapLanguage(String language) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != source) {
            stopLocationLayer();
        }
        locationSource = source;
        startLocationLayer();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocationLayer();
        } else {
            stopLocationLayer();
        }
    }

    void onResume() {
        paused = false;
        startLocationLayer();
    }

    void onPause() {
        paused = true;
        stopLocationLayer();
    }

    void onDestroy() {
        stopLocationLayer();
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    private void startLocationLayer() {
        if (myLocationEnabled && locationSource != null && !locationActive && !paused) {
            locationActive = true;
            locationSource.activate(myLocationListener);
        }
    }

    private void stopLocationLayer() {
        if (locationActive) {
            locationActive = false;
            locationSource.deactivate();
        }
    }

    /**
     * Touches on the map view: the touch listener sees each one; a drag pans the camera.
     */
    void onTouch(MotionEvent event, float dx, float dy) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && (dx != 0 || dy != 0)) {
            android.graphics.Point center = new android.graphics.Point(
                    Math.round(mapView.getWidth() / 2f - dx), Math.round(mapView.getHeight() / 2f - dy));
            camera = new CameraPosition(getProjection().fromScreenLocation(center), camera.zoom, camera.tilt, camera.bearing);
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }
}

// Stand-in for the AMap location SDK: reports the location the platform LocationManager holds (newest last known GPS or network fix, then its updates), with the address from the platform Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                deliver(toAMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * The first fix arrives on the main thread after this call returns; without the once option
     * the platform's later updates follow until stopLocation.
     */
    public void startLocation() {
        stopLocation();
        started = true;
        final boolean once = option.isOnceLocation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                // The first fix here is the newest last known platform fix, however old it is, or
                // an error location when there is none; AMap's client runs a fresh positioning
                // request instead.
                deliver(lastKnownLocation());
                if (once) {
                    started = false;
                } else {
                    requestUpdates();
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
        LocationManager manager = locationManager();
        if (manager != null) {
            manager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void requestUpdates() {
        LocationManager manager = locationManager();
        if (manager == null) {
            return;
        }
        // Both providers are asked whatever location mode was set, since this stub keeps no mode;
        // AMap's client chooses GPS, network or both by the mode.
        for (String provider : PROVIDERS) {
            try {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // provider not allowed here: no updates from it
            }
        }
    }

    private AMapLocation lastKnownLocation() {
        LocationManager manager = locationManager();
        Location best = null;
        if (manager != null) {
            for (String provider : PROVIDERS) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // provider not allowed here: nothing from it
                }
            }
        }
        if (best == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            failed.setErrorInfo("没有可用的定位结果");
            return failed;
        }
        return toAMapLocation(best);
    }

    private AMapLocation toAMapLocation(Location location) {
        AMapLocation aMapLocation = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    aMapLocation.setCity(address.getLocality());
                    aMapLocation.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                }
            } catch (Exception e) {
                // no address service: the location has no address
            }
        }
        return aMapLocation;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}

/*
 * Starts one platform location subscription and posts each fix on the default EventBus as a
 * latitude/longitude pair. getLatitudeAndLongitude registers the shared listener, preferring the
 * network provider and falling back to GPS, and stopLocation unregisters it. The static
 * mLocationManager also acts as the subscribed flag, so a repeated start is ignored until
 * stopLocation clears it.
 */
package com.pelreren.base.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.location.LocationListenerCompat;

import org.greenrobot.eventbus.EventBus;

public class AmapLocationUtil {
    /**
     * Non-null only while updates are registered; both public methods test it before acting.
     */
    private static LocationManager mLocationManager;

    private static final LocationListener mLocationListener = new LocationListenerCompat() {
        @Override
        public void onLocationChanged(Location location) {
            // Index 0 is latitude and index 1 is longitude; subscribers read
            // GetLocationMessageEvent by index.
            double[] result = new double[]{location.getLatitude(), location.getLongitude()};
            EventBus.getDefault().post(new GetLocationMessageEvent(result));
        }

        @Override
        public void onFlushComplete(int requestCode) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }
    };

    public static void getLatitudeAndLongitude(Context context) {
        if (mLocationManager != null) return;
        try {
            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Updates arrive no more often than every 60 000 ms and only after at least 100 m
                // of movement.
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 100, mLocationListener);
            } else {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 1000, 100, mLocationListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the field lets a later call retry, for example after a SecurityException
            // when location permission is not granted.
            mLocationManager = null;
        }
    }

    public static void stopLocation() {
        if (mLocationManager != null) {
            try {
                mLocationManager.removeUpdates(mLocationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLocationManager = null;
        }
    }
}

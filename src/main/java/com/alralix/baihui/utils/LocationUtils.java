package com.alralix.baihui.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alralix.baihui.bean.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One location fix from the system LocationManager, turned into province / city / district by
 * the Geocoder. address carries the city name, which the screens show and send as the current
 * city. A failed fix is reported too, with address null.
 */
public class LocationUtils {

    public interface OnLocationListener {
        void onLocation(Location address);
    }

    /**
     * How long the providers get for a fix before a failed fix is reported: a minute leaves room
     * for a GPS cold start.
     */
    private static final long FIX_TIMEOUT_MS = 60000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnLocationListener mListener;

    public void setListener(OnLocationListener listener) {
        mListener = listener;
    }

    /**
     * Starts the fix: the last known position when there is one, otherwise the first update of
     * the enabled GPS and network providers, or a failed fix when none comes within
     * FIX_TIMEOUT_MS. The result always arrives later on the main thread.
     */
    @SuppressLint("MissingPermission")
    public void initLocationOption(Context context) {
        Context appContext = context.getApplicationContext();
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            android.location.Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(android.location.Location location) {
                    // The first fix wins: the other provider's request and the timeout are dropped.
                    manager.removeUpdates(this);
                    mHandler.removeCallbacksAndMessages(this);
                    resolve(appContext, location);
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
            if (last != null) {
                resolve(appContext, last);
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    if (manager.isProviderEnabled(provider)) {
                        manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                    }
                }
                mHandler.postAtTime(() -> {
                    manager.removeUpdates(listener);
                    deliver(new Location());
                }, listener, SystemClock.uptimeMillis() + FIX_TIMEOUT_MS);
            } else {
                deliver(new Location());
            }
        } catch (SecurityException e) {
            //没有定位权限
            deliver(new Location());
        }
    }

    /**
     * The Geocoder may go to the network, so it runs off the main thread.
     */
    private void resolve(Context context, android.location.Location fix) {
        new Thread(() -> {
            Location location = new Location();
            location.lat = String.valueOf(fix.getLatitude());
            location.lng = String.valueOf(fix.getLongitude());
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.province = address.getAdminArea();
                    location.city = address.getLocality();
                    location.district = address.getSubLocality();
                    location.address = address.getLocality();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            deliver(location);
        }).start();
    }

    private void deliver(Location location) {
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onLocation(location);
            }
        });
    }
}

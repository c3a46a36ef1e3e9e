/*
 * Stand-in for the Baidu Map search SDK (an outside service; not served by any registry). With no
 * geocoding service, a forward query is answered with the device's last known position from
 * Android's LocationManager (which Robolectric can set), or RESULT_NOT_FOUND when there is none.
 * The answer comes later on the main thread, as the SDK's does.
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored, so every address gets the same device position, where Baidu's
     * GeoCoder looks up the given city and address.
     */
    public void geocode(GeoCodeOption option) {
        Location location = lastKnownLocation();
        final GeoCodeResult result = location == null
                ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, new LatLng(location.getLatitude(), location.getLongitude()));
        handler.post(() -> {
            if (listener != null) {
                listener.onGetGeoCodeResult(result);
            }
        });
    }

    /** Drops answers still on their way. */
    public void destroy() {
        listener = null;
    }

    /** The newest fix of any provider; the SDK is given no Context, so the application's is used. */
    private static Location lastKnownLocation() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (ReflectiveOperationException | SecurityException e) {
            return null;
        }
    }
}

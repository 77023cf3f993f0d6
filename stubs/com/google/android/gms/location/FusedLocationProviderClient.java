// Stand-in for Play services' FusedLocationProviderClient: hands the requests on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String FUSED_PROVIDER = "fused";
    /** Listeners registered with LocationManager per callback, shared by all clients as the fused provider is one service. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers(boolean highAccuracy) {
        List<String> all = locationManager.getAllProviders();
        List<String> providers = new ArrayList<>();
        if (highAccuracy && all.contains(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (all.contains(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (all.contains(FUSED_PROVIDER)) {
            providers.add(FUSED_PROVIDER);
        }
        return providers;
    }

    /** The newest last known location of the GPS, network and fused providers, or null. */
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : providers(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // This task is already complete, whereas the real one completes later.
        return Tasks.forResult(best);
    }

    /**
     * Each available provider (GPS only at high accuracy) sends its own updates, one location per
     * result, and the fastest interval is never read, unlike the real client, which merges sources
     * into one stream limited by the fastest interval.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        Looper target = looper != null ? looper : Looper.getMainLooper();
        for (String provider : providers(request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY)) {
            locationManager.requestLocationUpdates(provider, request.intervalMillis, 0.0f, listener, target);
        }
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}

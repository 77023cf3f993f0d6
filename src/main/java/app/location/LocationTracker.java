/*
 * Process-wide singleton that starts high-accuracy fused location updates for one
 * LocationCallbackListener. requestUpdates checks the permissions and the device location mode and
 * calls onUnavailable if either check fails. When both pass, it stores the listener that the
 * shared LocationResultCallback reads on every result, then also asks for the last known location.
 * The interval starts at 1000 ms, and the fastest interval is half of it.
 */
package app.location;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import library.version.TaggedCallback;

public final class LocationTracker {
    /**
     * Created lazily by getInstance and shared across the process.
     */
    public static LocationTracker instance;
    public final LocationResultCallback callback;
    public LocationCallbackListener listener;
    public FusedLocationProviderClient locationClient;
    public long intervalMillis;

    /**
     * Creation happens under the class lock, so concurrent first calls still produce a single
     * instance.
     */
    public static synchronized LocationTracker getInstance() {
        LocationTracker manager;
        synchronized (LocationTracker.class) {
            if (instance == null) {
                instance = new LocationTracker();
            }
            manager = instance;
        }
        return manager;
    }

    public final void requestUpdates(Context context, LocationCallbackListener listener) {
        try {
            // Both fine and coarse location permission must be granted (0 is PERMISSION_GRANTED).
            // If either is missing, onUnavailable is called and the stored listener is left
            // unchanged.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                listener.onUnavailable();
                return;
            }
            boolean z = true;
            if (context != null) {
                try {
                    // A location_mode of 0 means location is off. A missing setting is treated as
                    // off too.
                    if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") == 0) {
                        z = false;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                    z = false;
                }
            }
            if (!z) {
                listener.onUnavailable();
                return;
            }
            // The listener is replaced only after every check has passed.
            this.listener = listener;
            LocationRequest locationRequest = new LocationRequest();
            // Priority 100 is high accuracy. With the default 1000 ms interval, the fastest
            // interval is 500 ms.
            locationRequest.setPriority(100);
            locationRequest.setInterval(this.intervalMillis);
            locationRequest.setFastestInterval(this.intervalMillis / 2);
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
            this.locationClient = fusedLocationProviderClient;
            // The same callback object, created once in the constructor, is registered on every
            // call.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, this.callback, Looper.myLooper());
            try {
                // The last known location is fetched as well and handled by a TaggedCallback
                // tagged 15. A SecurityException from this request alone is ignored.
                this.locationClient.getLastLocation().addOnCompleteListener(new TaggedCallback(this, 15));
            } catch (SecurityException unused) {
            }
        } catch (SecurityException e2) {
            e2.getMessage();
            listener.onUnavailable();
        }
    }

    public LocationTracker() {
        // Sets the default 1000 ms interval and creates the single callback that routes results to
        // listener.
        this.intervalMillis = 1000L;
        this.callback = new LocationResultCallback(this);
    }
}

package app.location;

import android.location.LocationManager;

/**
 * Process-wide tracker on Android's LocationManager, beside the fused LocationTracker: updates go
 * from locationManager through listener (a LocationListenerAdapter) to receiver. Whoever stops it
 * removes listener from locationManager and clears instance.
 */
public final class LocationManagerTracker {
    public static LocationManagerTracker instance;
    public LocationManager locationManager;
    public LocationListenerAdapter listener;
    public LocationReceiver receiver;
}

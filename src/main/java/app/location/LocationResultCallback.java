/*
 * Fused-provider callback that hands the most recent location of each result batch to its
 * LocationTracker's current listener.
 */
package app.location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultCallback extends LocationCallback {
    public final LocationTracker manager;

    public LocationResultCallback(LocationTracker locationTracker) {
        super();
        this.manager = locationTracker;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        // The listener is read for each result, so results are dropped while no listener is
        // registered.
        LocationCallbackListener listener = this.manager.listener;
        if (listener != null) {
            listener.onLocation(result.getLastLocation());
        }
    }
}

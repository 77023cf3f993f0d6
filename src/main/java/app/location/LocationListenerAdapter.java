/*
 * Bridges the platform LocationListener to the LocationReceiver held by a LocationManagerTracker,
 * passing each fix on as delivered, null included. The provider enable, disable and status
 * callbacks are ignored.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Objects;

public final class LocationListenerAdapter implements LocationListener {
    public final LocationManagerTracker holder;

    public LocationListenerAdapter(LocationManagerTracker locationHolder) {
        this.holder = locationHolder;
    }

    @Override
    public final void onLocationChanged(Location location) {
        Objects.toString(location);
        LocationManagerTracker locationHolder = this.holder;
        // The receiver is read from the holder on every update, so a receiver that is swapped or
        // cleared takes effect at once. With no receiver set, the fix is dropped.
        LocationReceiver locationReceiver = (LocationReceiver) locationHolder.receiver;
        if (locationReceiver != null) {
            if (location != null) {
                location.getSpeed();
                ((LocationReceiver) locationHolder.receiver).onLocation(location);
                return;
            }
            // A null fix is still forwarded to the receiver.
            locationReceiver.onLocation(null);
        }
    }

    @Override 
    public final void onProviderDisabled(String str) {
    }

    @Override 
    public final void onProviderEnabled(String str) {
    }

    @Override 
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}

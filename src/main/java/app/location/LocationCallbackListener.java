/*
 * Callback used by LocationTracker: fixes arrive in onLocation, and onUnavailable reports that
 * updates could not start.
 */
package app.location;

import android.location.Location;

public interface LocationCallbackListener {
    void onLocation(Location location);
    void onUnavailable();
}

/*
 * Receiver for location fixes; LocationListenerAdapter passes each platform update to one.
 */
package app.location;

import android.location.Location;

public interface LocationReceiver {
    void onLocation(Location location);
}

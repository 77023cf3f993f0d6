/*
 * Marker interface that adds no methods to AdHandle and only tags implementing types.
 */
package ads.unity;

import ads.config.AdHandle;

public interface AdCallbackMarker extends AdHandle {
}

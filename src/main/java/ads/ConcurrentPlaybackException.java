/*
 * Error for concurrent playback, with the CONCURRENT_PLAYBACK_UNSUPPORTED reason and a fixed
 * message.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


public final class ConcurrentPlaybackException extends AdException {
    public ConcurrentPlaybackException() {
        super(ErrorReason.CONCURRENT_PLAYBACK_UNSUPPORTED, "Concurrent playback not supported", (DefaultConstructorMarker) null);
    }
}

package ads;

import H6.ErrorReason;

import c8.DefaultConstructorMarker;

/**
 * The reason and the message are fixed. No caller input is taken.
 */
public final class ConcurrentPlaybackException extends AdException {
    public ConcurrentPlaybackException() {
        super(ErrorReason.CONCURRENT_PLAYBACK_UNSUPPORTED, "Concurrent playback not supported", (DefaultConstructorMarker) null);
    }
}

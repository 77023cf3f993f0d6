package ads;

import H6.ErrorReason;

import c8.DefaultConstructorMarker;

/**
 * The reason and the message are fixed. No caller input is taken.
 */
public final class AdClosedMissingHeartbeatException extends AdException {
    public AdClosedMissingHeartbeatException() {
        super(ErrorReason.AD_CLOSED_MISSING_HEARTBEAT, "Ad closed without receiving heartbeat", (DefaultConstructorMarker) null);
    }
}

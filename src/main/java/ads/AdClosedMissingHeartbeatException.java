/*
 * Error raised when an ad closes before any heartbeat arrived, carrying the
 * AD_CLOSED_MISSING_HEARTBEAT reason and a fixed message.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


public final class AdClosedMissingHeartbeatException extends AdException {
    public AdClosedMissingHeartbeatException() {
        super(ErrorReason.AD_CLOSED_MISSING_HEARTBEAT, "Ad closed without receiving heartbeat", (DefaultConstructorMarker) null);
    }
}

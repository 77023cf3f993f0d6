/*
 * Error for an ad response that timed out, with the AD_RESPONSE_TIMED_OUT reason and a fixed
 * message.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


public final class AdTimeoutException extends AdException {
    public AdTimeoutException() {
        super(ErrorReason.AD_RESPONSE_TIMED_OUT, "Ads: Network Timeout", (DefaultConstructorMarker) null);
    }
}

/*
 * Error for running out of storage, with the ASSET_FAILED_INSUFFICIENT_SPACE reason; a default
 * message is used when none is given.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class InsufficientSpaceException extends AdException {
    public InsufficientSpaceException() {
        // Mask 1 marks the message as omitted, so the no-argument form ends up with "No space left
        // on device".
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public /* synthetic */ InsufficientSpaceException(String str, int i, DefaultConstructorMarker defaultMarker) {
        this((i & 1) != 0 ? "No space left on device" : str);
    }

    public InsufficientSpaceException(String str) {
        super(ErrorReason.ASSET_FAILED_INSUFFICIENT_SPACE, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Checks for null and returns the value, so the check can sit in the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

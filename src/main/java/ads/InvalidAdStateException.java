/*
 * Error for an ad in an invalid state. The caller supplies the reason; the message defaults to "Ad
 * state is invalid" when omitted.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class InvalidAdStateException extends AdException {
    public InvalidAdStateException(ErrorReason reason, String str) {
        super((ErrorReason) checked(reason, "loggableReason"), (String) checked(str, "errorMessage"), (DefaultConstructorMarker) null);
    }

    public /* synthetic */ InvalidAdStateException(ErrorReason reason, String str, int i, DefaultConstructorMarker defaultMarker) {
        // Bit 2 marks only the message as omitted; the reason has no default and is always passed
        // through.
        this(reason, (i & 2) != 0 ? "Ad state is invalid" : str);
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

/*
 * Error with the OUT_OF_MEMORY reason; the caller supplies the message, which is checked under the
 * name "errorMessage".
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class OutOfMemoryException extends AdException {
    public OutOfMemoryException(String str) {
        super(ErrorReason.OUT_OF_MEMORY, (String) checked(str, "errorMessage"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns the value after rejecting null, so the check fits inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

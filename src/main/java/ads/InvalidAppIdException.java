/*
 * Error for a rejected app id, with the INVALID_APP_ID reason and a caller-supplied message that
 * must not be null.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class InvalidAppIdException extends AdException {
    public InvalidAppIdException(String str) {
        super(ErrorReason.INVALID_APP_ID, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns its input after the null check, so the check can be placed inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

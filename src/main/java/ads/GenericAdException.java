/*
 * Error carrying any ErrorReason and message the caller chooses; both are checked for null before
 * reaching the base constructor.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class GenericAdException extends AdException {
    public GenericAdException(ErrorReason reason, String str) {
        super((ErrorReason) checked(reason, "reason"), (String) checked(str, "errorMessage"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns the value after the check, which allows checking inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

/*
 * Error carrying an ErrorReason and message chosen by the caller, both checked for null before the
 * base constructor runs.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class ReasonedAdException extends AdException {
    public ReasonedAdException(ErrorReason reason, String str) {
        super((ErrorReason) checked(reason, "reason"), (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns the checked value, which lets the check sit inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

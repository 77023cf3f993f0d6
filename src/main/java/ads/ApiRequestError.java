/*
 * Error with the API_REQUEST_ERROR reason; the caller supplies the message, which must not be
 * null.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class ApiRequestError extends AdException {
    public ApiRequestError(String str) {
        super(ErrorReason.API_REQUEST_ERROR, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Checks for null and hands the value back, so the check can sit inside the super call's
     * arguments.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

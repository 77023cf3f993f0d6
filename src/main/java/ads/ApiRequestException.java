/*
 * Same API_REQUEST_ERROR reason as ApiRequestError, but a null message is reported under the
 * parameter name "message".
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class ApiRequestException extends AdException {
    public ApiRequestException(String str) {
        super(ErrorReason.API_REQUEST_ERROR, (String) checked(str, "message"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns its argument after the null check so it can be used inline in the super call, which
     * must come first.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

/*
 * Error for a failed JavaScript evaluation, with the EVALUATE_JAVASCRIPT_FAILED reason and the
 * caller's message, which must not be null.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class EvaluateJavascriptException extends AdException {
    public EvaluateJavascriptException(String str) {
        super(ErrorReason.EVALUATE_JAVASCRIPT_FAILED, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns its argument once it is known to be non-null, so it fits inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

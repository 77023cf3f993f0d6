/*
 * Error with the SDK_NOT_INITIALIZED reason and a caller message; a null message is rejected under
 * the name "message".
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class SdkNotInitializedException extends AdException {
    public SdkNotInitializedException(String str) {
        super(ErrorReason.SDK_NOT_INITIALIZED, (String) checked(str, "message"), (DefaultConstructorMarker) null);
    }

    /**
     * Returns its argument after the null check, so it can appear inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

package ads;

import H6.ErrorReason;

import c8.DefaultConstructorMarker;
import c8.Intrinsics;

/**
 * Carries OUT_OF_MEMORY. The message is checked non-null under "errorMessage".
 */
public final class OutOfMemoryException extends AdException {
    public OutOfMemoryException(String str) {
        super(ErrorReason.OUT_OF_MEMORY, (String) checked(str, "errorMessage"), (DefaultConstructorMarker) null);
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

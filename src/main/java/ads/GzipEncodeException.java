/*
 * Error for a failed gzip encoding, with the GZIP_ENCODE_ERROR reason and a non-null message from
 * the caller.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class GzipEncodeException extends AdException {
    public GzipEncodeException(String str) {
        super(ErrorReason.GZIP_ENCODE_ERROR, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Null check that passes the value through, so it can run within the super call's arguments.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

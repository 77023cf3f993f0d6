/*
 * Error for a native asset problem, with the NATIVE_ASSET_ERROR reason and a caller message that
 * must not be null.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class NativeAssetException extends AdException {
    public NativeAssetException(String str) {
        super(ErrorReason.NATIVE_ASSET_ERROR, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Null check returning its argument, so it can run inside the super call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

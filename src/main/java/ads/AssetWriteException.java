/*
 * Error for a failed asset write, with the ASSET_WRITE_ERROR reason and a caller-supplied message
 * that must not be null.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class AssetWriteException extends AdException {
    public AssetWriteException(String str) {
        super(ErrorReason.ASSET_WRITE_ERROR, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Null check that returns its input, letting the check run inside the super call's arguments.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

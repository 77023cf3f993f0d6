/*
 * Error for a bad asset URL, with the INVALID_ASSET_URL reason and a non-null message from the
 * caller.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class InvalidAssetUrlException extends AdException {
    public InvalidAssetUrlException(String str) {
        super(ErrorReason.INVALID_ASSET_URL, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    /**
     * Passes its argument through after the null check, so it can be used inline in the super
     * call.
     */
    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

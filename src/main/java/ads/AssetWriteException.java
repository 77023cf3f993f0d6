package ads;

import H6.ErrorReason;

import c8.DefaultConstructorMarker;
import c8.Intrinsics;

/**
 * Carries ASSET_WRITE_ERROR. The message must be non-null or the parameter check throws.
 */
public final class AssetWriteException extends AdException {
    public AssetWriteException(String str) {
        super(ErrorReason.ASSET_WRITE_ERROR, (String) checked(str, "msg"), (DefaultConstructorMarker) null);
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

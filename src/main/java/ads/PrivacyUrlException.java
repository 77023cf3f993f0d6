/*
 * Error with the PRIVACY_URL_ERROR reason for a privacy link that failed to open.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


public final class PrivacyUrlException extends AdException {
    public PrivacyUrlException(String str) {
        // The URL is null-checked, then appended with String.concat, so "u" yields "Failed to open
        // privacy url: u".
        super(ErrorReason.PRIVACY_URL_ERROR, "Failed to open privacy url: ".concat(checked(str, "privacyUrl")), (DefaultConstructorMarker) null);
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

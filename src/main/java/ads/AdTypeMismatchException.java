/*
 * Error for an ad whose type differs from its placement's type; the given text is combined with a
 * fixed suffix to form the message.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


import w.Strings;

public final class AdTypeMismatchException extends AdException {
    public AdTypeMismatchException(String str) {
        super(ErrorReason.PLACEMENT_AD_TYPE_MISMATCH, Strings.append(str, " Ad type does not match with placement type"), (DefaultConstructorMarker) null);
    }
}

/*
 * Error for an invalid placement id, with the INVALID_PLACEMENT_ID reason.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import H6.ErrorReason;


import e.MessageFormatter;

public final class InvalidPlacementException extends AdException {
    public InvalidPlacementException(String str) {
        // The id is null-checked first, then formatted between the fixed pieces "Placement '" and
        // "' is invalid" to build the message.
        super(ErrorReason.INVALID_PLACEMENT_ID, (String) MessageFormatter.format("Placement '", (String) checked(str, "placementId"), "' is invalid"), (DefaultConstructorMarker) null);
    }

    private static <T> T checked(T t, String str) {
        Intrinsics.checkNotNullParameter(t, str);
        return t;
    }
}

/*
 * Error for an invalid banner size, with the BANNER_VIEW_INVALID_SIZE reason; the given size text
 * follows a fixed prefix in the message.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


import w.Strings;

public final class BannerSizeException extends AdException {
    public BannerSizeException() {
        // Mask 1 marks the text as omitted, so the next constructor passes null as the detail.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public /* synthetic */ BannerSizeException(String str, int i, DefaultConstructorMarker defaultMarker) {
        this((i & 1) != 0 ? null : str);
    }

    public BannerSizeException(String str) {
        super(ErrorReason.BANNER_VIEW_INVALID_SIZE, Strings.concat("Invalidate size for banner ad: ", str), (DefaultConstructorMarker) null);
    }
}

/*
 * Error with the WEBVIEW_ERROR reason for a web rendering process that has gone, with an optional
 * detail after a fixed prefix.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


import w.Strings;

public final class WebRenderingProcessGoneException extends AdException {
    public WebRenderingProcessGoneException() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public /* synthetic */ WebRenderingProcessGoneException(String str, int i, DefaultConstructorMarker defaultMarker) {
        // When bit 1 is set, the detail is dropped and null is passed on.
        this((i & 1) != 0 ? null : str);
    }

    public WebRenderingProcessGoneException(String str) {
        super(ErrorReason.WEBVIEW_ERROR, Strings.concat("WebRenderingProcessGone: ", str), (DefaultConstructorMarker) null);
    }
}

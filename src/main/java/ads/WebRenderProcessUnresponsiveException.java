/*
 * Error with the WEBVIEW_ERROR reason for an unresponsive web render process; an optional detail
 * follows a fixed prefix.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


import w.Strings;

public final class WebRenderProcessUnresponsiveException extends AdException {
    public WebRenderProcessUnresponsiveException() {
        // Mask 1 marks the detail as omitted, so the next constructor passes null.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public /* synthetic */ WebRenderProcessUnresponsiveException(String str, int i, DefaultConstructorMarker defaultMarker) {
        this((i & 1) != 0 ? null : str);
    }

    public WebRenderProcessUnresponsiveException(String str) {
        // Shares WEBVIEW_ERROR with the other web view errors; only the prefix tells them apart.
        super(ErrorReason.WEBVIEW_ERROR, Strings.concat("WebRenderProcessUnresponsive: ", str), (DefaultConstructorMarker) null);
    }
}

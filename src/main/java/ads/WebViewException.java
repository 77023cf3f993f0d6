/*
 * General web view error with the WEBVIEW_ERROR reason; the detail text, if any, follows the
 * "WebViewError: " prefix.
 */
package ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import H6.ErrorReason;


import w.Strings;

public final class WebViewException extends AdException {
    public WebViewException() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public /* synthetic */ WebViewException(String str, int i, DefaultConstructorMarker defaultMarker) {
        // Bit 1 marks the detail as omitted, so the no-argument form passes null.
        this((i & 1) != 0 ? null : str);
    }

    public WebViewException(String str) {
        super(ErrorReason.WEBVIEW_ERROR, Strings.concat("WebViewError: ", str), (DefaultConstructorMarker) null);
    }
}

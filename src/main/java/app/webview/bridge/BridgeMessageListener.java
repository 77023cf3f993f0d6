/*
 * Adapts an androidx WebView message listener to a Unity Ads WebViewBridgeInterface. Each posted
 * message is routed to the bridge's invocation or callback handler according to the kind fixed at
 * construction.
 */
package app.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class BridgeMessageListener implements WebViewCompat.WebMessageListener {
    /**
     * Fixed per instance, so one listener never mixes the two paths. Unknown values are not
     * rejected and go to the callback handler.
     */
    public final int kind;
    public final WebViewBridgeInterface bridge;

    public BridgeMessageListener(WebViewBridgeInterface bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    // Kind 0 forwards invocations, every other kind forwards callbacks.
    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean isMainFrame, JavaScriptReplyProxy javaScriptReplyProxy) {
        switch(this.kind) {
            case 0:
                // All five arguments pass through unchanged, including the reply proxy, so the
                // bridge answers the page directly.
                this.bridge.onHandleInvocation(webView, webMessageCompat, uri, isMainFrame, javaScriptReplyProxy);
                return;
            default:
                this.bridge.onHandleCallback(webView, webMessageCompat, uri, isMainFrame, javaScriptReplyProxy);
                return;
        }
    }
}

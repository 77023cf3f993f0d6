package web;

import android.webkit.WebView;

/** Holds the web view it was attached to. */
public final class WebViewHost {
    public WebView webView;

    public static void attach(WebViewHost host, WebView webView) {
        host.webView = webView;
    }
}

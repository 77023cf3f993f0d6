package web;

import android.os.Handler;
import android.webkit.WebView;

/** Keeps the web view an ad page is shown in and the handler that posts to it. */
public final class WebViewHelper {
    public WebView webView;
    public Handler handler;

    /** Remembers the web view and loads the url into it. */
    public static void loadInView(WebViewHelper helper, WebView webView, String url) {
        helper.webView = webView;
        webView.loadUrl(url);
    }

    /** Remembers the handler and the web view it posts to. */
    public static void attachHandler(WebViewHelper helper, Handler handler, WebView webView) {
        helper.handler = handler;
        helper.webView = webView;
    }
}

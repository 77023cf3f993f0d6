package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public final class IntentWebViewClient extends WebViewClient {

    // ===========================
    // Public Methods
    // ===========================

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Other schemes return false, so the WebView loads them normally.
        if (url.startsWith("intent://")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Once the link parses, loading stops and true is returned even without a usable
                // fallback, so the page stays where it was. A malformed URI is caught and falls
                // through to normal loading.
                if (intent != null) {
                    webView.stopLoading();
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (isWebUrl(fallbackUrl)) {
                        webView.loadUrl(fallbackUrl);
                    }
                    return true;
                }
            } catch (URISyntaxException ignored) {
            }
        }
        return false;
    }

    /**
     * Accepts only http or https, ignoring case, so a fallback with any other scheme or none is
     * skipped; null returns false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}

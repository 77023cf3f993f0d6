package web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the privacy-policy dialog; ShowActionListener kind 3 sets it up and loads the
 * policy page when the dialog shows.
 */
public class PrivacyWebView extends WebView {

    public PrivacyWebView(Context context) {
        super(context);
    }

    public PrivacyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Reacts to a dialog being shown by switching on an integer action code, and each code expects a
 * different kind of source object. Code 0 and the default case read an activity and a dialog from
 * an ad manager or ad session. If both are present and the dialog is on screen, they pass the
 * activity to the configured resume callback. Codes 1 and 2 mark an update manager as dismissing,
 * and code 1 also hides the system bars on its dialog window. Code 3 configures a web view and
 * loads a privacy page into it.
 */
package app.ads.display;

import app.dialog.PageDialog;

import library.version.TaggedCallback;

import ads.model.DelegateHolder;
import ads.session.AdSession;

import app.ads.startup.AdsController;
import app.ads.startup.AdController;

import app.update.UpdateManager;


import ads.callback.ActivityCallback;

import web.PrivacyWebView;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

public final class ShowActionListener implements DialogInterface.OnShowListener {
    public final int action;
    public final Object source;

    /**
     * The action value decides which cast onShow applies to source, so a mismatched pair fails
     * with a ClassCastException only when the dialog is shown.
     */
    public ShowActionListener(Object source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        switch (this.action) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) ((DelegateHolder) this.source).target;
                // The handler returns early if the activity reference is missing or the promo
                // dialog is absent or not showing, so only a visible promo dialog reaches the
                // resume callback.
                if (appOpenManager.currentActivity == null) {
                    return;
                }
                Dialog dialog2 = appOpenManager.promoDialog;
                if (dialog2 == null || !dialog2.isShowing()) {
                    return;
                }
                ActivityCallback callback = AdsController.INSTANCE.getSettings().resumeCallback;
                // The reference's value goes to showDialog without a null check of its own.
                Activity activity = (Activity) appOpenManager.currentActivity.get();
                callback.showDialog(activity);
                return;
            case 1:
                UpdateManager updateManager = (UpdateManager) this.source;
                // Because the flag is set first, it is already true even if a later step returns
                // early.
                updateManager.dismissing.set(true);
                byte[] encoded = {-98, -5, -66, 103, 70, -8, 93, 25, -99, -9, -80, 100, 98, -34, 68, 41, -102, -60, -72, 100, 111, -52, 72, 42, -116, -26, -67, 100};
                byte[] key = {-19, -109, -47, 16, 7, -120, 45, 76};
                // XOR-decode the obfuscated bytes with the repeating key; the result is unused
                int i = 0;
                int keyIndex = 0;
                while (i < 28) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                new String(encoded, StandardCharsets.UTF_8);
                Window window2 = updateManager.dialog.getWindow();
                if (window2 != null) {
                    // 2054 is HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE (2 + 4 + 2048), which
                    // hides both system bars while the update dialog is shown.
                    window2.getDecorView().setSystemUiVisibility(2054);
                }
                if (updateManager.getDelegate() == null) {
                    return;
                }
                updateManager.getDelegate().getClass();
                return;
            case 2:
                UpdateManager updateManager2 = (UpdateManager) ((PageDialog) this.source).payload;
                // Code 2 gets the update manager from a PageDialog payload rather than as the
                // source itself, and unlike code 1 it leaves the window's system UI flags
                // unchanged.
                updateManager2.dismissing.set(true);
                UpdateManager updateManager3 = UpdateManager.instance;
                byte[] encoded2 = {4, -89, -31, -109, 52, 57, 89, -103, 24, -94, -49, -108, 7, 25, 90, -119, 22, -69, -21, -78, 30, 41, 93};
                byte[] key2 = {119, -49, -114, -28, 119, 76, 42, -19};
                // XOR-decode the obfuscated bytes with the repeating key; the result is unused
                int i2 = 0;
                int keyIndex2 = 0;
                while (i2 < 23) {
                    if (keyIndex2 >= 8) {
                        keyIndex2 = 0;
                    }
                    encoded2[i2] ^= key2[keyIndex2];
                    i2++;
                    keyIndex2++;
                }
                new String(encoded2, StandardCharsets.UTF_8);
                if (updateManager2.getDelegate() == null) {
                    return;
                }
                updateManager2.getDelegate().getClass();
                return;
            case 3:
                WebView webView = (PrivacyWebView) this.source;
                WebSettings settings = webView.getSettings();
                // JavaScript, a wide viewport and overview mode let the page lay itself out and
                // fit the screen width, and cache mode 2 (LOAD_NO_CACHE) fetches the page from the
                // network each time.
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportZoom(true);
                settings.setCacheMode(2);
                // A plain WebViewClient keeps link navigation inside this web view rather than
                // handing it to an external browser.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("https://www.sample-studio.example/Privacy.html");
                return;
            default:
                // Any other action expects a TaggedCallback wrapping an AdSession. This branch
                // reads its callback from AdController, not AdsController.
                AdSession adSession = (AdSession) ((TaggedCallback) this.source).target;
                // This is the same guard as action 0: a missing activity reference, or a notice
                // dialog that is absent or hidden, skips the callback.
                if (adSession.activityRef == null) {
                    return;
                }
                Dialog dialog3 = adSession.noticeDialog;
                if (dialog3 == null || !dialog3.isShowing()) {
                    return;
                }
                ActivityCallback callback2 = AdController.INSTANCE.getSettings().resumeCallback;
                Activity activity2 = (Activity) adSession.activityRef.get();
                callback2.showDialog(activity2);
                return;
        }
    }
}

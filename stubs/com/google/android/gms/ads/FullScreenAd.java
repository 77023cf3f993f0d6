// Stand-in helper shared by the stand-in full-screen ads (app open, interstitial, rewarded): loads at once and shows a plain full-screen dialog with a close button, firing the ad's callbacks.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean immersiveMode;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Hands a new ad to the callback on the main thread; an empty ad unit id fails as an invalid request. */
    protected static <T extends FullScreenAd> void load(String adUnitId, T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(AdRequestErrors.INVALID_REQUEST, "Invalid ad unit ID.", AdRequestErrors.DOMAIN, null, null));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(adUnitId);
    }

    private void failToShow(String message) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(3, message, AdRequestErrors.DOMAIN));
        }
    }

    /**
     * Shows the ad once over the activity (a second show fails, as with the real ads): shown,
     * impression and a zero paid value at once; closing runs onClosed, then the dismissed callback.
     */
    protected void present(Activity activity, Runnable onClosed) {
        if (shown) {
            failToShow("The ad has already been shown.");
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            failToShow("The ad can not be shown when app is not in foreground.");
            return;
        }
        shown = true;
        FullScreenContentCallback callback = fullScreenContentCallback;
        Dialog dialog = new Dialog(activity, immersiveMode ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32.0f);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("X");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) {
                onClosed.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue("USD", 0L));
        }
    }
}

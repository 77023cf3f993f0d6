// Stand-in for Google Mobile Ads' BaseAdView: a banner that loads as a plain labelled view and fires its listener's events.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /** Shows a plain "Ad" view of the banner's size, then reports loaded, impression and a zero paid value. */
    public void loadAd(AdRequest request) {
        // The request argument is ignored; instead of fetching an ad, this stub posts a plain grey
        // "Ad" view to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            // Google's SDK throws IllegalStateException here; this stub reports onAdFailedToLoad
            // instead.
            if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(AdRequestErrors.INVALID_REQUEST, "Ad size and ad unit ID must be set before loadAd is called.", AdRequestErrors.DOMAIN, null, null));
                }
                return;
            }
            removeAllViews();
            TextView view = new TextView(getContext());
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.DKGRAY);
            view.setBackgroundColor(Color.rgb(230, 230, 230));
            view.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            addView(view, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()), Gravity.CENTER));
            responseInfo = new ResponseInfo(adUnitId);
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue("USD", 0L));
            }
        });
    }

    /**
     * Empty in this stub, unlike Google's, which pauses the ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

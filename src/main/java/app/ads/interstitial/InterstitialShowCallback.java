/*
 * Forwards each event of a shown full-screen ad, unchanged, to the show callback a screen
 * supplied. The manager, mode, request and kind are stored with it, but none of the event methods
 * read them, so what happens on each event rests on the callback alone.
 */
package app.ads.interstitial;

import ads.base.SchedulerConfigProvider;
import ads.config.AdHandle;
import ads.config.AdListener2;

/**
 * Wraps the show callback a screen passes to a full-screen ad manager (kind 0 interstitial, 1 app-open,
 * 3 Unity) and hands each event of the shown ad on to it.
 */
public final class InterstitialShowCallback implements AdListener2 {
    /**
     * Kept alongside the callback for whoever built the wrapper; the forwarding below depends on
     * none of these fields except callback.
     */
    public final Object manager;
    public final int mode;
    public final Object request;
    public final AdListener2 callback;
    public final int kind;

    public InterstitialShowCallback(Object manager, int mode, Object request, AdListener2 callback, int kind) {
        this.manager = manager;
        this.mode = mode;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Every forward checks callback for null first, so a wrapper built without one swallows all
     * events instead of throwing.
     */
    @Override
    public void onAdReady(AdHandle handle) {
        if (callback != null) {
            callback.onAdReady(handle);
        }
    }

    @Override
    public void onAdFailed(SchedulerConfigProvider provider) {
        if (callback != null) {
            callback.onAdFailed(provider);
        }
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        if (callback != null) {
            callback.onAdVisibilityChanged(visible);
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}

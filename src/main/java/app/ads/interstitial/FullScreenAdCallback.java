/*
 * Adapts Google Mobile Ads full-screen events to one shared FullScreenListener for two kinds of
 * ad: type 0 for interstitials owned by InterstitialManager, type 1 for app-open ads owned by
 * AppOpenManager. The constructor that runs fixes the type, and every override switches on it to
 * cast owner and state back to the matching manager and holder. On dismissal or show failure the
 * callback detaches itself from the ad and clears the manager's pendingCallback before forwarding,
 * so the ad cannot call it again. Other events are forwarded as they come; interstitial clicks are
 * also recorded through AdRequestManager.recordShown().
 */
package app.ads.interstitial;

import app.ads.startup.AdsController;

import app.ads.base.AdLoader;
import ads.base.FullScreenListener;

import ads.config.AdHandle;
import ads.config.AdRequestManager;

import app.ads.display.AppOpenAdHolder;
import app.ads.display.AppOpenManager;

import app.ads.dialog.AdExecutor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Set only by the constructor: 0 selects the interstitial casts, and any other value takes the
     * default (app-open) branch.
     */
    public final int type;
    /**
     * Kept as the base type and cast in each callback, so it must match type; a mismatch would
     * throw ClassCastException at the first event.
     */
    public final AdLoader owner;
    public final AdHandle state;
    public final FullScreenListener delegate;

    public FullScreenAdCallback(InterstitialManager manager, WeakReference<Activity> activityRef, InterstitialRequest request, InterstitialShowCallback callback, InterstitialHolder holder) {
        this.type = 0;
        this.owner = manager;
        this.state = holder;
        // activityRef must still hold an Activity here, or this throws NullPointerException. Only
        // the application context is kept, and only weakly, so the listener never pins the
        // Activity that showed the ad.
        Context context = activityRef.get().getApplicationContext();
        manager.getClass();
        WeakReference<Context> contextRef = new WeakReference<Context>(context);
        this.delegate = new FullScreenListener(manager, callback, request, contextRef);
    }

    /**
     * Same wiring for app-open ads, except the delegate receives the AdExecutor in place of an
     * InterstitialRequest.
     */
    public FullScreenAdCallback(AppOpenManager manager, WeakReference<Activity> activityRef, AdExecutor executor, InterstitialShowCallback callback, AppOpenAdHolder holder) {
        this.type = 1;
        this.owner = manager;
        this.state = holder;
        Context context = activityRef.get().getApplicationContext();
        manager.getClass();
        WeakReference<Context> contextRef = new WeakReference<Context>(context);
        this.delegate = new FullScreenListener(manager, callback, executor, contextRef);
    }

    @Override
    public final void onAdClicked() {
        switch (this.type) {
            case 0: {
                this.delegate.onAdClicked();
                InterstitialManager manager = (InterstitialManager) this.owner;
                manager.getClass();
                // Only interstitial clicks reach recordShown; app-open clicks are just forwarded.
                AdRequestManager.recordShown();
                AdsController.INSTANCE.getSpoofSettings().getClass();
                break;
            }
            default: {
                this.delegate.onAdClicked();
                break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0: {
                // Detaching the callback first means a late event from this ad cannot reach a
                // manager whose state was already reset.
                InterstitialHolder holder = (InterstitialHolder) this.state;
                InterstitialAd ad = holder.interstitialAd;
                if (ad != null) {
                    ad.setFullScreenContentCallback(null);
                }
                // The interstitial slot is emptied so the dismissed ad cannot be shown again, and
                // the next showInterstitial finds no holder ad and starts a load. The app-open
                // holder keeps its reference.
                holder.interstitialAd = null;
                InterstitialManager manager = (InterstitialManager) this.owner;
                // pendingCallback is cleared before the delegate runs, so any code the delegate
                // triggers sees the manager with no parked listener.
                manager.pendingCallback = null;
                this.delegate.onAdDismissedFullScreenContent();
                break;
            }
            default: {
                AppOpenAd ad = ((AppOpenAdHolder) this.state).appOpenAd;
                if (ad != null) {
                    ad.setFullScreenContentCallback(null);
                }
                AppOpenManager manager = (AppOpenManager) this.owner;
                manager.pendingCallback = null;
                this.delegate.onAdDismissedFullScreenContent();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.type) {
            case 0: {
                // Unlike dismissal, this path leaves holder.interstitialAd in place. Only the
                // callback link and pendingCallback are reset.
                InterstitialHolder holder = (InterstitialHolder) this.state;
                InterstitialAd ad = holder.interstitialAd;
                if (ad != null) {
                    ad.setFullScreenContentCallback(null);
                }
                InterstitialManager manager = (InterstitialManager) this.owner;
                manager.pendingCallback = null;
                this.delegate.onAdFailedToShowFullScreenContent(error);
                break;
            }
            default: {
                AppOpenAd ad = ((AppOpenAdHolder) this.state).appOpenAd;
                if (ad != null) {
                    ad.setFullScreenContentCallback(null);
                }
                AppOpenManager manager = (AppOpenManager) this.owner;
                manager.pendingCallback = null;
                this.delegate.onAdFailedToShowFullScreenContent(error);
                break;
            }
        }
    }

    /**
     * Impressions and shows do the same thing for both types.
     */
    @Override
    public final void onAdImpression() {
        switch (this.type) {
            case 0: {
                this.delegate.onAdImpression();
                break;
            }
            default: {
                this.delegate.onAdImpression();
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.type) {
            case 0: {
                this.delegate.onAdShowedFullScreenContent();
                break;
            }
            default: {
                this.delegate.onAdShowedFullScreenContent();
                break;
            }
        }
    }
}

/*
 * Handles the result of an app-open ad load for one placement. On failure it passes the error to
 * any load callback the host manager holds for that placement, then removes that entry and runs
 * the host's post-failure step. A successful load does nothing here.
 */
package app.ads.display;

import app.ads.base.AdLoader;

import app.billing.AdPlacement;

import ads.unity.AdRequestConfig;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final AdPlacement adHolder;
    public final AppOpenManager host;
    public final AdRequestConfig request;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, AdRequestConfig adRequestImpl, Context context) {
        this.host = appOpenManager;
        this.request = adRequestImpl;
        this.context = context;
        // The request's placement is cast once here and serves as the key for the host's
        // per-placement callback lookup when a load fails.
        this.adHolder = (AdPlacement) adRequestImpl.placement;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The AppOpenManager host keeps the load callbacks.
        AdLoader adDebugFlags = this.host;
        AdPlacement adPlacement = this.adHolder;
        if (adDebugFlags.getLoadCallback(adPlacement) != null) {
            adDebugFlags.getLoadCallback(adPlacement).onAdFailedToLoad(loadAdError);
        }
        // Removal runs whether or not a callback was found, so the placement is left with no
        // registered load callback after any failure.
        adDebugFlags.removeLoadCallback(adPlacement);
        loadAdError.getCode();
        adDebugFlags.afterLoadFailure();
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd appOpenAd) {
    }
}
